/*
 * Draws a centred row of dots for a ViewPager's pages, with the current page's dot solid and the
 * others faded. setViewPager registers the view as the pager's page listener and reads the
 * adapter's page count and the current item. onPageSelected then keeps current in step and
 * redraws. Every page event is passed on to the single listener given to setOnPageChangeListener.
 * The dot count changes only when notifyDataSetChanged is called again.
 */
package com.tallalix.weather.self.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of the detail pager, with the current page's dot filled. It listens
 * to the pager itself and passes page events on to the listener set with setOnPageChangeListener.
 */
public class TallalixWeatherIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int count;
    private int current;

    public TallalixWeatherIndicator(Context context) {
        this(context, null);
    }

    public TallalixWeatherIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaching from the previous pager first stops it from still moving this view's dot after
        // a swap.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        // Reads the count and position at once, so dots appear before any page event arrives.
        notifyDataSetChanged(viewPager);
    }

    public void notifyDataSetChanged(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter gives zero dots, and onDraw then draws nothing.
        count = adapter == null ? 0 : adapter.getCount();
        current = viewPager.getCurrentItem();
        invalidate();
    }

    public void setCurrentItem(int item) {
        if (viewPager != null && item >= 0) {
            viewPager.setCurrentItem(item);
        }
        // With a pager, current takes the item the pager actually settled on. Without one, it
        // keeps the requested value as given.
        current = viewPager != null ? viewPager.getCurrentItem() : item;
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    public int getCount() {
        return count;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 12dp per dot and a 12dp height, which the parent's specs may cap; for example,
        // 5 dots at density 2 ask for 120 by 24 pixels.
        setMeasuredDimension(resolveSize((int) (count * 12 * density), widthMeasureSpec),
                resolveSize((int) (12 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A single page needs no indicator, so zero or one dot leaves the view blank.
        if (count <= 1) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float step = 12 * density;
        // Centres the row in the width; for example, a width of 200, 5 dots and a step of 24 give
        // (200-120)/2+12 = 52, so the centres are 52, 76, 100, 124 and 148.
        float start = (getWidth() - count * step) / 2 + step / 2;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // The current dot is opaque white, and the others are white at about half alpha.
            paint.setColor(i == current ? Color.WHITE : Color.argb(0x80, 0xFF, 0xFF, 0xFF));
            canvas.drawCircle(start + i * step, cy, 3 * density, paint);
        }
    }
}
