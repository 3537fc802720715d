/*
 * Stand-in for the Baidu speech SDK's event manager (com.baidu.speech.EventManager). Only the members
 * the app's recogniser calls.
 */
package com.baidu.speech;

public interface EventManager {
    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
