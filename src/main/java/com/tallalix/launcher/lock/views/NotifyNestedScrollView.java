/*
 * Extends NestedScrollView so that each scroll change passes the registered listeners the view's
 * hit rectangle, which is its bounds in the parent's coordinates. Listeners are added through
 * addVisibleListener and are all dropped when the view leaves its window, so anything that needs
 * callbacks after a re-attach must register again.
 */
package com.tallalix.launcher.lock.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * @功能描述 - 作为NestedScrollView的改变版,
 *               只是增加了可视区域变化的回调功能
 */
public class NotifyNestedScrollView extends NestedScrollView {
    /**
     * Public and mutable. Listeners run in insertion order and duplicates are not filtered, so a
     * listener added twice is called twice.
     */
    public List<OnScrollToVisibleListener> visibleListeners = new ArrayList<>();

    public interface OnScrollToVisibleListener {
        void onScrollToVisible(Rect rect);
    }

    public NotifyNestedScrollView(@NonNull Context context) {
        this(context, null);
    }

    public NotifyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotifyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addVisibleListener(OnScrollToVisibleListener listener) {
        visibleListeners.add(listener);
    }

    @Override
    public void onDetachedFromWindow() {
        visibleListeners.clear();
        super.onDetachedFromWindow();
    }

    /**
     * 页面中滑动回调
     *
     * @param l    l
     * @param t    t
     * @param oldl oldl
     * @param oldt oldt
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // A fresh Rect is created for each event, so a listener may keep the one it receives.
        // Listeners run before the base class handles the scroll.
        Rect rect = new Rect();
        this.getHitRect(rect);
        for (OnScrollToVisibleListener listener : visibleListeners) {
            listener.onScrollToVisible(rect);
        }

        super.onScrollChanged(l, t, oldl, oldt);
    }
}
