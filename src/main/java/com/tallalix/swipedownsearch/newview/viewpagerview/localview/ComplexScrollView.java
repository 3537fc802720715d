/*
 * A NestedScrollView that takes a nested scroll with positive dy from a descendant for itself
 * while its own content still has room, passing on only the rest. It caches its first child
 * through a posted callback and uses that child's measured height to compute how far it can still
 * scroll. Nested scrolls started by a NestScrollWebview are accepted only once that remaining
 * distance is zero, so this view reaches its end before joining the web view's scroll.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.localview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;

import com.tallalix.swipedownsearch.newview.NestScrollWebview;

public class ComplexScrollView extends NestedScrollView {

    /**
     * First child, cached by a posted callback; null before that runs and after detach, and then
     * getRemainingScroll returns 0.
     */
    public View child;

    public ComplexScrollView(Context context) {
        super(context);
        captureFirstChild();
    }

    public ComplexScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        captureFirstChild();
    }

    public ComplexScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        captureFirstChild();
    }

    public final void captureFirstChild() {
        // Posting defers the lookup until after the current message, once inflated children have
        // been added.
        post(() -> {
            child = getChildAt(0);
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        captureFirstChild();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        child = null;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        int remainingScroll = getRemainingScroll();
        // Example: with 100 remaining, dy 30 is consumed here in full; dy 150 consumes 100 here
        // and hands 50 to the superclass. Negative dy always goes straight to the superclass.
        if (dy > 0) {
            // 向下滑动
            if (remainingScroll > 0) {
                // 平级ScrollView区域有替代滚动事件的能力
                if (dy - remainingScroll <= 0) {
                    consumed[1] = dy;
                    scrollBy(0, dy);
                } else {
                    // ScrollView消耗当前可以消耗的全部事件
                    consumed[1] = remainingScroll;
                    scrollBy(0, remainingScroll);
                    super.onNestedPreScroll(target, dx, dy - remainingScroll, consumed, type);
                }
            } else {
                // ScrollView不再有替代滚动事件的能力
                super.onNestedPreScroll(target, dx, dy, consumed, type);
            }
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed, type);
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // A NestScrollWebview is refused while this view can still scroll; any other target is
        // always accepted.
        if (target instanceof NestScrollWebview) {
            if (getRemainingScroll() == 0) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    public final int getRemainingScroll() {
        int remainingScroll = 0;
        if (child != null) {
            // getMeasuredHeight会得到子视图的绘制高度，包括children在屏幕之外的部分，
            // 用滑动全部距离-已经滑动的距离-当前view所占的高度，就是Root ScrollView剩余可滚动的部分
            //因为父ScrollView测量其子视图时，它不会限制子视图的高度。相反，它允许子视图根据其内容的实际需求来确定自己的高度。如果子视图是一个长列表或复杂的布局，计算出的高度可能会非常大。
            remainingScroll = ((child.getMeasuredHeight() - getMeasuredHeight()) - getScrollY());
        }
        return remainingScroll;
    }
}
