/*
 * Contract for receiving one piece of recognized text as a string.
 */
package com.baidu.aip.asrwakeup3.core.recog.listener;

public interface ResultListener {
    void result(String text);
}
