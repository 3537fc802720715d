/*
 * Draws one dot per pager page and highlights the dot for the selected page. bind builds the dots
 * only when the page count changes, then registers a page-change callback on the given ViewPager2,
 * replacing the one registered by the previous bind. On each selection the callback switches the
 * old dot and the new dot between the selected and default drawables, and it tracks the selection
 * in selectedIndex.
 */
package com.tallalix.swipedownsearch.newview.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.tallalix.swipedownsearch.R;

public class IndicatorView extends LinearLayout {

    /**
     * The page count from the last bind; it decides whether the dots must be rebuilt.
     */
    public int pageCount;
    /**
     * Index of the highlighted dot. It persists across rebuilds, so a new set of dots highlights
     * that same index.
     */
    public int selectedIndex=0;
    private ViewPager2 boundPager;
    private ViewPager2.OnPageChangeCallback pageCallback;
    public IndicatorView(Context context) {
        this(context,null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(int count, ViewPager2 viewPager2) {
        // A single page shows no dots; the method returns before the callback step, so no callback
        // is registered in this case.
        if (count == 1){
            pageCount = count;
            removeAllViews();
            return;
        }
        // The same count as before keeps the existing dots, and only the callback is replaced. A
        // count of 0 clears the dots and adds none.
        if (count!=pageCount){
            removeAllViews();
            if (count>1){
                for (int i = 0; i < count; i++) {
                    ImageView imageView = new ImageView(getContext());
                    // Each dot gets dp_3 of padding on its left, right and bottom.
                    int padding = getResources().getDimensionPixelSize(R.dimen.dp_3);
                    imageView.setPadding(padding,0,padding,padding);
                    if (i==selectedIndex){
                        imageView.setImageResource(R.drawable.indicator_dot_select);
                    }else {
                        imageView.setImageResource(R.drawable.indicator_dot_default);
                    }
                    addView(imageView);
                }
            }
            pageCount =count;
            postInvalidate();
        }
        // The callback from an earlier call is unregistered before a new one is registered.
        if (pageCallback != null && boundPager != null) {
            boundPager.unregisterOnPageChangeCallback(pageCallback);
        }
        boundPager = viewPager2;
        viewPager2.registerOnPageChangeCallback(pageCallback = new ViewPager2.OnPageChangeCallback() {


            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (selectedIndex!=position){
                    // getChildAt returns null when there is no dot at that index, as happens after
                    // a count of 0, so both dot updates are null-checked.
                    ImageView iv = (ImageView) getChildAt(position);
                    if (iv!=null){
                        iv.setImageResource(R.drawable.indicator_dot_select);
                    }
                    iv = (ImageView) getChildAt(selectedIndex);
                    if (iv!=null){
                        iv.setImageResource(R.drawable.indicator_dot_default);
                    }
                    selectedIndex=position;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }
}
