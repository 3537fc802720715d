/*
 * Stand-in for the Baidu speech SDK's factory (com.baidu.speech.EventManagerFactory). The SDK's
 * recogniser sends audio to Baidu's cloud, which this machine cannot reach, and it has no microphone:
 * this one answers every recognition honestly. On "asr.start" it reports ready, then that nothing was
 * recognised (error 7, "no match"), then the exit; "asr.stop" and "asr.cancel" end a running session
 * with the exit only. Events are delivered on the main thread, as the SDK does.
 */
package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.speech.asr.SpeechConstant;

import java.util.concurrent.CopyOnWriteArrayList;

public final class EventManagerFactory {
    private EventManagerFactory() {
    }

    public static EventManager create(Context context, String name) {
        if (!"asr".equals(name)) {
            throw new IllegalArgumentException("only the asr event manager is available: " + name);
        }
        return new Recognizer();
    }

    private static final class Recognizer implements EventManager {
        private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
        private final Handler handler = new Handler(Looper.getMainLooper());
        private boolean running;

        @Override
        public void registerListener(EventListener listener) {
            listeners.addIfAbsent(listener);
        }

        @Override
        public void unregisterListener(EventListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void send(String name, String params, byte[] data, int offset, int length) {
            switch (name) {
                case SpeechConstant.ASR_START:
                    running = true;
                    post(SpeechConstant.CALLBACK_EVENT_ASR_READY, "{}");
                    post(SpeechConstant.CALLBACK_EVENT_ASR_FINISH,
                            "{\"error\":7,\"sub_error\":7001,\"desc\":\"No recognition result match\"}");
                    post(SpeechConstant.CALLBACK_EVENT_ASR_EXIT, "{}");
                    break;
                case SpeechConstant.ASR_STOP:
                case SpeechConstant.ASR_CANCEL:
                    if (running) {
                        post(SpeechConstant.CALLBACK_EVENT_ASR_EXIT, "{}");
                    }
                    break;
                default:
                    break;
            }
        }

        private void post(String event, String json) {
            handler.post(() -> {
                if (SpeechConstant.CALLBACK_EVENT_ASR_EXIT.equals(event)) {
                    if (!running) {
                        return;
                    }
                    running = false;
                }
                for (EventListener listener : listeners) {
                    listener.onEvent(event, json, null, 0, 0);
                }
            });
        }
    }
}
