package com.tallalix.swipedownsearch.hintanim;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tallalix.swipedownsearch.staticweakpeference.HintAnimStatic;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Feeds the search box's rotating hint. init names the field; getHotwords asks the hot-word source
 * (HintAnimStatic: the host, or the built-in request), which answers through
 * onGetHotwordsSuccessful.
 */
public class HintAnimUtils {
    private static volatile HintAnimUtils instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WeakReference<HintAnimEditText> editText = new WeakReference<>(null);

    public static HintAnimUtils getInstance() {
        if (instance == null) {
            synchronized (HintAnimUtils.class) {
                if (instance == null) {
                    instance = new HintAnimUtils();
                }
            }
        }
        return instance;
    }

    public HintAnimUtils init(Context context, HintAnimEditText editText) {
        this.editText = new WeakReference<>(editText);
        return this;
    }

    public void getHotwords(Context context) {
        HintAnimStatic.get().getHotwords(context);
    }

    /**
     * Shows the first hot word at once and rotates through the rest. May be called from any
     * thread; an empty list leaves the hint as it is.
     */
    public void onGetHotwordsSuccessful(List<String> hotwords) {
        if (hotwords == null || hotwords.isEmpty()) {
            return;
        }
        final List<String> hints = new ArrayList<>(hotwords);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                HintAnimEditText view = editText.get();
                if (view != null) {
                    view.setHintString(hints.get(0));
                    view.hintIndex = hints.size() > 1 ? 1 : 0;
                    view.startAnim(hints);
                }
            }
        });
    }

    public static void stopAnimStatic() {
        HintAnimEditText view = getInstance().editText.get();
        if (view != null) {
            view.stopAnim();
        }
    }
}
