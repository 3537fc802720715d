package com.tallalix.swipedownsearch.newview.banner;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Wraps the pager around once a scroll comes to rest on the first or last page.
 */
public class MultiChangeCallBack extends ViewPager2.OnPageChangeCallback {
    /**
     * Until the first user drag selects a page, no wrap happens.
     */
    public static final int INVALID_VALUE = -1;
    public ViewPager2 viewPager;
    public MultiAdapter adapter;
    // Page selected during the most recent drag or settle
    public int lastSelected = INVALID_VALUE;

    // Enable/disable infinite scrolling
    public boolean loopEnabled = true;

    // True while the pager is dragging or settling, reset once it is idle again
    public boolean dragging;

    public MultiChangeCallBack(ViewPager2 viewPager, MultiAdapter adapter) {
        this.viewPager = viewPager;
        this.adapter = adapter;
    }

    public int getItemCount() {
        // Assumes the pager has an adapter. Returns 0 without a pager.
        return viewPager != null ? viewPager.getAdapter().getItemCount() : 0;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager2.SCROLL_STATE_DRAGGING:
            case ViewPager2.SCROLL_STATE_SETTLING:
                dragging = true;
                break;

            case ViewPager2.SCROLL_STATE_IDLE:
                dragging = false;

                // Once the scroll has settled on a boundary page, jump to the other end
                if (lastSelected != INVALID_VALUE && loopEnabled) {
                    // Turn left?
                    if (lastSelected == 0) {
                        // An index equal to the item count is clamped by ViewPager2 to the last
                        // page. With 3 pages, resting on 0 jumps to 2, and resting on 2 jumps to
                        // 0.
                        viewPager.setCurrentItem(adapter.getItemCount(), false);
                    }
                    // Turn right?
                    else if (lastSelected == getItemCount() - 1) {
                        viewPager.setCurrentItem(0, false);
                    }
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Set the current position
        if (dragging) {
            // Only selections made during a drag or settle are recorded. Selections made without
            // one leave lastSelected unchanged.
            lastSelected = position;
        }
    }
}
