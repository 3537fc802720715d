/*
 * Stand-in for the Baidu speech SDK's listener (com.baidu.speech.EventListener), which is not served
 * by any registry. Only the member the app's recogniser calls.
 */
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
