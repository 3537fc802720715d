/*
 * Runs a speech-recognition dialog screen on top of ASRDialog. The recognition callbacks
 * (showInitializing, showPrepareState, showEndOfSpeech, showResult, showError) update a tips line,
 * a wave animation, a progress bar and a button whose tag records the current stage. A Handler
 * animates the bar with self-rescheduling messages and raises a timeout error after about 15000
 * nominal ms. When the screen is destroyed, the last result is handed to SpeechUtils.
 */
package com.baidu.aip.asrwakeup3.core.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.aip.asrwakeup3.core.R;
import com.baidu.aip.asrwakeup3.core.SpeechUtils;

@SuppressLint("Registered")
public class ASRDigitalDialog extends ASRDialog {
    public static final int DEFAULT_STATE = 0;

    public static final String TAG_START = "start";
    public static final String TAG_PREPARE = "prepare";
    public static final String TAG_ERROR = "error";
    public static final String TAG_COMPLETE = "complete";
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    /**
     * Error code passed with error type 2 when the forward progress loop times out.
     */
    public static final int ERROR_CODE_TIMEOUT = 589824;
    public TextView tipsText;
    public SDKProgressBar progressBar;
    public TextView speakButton;
    public ImageView cancelButton;
    public WaveView waveView;
    /**
     * Latest first candidate from showResult. showInitializing resets it to empty, and onDestroy
     * forwards it. A non-empty value lets the end sweep close the screen.
     */
    public String resultText;
    public CharSequence errorMessage = "";
    /**
     * Last type given to showError. Zero means no error, and only then can the end sweep finish
     * the screen.
     */
    public int errorType;
    /**
     * Bar value, from 0 up to at most 83 during the end sweep.
     */
    public int progress = 0;
    /**
     * Nominal milliseconds summed from the tick delays rather than measured time. It drives the
     * slow-network tip and the 15000 timeout.
     */
    public int elapsedTime = 0;
    public volatile int pendingState = DEFAULT_STATE;
    public Message progressMessage = Message.obtain();

    public int theme = 0;

    /**
     * The button's tag, set by the show methods, chooses the action. The complete and error tags
     * restart recognition with a reset bar, and the prepare tag ends or cancels. The start tag has
     * no branch, and the button is disabled while it is set.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.speak_complete) {
                final String tag = (String) speakButton.getTag();
                if (TAG_COMPLETE.equals(tag)) {
                    progress = 0;
                    elapsedTime = 0;
                    progressBar.setVisibility(View.INVISIBLE);
                    startRecognition();
                } else if (TAG_PREPARE.equals(tag)) {
                    // When not in the speaking status, recognition is cancelled and type 7 shows
                    // the decoder tip.
                    if (status == STATUS_SPEAKING) {
                        finishSpeaking();
                        showEndOfSpeech();
                    } else {
                        cancelRecognition();
                        showError(7, 0);
                    }
                } else if (TAG_ERROR.equals(tag)) {
                    progress = 0;
                    elapsedTime = 0;
                    progressBar.setVisibility(View.INVISIBLE);
                    startRecognition();
                }
            } else if (view.getId() == R.id.cancel_btn) {
                finish();
            }
        }
    };

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: // 进度条走正方向
                    // Once nominal time passes 3000 the slow-network tip appears. With the
                    // schedule below, that first happens at the start of the tick where progress
                    // is 58 (310 + 27 × 100 = 3010).
                    if (elapsedTime >= 3000) {
                        tipsText.setText("网络不稳定");
                    }
                    progressMessage.what = 0;
                    // In the fast phase, 31 ticks of 10 ms take the bar from 0 to 31 (elapsed
                    // 310). Ticks of 100 ms then carry it to 60 (elapsed 3210).
                    if (progress <= 30) {
                        elapsedTime += 10;
                        progress += 1;
                        handler.sendEmptyMessageDelayed(0, 10);
                    } else if (progress < 60) {
                        elapsedTime += 100;
                        progress += 1;
                        handler.sendEmptyMessageDelayed(0, 100);
                    } else {
                        // The bar holds at 60 while 100 ms ticks continue, and about 118 more
                        // ticks lead to the timeout. Because showResult zeroes elapsedTime, each
                        // result extends the wait.
                        if (elapsedTime >= 15000) {
                            cancelRecognition();
                            showError(2, ERROR_CODE_TIMEOUT);
                            progress = 0;
                            elapsedTime = 0;
                            progressBar.setVisibility(View.INVISIBLE);
                            handler.removeMessages(0);
                        } else {
                            progress = 60;
                            elapsedTime += 100;
                            handler.sendEmptyMessageDelayed(0, 100);
                        }
                    }
                    progressBar.setProgress(progress);
                    break;

                case 1: // 进度条走反方向
                    // The end sweep adds 3 every 1 ms until progress passes 80. Starting from 60,
                    // it takes 7 steps to reach 81, and the next tick resets and hides the bar.
                    if (progress <= 80) { // 结束动作
                        progress += 3;
                        handler.sendEmptyMessageDelayed(1, 1);
                    } else {
                        progress = 0;
                        elapsedTime = 0;
                        progressBar.setVisibility(View.INVISIBLE);
                        // Only an error-free finish with text closes the screen. An empty result
                        // leaves the dialog open.
                        if (errorType == 0 && !TextUtils.isEmpty(resultText)) {
                            finish();
                        }
                        handler.removeMessages(1);
                    }
                    progressBar.setProgress(progress);
                    break;
            }
        }
    };

    @Override
    public void showStartState() {
        tipsText.setText(R.string.start_tip);
    }

    @Override
    public void showEndOfSpeech() {
        Log.e("wfh", "onEndOfSpeech");
        // The button text changes only when the base status is STATUS_NONE.
        if (status == STATUS_NONE) {
            speakButton.setText(R.string.end_of_rec);
        }
        progressBar.setVisibility(View.VISIBLE);
        // Starts the forward progress chain, which continues until showError removes it or the
        // timeout fires.
        handler.sendEmptyMessage(0);

        speakButton.setEnabled(true);
        speakButton.setSelected(false);
    }

    @Override
    public void showError(int errorType, int errorCode) {
        speakButton.setSelected(false);
        this.errorType = errorType;
        // Forward ticks are dropped and an end sweep is queued. For a nonzero type the sweep is
        // removed again below, so only type 0 runs the sweep that may close the screen.
        handler.removeMessages(0);
        handler.sendEmptyMessage(1);
        stopWave();
        if (errorType != 0) {
            handler.removeMessages(1);
            final Context context = getApplicationContext();
            switch (errorType) {
                case 1:
                    errorMessage = context.getString(
                            R.string.key_tips_error_internal);
                    break;
                case 2:
                    errorMessage = context.getString(
                            R.string.key_tips_error_network_unusable);
                    break;
                case 3:
                case 4:
                case 7:
                    errorMessage = context.getString(
                            R.string.key_tips_error_decoder);
                    break;
                case 5:
                    errorMessage = context.getString(
                            R.string.error_client);
                    break;
                case 6:
                    errorMessage = context.getString(
                            R.string.key_tips_error_silent);
                    break;
                case 8:
                    errorMessage = context.getString(
                            R.string.error_recognizer_busy);
                    break;
                case 9:
                    errorMessage = context.getString(
                            R.string.error_insufficient_permissions);
                    break;
                default:
                    errorMessage = context.getString(
                            R.string.key_tips_error_internal);
                    break;
            }
            // LinkMovementMethod makes any links in the error text clickable.
            tipsText.setMovementMethod(LinkMovementMethod.getInstance());
            tipsText.setText(errorMessage);
            speakButton.setText(R.string.retry_tip);
            // The error tag makes the next button click restart recognition.
            speakButton.setTag(TAG_ERROR);
        }
    }

    @Override
    public void showResult(String[] results) {
        // Only the first candidate is used, and a null or empty array leaves all state untouched.
        if (results != null && results.length > 0) {
            final String result = results[0];
            resultText = result;
            tipsText.setText(result);
            // 清空延时累加时间
            elapsedTime = 0;
        }
    }

    @Override
    public void showPrepareState() {
        tipsText.setText(R.string.start_tip);
        speakButton.setText(R.string.key_btn_done);
        speakButton.setEnabled(true);
        // The prepare tag routes the next click to either finishing or cancelling.
        speakButton.setTag(TAG_PREPARE);
    }

    @Override
    public void showInitializing() {
        // 初始化参数
        resultText = "";
        // Both chains are cleared and the counters zeroed, so a restart begins from an empty,
        // hidden bar.
        handler.removeMessages(1);
        handler.removeMessages(0);
        progress = 0;
        elapsedTime = 0;
        startWave();
        tipsText.setText(R.string.start_tip);
        speakButton.setText(R.string.key_tips_state_initializing);
        // Disabled while initializing, so the start tag set below is never acted on by a click.
        speakButton.setEnabled(false);
        speakButton.setSelected(true);
        progressBar.setVisibility(View.INVISIBLE);
        speakButton.setTag(TAG_START);

    }

    @Override
    public void updateVolume(float volume) {
        waveView.setVolume(volume);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are created first because every show callback dereferences these view fields.
        initViews();
        startRecognition();
    }

    public final void initViews() {
        View view = View.inflate(this, R.layout.bdspeech_digital_layout, null);
        tipsText = view.findViewById(R.id.tips_text);
        progressBar = view.findViewById(R.id.progress);
        progressBar.setVisibility(View.INVISIBLE);
        // The theme field is read only here, so it must be set before onCreate to take effect.
        progressBar.setTheme(theme);
        speakButton = view.findViewById(R.id.speak_complete);
        speakButton.setOnClickListener(clickListener);
        cancelButton = view.findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(clickListener);
        waveView = view.findViewById(R.id.my_wave);

        // Window features must be requested before any content is set, hence this call precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // An empty placeholder view becomes the content, and the inflated layout is added over it
        // at full size.
        setContentView(new View(this));
        addContentView(view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
        );
        // Color 0 gives a fully transparent window background.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    public final void startWave() {
        waveView.startAnim();
    }

    public final void stopWave() {
        waveView.stopAnim();
    }

    @Override
    public void onDestroy() {
        // The result is forwarded before the handler is cleared. Removing all messages stops
        // pending ticks from touching views after destruction.
        SpeechUtils.getInstance(this).sendResultToView(resultText);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();

    }
}
