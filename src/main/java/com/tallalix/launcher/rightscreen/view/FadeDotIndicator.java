/*
 * Draws a row of page dots for a ViewPager in which only the current page's filled dot is visible,
 * and neighbouring dots cross-fade while the user swipes. setViewpager must run first: it reads
 * the adapter's page count, watches the adapter for changes and wraps the ViewPager in a Pager,
 * and until then updateIndicator does nothing. Each updateIndicator call posts one pass that grows
 * or shrinks the dots to the page count, resets every dot's alpha from currentPage, and swaps in a
 * fresh page listener. The dots list and the container's children stay index-aligned, with one
 * entry per page.
 */
package com.tallalix.launcher.rightscreen.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.DDU.launcher.R;

import java.util.ArrayList;
import java.util.List;

public class FadeDotIndicator extends FrameLayout {

    public LinearLayout dotContainer;
    /**
     * Holds only the inner fill ImageView of each dot, in page order. The stroke ring stays in the
     * container untouched, so only the fill fades.
     */
    public List<ImageView> dots = new ArrayList<>();
    public boolean hasItems = false;
    /**
     * Page whose dot updateDotAlpha last made fully opaque. It is compared with currentPage when
     * scrolling settles.
     */
    public int selectedIndex = 0;
    /**
     * Page the indicator treats as current. onPageSelected and setCurrentItem set it, and every
     * alpha rebuild reads it.
     */
    public int currentPage = 0;
    public boolean emptyAdapter = false;
    /**
     * Copied from the adapter count by setViewpager and by each data change. updateDotCount sizes
     * the dot list to match it.
     */
    public int pageCount = 0;
    public Pager pager;
    /**
     * Sizes in pixels, set by initLayout: a 16 px fill, a 12 px ring (16 × 0.75), and 16 px
     * spacing split as 8 px on each side of every dot.
     */
    public float dotSize;
    public float dotMargin;
    public float halfDotSize;
    public float dotStrokeSize;
    /**
     * Lets the indicator drive its pager without holding the ViewPager. The implementation in
     * setViewpager keeps one listener, which it removes before adding a new one.
     */
    public interface Pager{
        void addOnPageChangeListener();
        void removeOnPageChangeListener();
        void setCurrentItem(final int item, final boolean animated);
    }

    public FadeDotIndicator(@NonNull Context context) {
        this(context, null);
    }

    public FadeDotIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FadeDotIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    /**
     * Inflates one dot and appends it to both the container and the list. The alpha set here is
     * provisional, because updateIndicator's alpha pass follows updateDotCount and resets every
     * dot by its list position.
     */
    public final void addDot(int currentIndex){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dot = inflater.inflate(R.layout.right_dot_fade_indicator, FadeDotIndicator.this, false);
        dot.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        styleDot(dot.findViewById(R.id.dot_stroke), true);
        ImageView imageDot = dot.findViewById(R.id.dot);
        styleDot(imageDot, false);
        updateDotAlpha(currentIndex,imageDot);
        dots.add(imageDot);
        dotContainer.addView(dot);
    }

    /**
     * Removes from the end of both the container and the list together, so child i and dots.get(i)
     * keep pointing at the same dot. updateDotCount calls it only while dots outnumber pages.
     */
    public final void removeLastDot(int currentIndex){
        dotContainer.removeViewAt(dotContainer.getChildCount() - 1);
        dots.remove(dots.size() - 1);
    }

    public final void addDots(int count) {
        for (int i = 0; i < count; i++) {
            addDot(i);
        }
    }

    public final void removeDots(int count) {
        for (int i = 0; i < count; i++) {
            removeLastDot(i);
        }
    }

    public final void initLayout(Context context) {
        dotContainer = new LinearLayout(context);
        dotContainer.setOrientation(LinearLayout.HORIZONTAL);
        dotSize   = 16f;
        dotMargin = 16f;
        dotStrokeSize = dotSize * .75f;
        halfDotSize = (dotSize / 2f);
        dotContainer.setGravity(Gravity.CENTER);
        // The container spans the indicator's width, so CENTER gravity places the row of dots in
        // the middle.
        addView(dotContainer, LayoutParams.MATCH_PARENT,  LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Covers the case where setViewpager ran before the view was attached. Without a pager the
        // call returns at once.
        updateIndicator();
    }

    public void updateIndicator(){
        if(pager == null) return;
        // Posting defers the work to the UI thread's message queue, so it runs after the current
        // callback returns. Several calls in a row queue several passes.
        post(new Runnable() {
                 @Override
                public void run() {
                    updateDotCount();
                    updateDotAlphas();
                    reattachPageListener();
                }
            });
    }

    /**
     * Adds or removes only the difference. With 3 dots and 5 pages it adds 2; with 5 dots and 3
     * pages it drops the last 2; equal counts change nothing.
     */
    public final void updateDotCount(){
        if(dots.size() < pageCount){
            addDots(pageCount - dots.size());
        }else if(dots.size() > pageCount){
            removeDots(dots.size() - pageCount);
        }
    }

    /**
     * Shows the fill only when currentIndex equals currentPage and records that index in
     * selectedIndex. Every other fill becomes fully transparent.
     */
    public final void updateDotAlpha(int currentIndex, ImageView imageDot) {
        if (currentPage == currentIndex) {
            selectedIndex = currentPage;
            imageDot.setAlpha(1f);
        } else {
            imageDot.setAlpha(0f);
        }
    }

    public final void updateDotAlphas(){
        for(int i=0;i<dots.size();i++){
            updateDotAlpha(i,dots.get(i));
        }
    }

    /**
     * Requires the inflated dot views to sit in a RelativeLayout and to have a GradientDrawable
     * background, or the casts throw. The params are changed in place before the dot joins the
     * container, and the 8 px radius (half of dotSize) makes the 16 px fill a circle.
     */
    public final void styleDot(final ImageView dotView, final boolean stroke) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dotView.getLayoutParams();
        params.height = (int) dotSize;
        if (stroke) {
            params.height = (int) dotStrokeSize;
        }
        params.width = params.height;
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        params.setMargins((int) (dotMargin / 2f), 0, (int) (dotMargin / 2f), 0);
        GradientDrawable back = (GradientDrawable) dotView.getBackground();
        back.setCornerRadius(dotSize / 2f);
    }

    /**
     * Only an adapter with items gets a listener. Removing the old one first keeps a single
     * listener registered, even though every updateIndicator pass creates a new one.
     */
    public final void reattachPageListener(){
        if(hasItems){
            pager.removeOnPageChangeListener();
            pager.addOnPageChangeListener();
        }
    }

    /**
     * Returns without doing anything when the pager has no adapter, so an adapter must be set
     * before this call. The observer keeps hasItems, pageCount and the dots in step with later
     * data-set changes.
     */
    public void setViewpager(ViewPager viewPager){
        if(viewPager.getAdapter() == null) return;
        viewPager.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                int count = viewPager.getAdapter().getCount();
                hasItems = count > 0;
                emptyAdapter = count == 0;
                pageCount = count;
                updateIndicator();
            }
        });
        // The page count is read here, and again on each onChanged before updateIndicator
        // reruns.
        hasItems = viewPager.getAdapter().getCount() > 0;
        emptyAdapter = viewPager.getAdapter().getCount() == 0;
        pageCount = viewPager.getAdapter().getCount();
        pager = new Pager() {
            // The listener currently registered, kept so the next reattach can remove it.
            public ViewPager.OnPageChangeListener listener;
            @Override
            public void removeOnPageChangeListener(){
                if(listener != null)viewPager.removeOnPageChangeListener(listener);
            }
            @Override
            public void addOnPageChangeListener(){

                listener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Cross-fade the current dot into the next one
                        int next = position + 1;
                        // position is the first page shown, and positionOffset runs from 0 to 1
                        // toward the next page. At position 2 with offset 0.3, dot 2 shows 0.7 and
                        // dot 3 shows 0.3. The last page has no next dot, so nothing fades there.
                        if(next < pageCount && !(position==-1)){
                            ImageView currentDot = dots.get(position);
                            ImageView nextDot = dots.get(next);
                            currentDot.setAlpha(1f - positionOffset);
                            nextDot.setAlpha(positionOffset);
                        }

                    }

                    @Override
                    public void onPageSelected(int page) {
                        // Only records the page. The alphas are rebuilt once scrolling goes idle.
                        currentPage = page;

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // Alphas are rebuilt only when currentPage has moved away from the last
                        // recorded selection.
                        if(state == ViewPager.SCROLL_STATE_IDLE){
                            if(currentPage != selectedIndex) updateIndicator();
                        }
                    }
                };
                viewPager.addOnPageChangeListener(listener);
            }
            @Override
            public void setCurrentItem(int item, boolean animated) {
                // Recorded before the ViewPager moves, so a later alpha pass treats item as the
                // current page.
                currentPage = item;
                viewPager.setCurrentItem(item, animated);
            }


        };
        // First pass for this pager: the posted work fills in the dots and attaches the page
        // listener.
        updateIndicator();
    }

}
