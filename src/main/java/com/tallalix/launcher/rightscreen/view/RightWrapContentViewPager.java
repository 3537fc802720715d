/*
 * Makes the pager's height match its tallest child, instead of the full height that the parent's
 * constraint would give.
 */
package com.tallalix.launcher.rightscreen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RightWrapContentViewPager extends ViewPager {
    public RightWrapContentViewPager(@NonNull Context context) {
        super(context);
    }

    public RightWrapContentViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 最大高度
        int maxHeight = 0;
        // 每个child都按原始高度约束测量
        int originalHeightSpec = heightMeasureSpec;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is measured against the parent's original height spec and its own layout
            // height, so the result does not depend on the spec built on earlier passes.
            child.measure(widthMeasureSpec,
                    ViewGroup.getChildMeasureSpec(originalHeightSpec, 0, child.getLayoutParams().height));
            int tmpHeight = child.getMeasuredHeight();
            if (tmpHeight > maxHeight) {
                maxHeight = tmpHeight;
            }

            // 综合所有child的高度重新测量
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        }
        // The pager is measured with an exact spec equal to the tallest child; for children of 120
        // and 300 pixels this gives 300. With no children the loop never runs and the incoming
        // spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
