package com.baidu.aip.asrwakeup3.core.recog.listener;

/**
 * Recognition events, in the order a session produces them: ready, begin (speech heard), end
 * (speech over), partial and final results or an error, then exit.
 */
public interface IRecogListener {
    void onAsrReady();

    void onAsrBegin();

    void onAsrEnd();

    void onAsrPartialResult(String[] results);

    void onAsrFinalResult(String[] results);

    void onAsrFinishError(int errorCode, int subErrorCode, String descMessage);

    void onAsrVolume(float volumePercent);

    void onAsrExit();
}
