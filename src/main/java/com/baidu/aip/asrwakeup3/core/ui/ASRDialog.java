/*
 * Adds itself to SpeechUtils' shared ChainRecogListener in onCreate and removes itself in
 * onDestroy, so it receives events only between the two. startRecognition, cancelRecognition and
 * finishSpeaking drive the SpeechUtils recogniser. Each callback sets status before it calls the
 * matching abstract show method, so a subclass can read the new status inside that method.
 */
package com.baidu.aip.asrwakeup3.core.ui;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.aip.asrwakeup3.core.SpeechUtils;
import com.baidu.aip.asrwakeup3.core.recog.listener.IRecogListener;

/**
 * Speech dialog activity: listens to SpeechUtils' recogniser and turns its events into the show*
 * calls the concrete dialog draws. status follows the session (STATUS_*).
 */
public abstract class ASRDialog extends Activity implements IRecogListener {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_READY = 3;
    public static final int STATUS_SPEAKING = 4;
    public static final int STATUS_RECOGNITION = 5;

    /**
     * Public and written both by the user actions and by the recogniser callbacks; subclasses read
     * it when drawing.
     */
    public int status = STATUS_NONE;

    public abstract void showStartState();

    public abstract void showEndOfSpeech();

    public abstract void showError(int errorType, int errorCode);

    public abstract void showResult(String[] results);

    public abstract void showPrepareState();

    public abstract void showInitializing();

    public abstract void updateVolume(float volume);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpeechUtils.getInstance(this).getChainRecogListener().addListener(this);
    }

    public void startRecognition() {
        // Reset before showInitializing, so the initializing view sees STATUS_NONE.
        status = STATUS_NONE;
        showInitializing();
        SpeechUtils.getInstance(this).start();
    }

    public void cancelRecognition() {
        SpeechUtils.getInstance(this).cancel();
        status = STATUS_NONE;
    }

    public void finishSpeaking() {
        SpeechUtils.getInstance(this).stop();
        // Set right after the stop request, and kept until a final result, an error or an exit
        // changes it.
        status = STATUS_RECOGNITION;
    }

    @Override
    public void onAsrReady() {
        status = STATUS_READY;
        showPrepareState();
    }

    @Override
    public void onAsrBegin() {
        status = STATUS_SPEAKING;
        showStartState();
    }

    @Override
    public void onAsrEnd() {
        // Speech is over; the end state shows "recognizing" while no result is in yet.
        status = STATUS_NONE;
        showEndOfSpeech();
        // Once showEndOfSpeech returns, status stays RECOGNITION while the result is awaited.
        status = STATUS_RECOGNITION;
    }

    @Override
    public void onAsrPartialResult(String[] results) {
        // Partial results use the same display as final ones.
        showResult(results);
    }

    @Override
    public void onAsrFinalResult(String[] results) {
        showResult(results);
        // Error type 0 runs the closing sweep, which closes the dialog on a result.
        showError(0, 0);
    }

    @Override
    public void onAsrFinishError(int errorCode, int subErrorCode, String descMessage) {
        // Set before showError, so the subclass sees STATUS_NONE while it shows the error.
        status = STATUS_NONE;
        showError(errorCode, subErrorCode);
    }

    @Override
    public void onAsrVolume(float volumePercent) {
        updateVolume(volumePercent);
    }

    @Override
    public void onAsrExit() {
        // Exit only resets status; no view method is called.
        status = STATUS_NONE;
    }

    @Override
    public void onDestroy() {
        // Removed before super.onDestroy, so no later recognition event reaches the destroyed
        // activity.
        SpeechUtils.getInstance(this).getChainRecogListener().removeListener(this);
        super.onDestroy();
    }
}
