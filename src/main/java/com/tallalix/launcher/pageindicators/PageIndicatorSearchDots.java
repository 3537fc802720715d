/*
 * Page indicator that replaces its dots with a pill-shaped search box, holding an icon and hint
 * text, and opens SearchLibraryActivity when the box is tapped. Search-box mode is on only while
 * mAnimating is true. startCycleAnimator, also reached by a handler message whose what is 2, turns
 * it on and animates animProgress from 0 to 1, which scales the box, icon and text on each redraw.
 * Page scrolling, entering spring-edit, reaching the final page position, attaching and returning
 * to the normal state all switch back to dots. The geometry helpers write into the shared
 * sTempRect and return it, so each call overwrites the last result.
 */
package com.tallalix.launcher.pageindicators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Property;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;

import com.DDU.launcher.R;
import com.android.launcher3.DeviceProfile;
import com.android.launcher3.Insettable;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherState;
import com.android.launcher3.pageindicators.PageIndicatorDots;
import com.android.launcher3.statemanager.StateManager;
import com.android.launcher3.util.Themes;
import com.blankj.utilcode.util.AppUtils;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.CommonPreferences;
import com.tallalix.launcher.awareness.TallalixDotdrawUtils;
import com.tallalix.swipedownsearch.activity.SearchLibraryActivity;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStaticV2;

/**
 * A {@link PageIndicatorDots} that can draw a search box in place of the dots.
 * Clicking on the search box opens the search activity.
 */
public class PageIndicatorSearchDots extends PageIndicatorDots implements StateManager.StateListener, Insettable {
    public final int cycleCount = 2;

    public boolean mAnimating = false;
    /**
     * The handler runs on the main looper, so startCycleAnimator runs on the UI thread whichever
     * thread sent the message.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                startCycleAnimator();
            }
            super.handleMessage(msg);
        }
    };
    public float animProgress = 1.0f;

    public ObjectAnimator cycleAnimator;
    /**
     * An animation property backed by animProgress, not by the target object. Each set redraws the
     * view and its outline, so the scaled search box follows the animator.
     */
    public final Property<PageIndicatorDots, Float> mPositionProperty =
            new Property<PageIndicatorDots, Float>(float.class, "current_position") {
                @Override
                public Float get(PageIndicatorDots object) {
                    return animProgress;
                }

                @Override
                public void set(PageIndicatorDots object, Float value) {
                    animProgress = value;
                    object.invalidate();
                    object.invalidateOutline();
                }
            };


    public float iconTextSize;
    public float strokeWidth;
    public float paddingTop;
    public float paddingHorizontal;
    public float textIconSpacing;
    public float tipRadius;
    /**
     * Controls whether the small tip circle is drawn on the search box. loadResources sets it from
     * checkShowTip, and a tap or settling on a page turns it off.
     */
    public boolean showTip = true;

    public CharSequence searchHint;
    public Bitmap searchIcon;
    public int textHeight;
    public Rect textBounds = new Rect();
    public final Launcher launcher;


    public PageIndicatorSearchDots(Context context) {
        this(context, null);
    }

    public PageIndicatorSearchDots(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorSearchDots(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        launcher = Launcher.getLauncher(context);
        mPaginationPaint.setAntiAlias(true);
        mPaginationPaint.setColor(Themes.getAttrColor(getContext(), R.attr.workspaceTextColor));
        loadResources();
    }

    /**
     * Returns the tap area at full scale. Left and right extend past the centered icon-plus-text
     * width by half the text height plus paddingHorizontal, and the right side adds one more full
     * text height. The top is also raised by paddingTop, but the bottom is not lowered by it.
     */
    private RectF getSearchClickRectF() {
        mPaginationPaint.setTextSize(iconTextSize);
        mPaginationPaint.getTextBounds(searchHint.toString(), 0, searchHint.length(), textBounds);
        int textWidth = textBounds.width();
        int textHeightWithPadding = textBounds.height();

        float mSearchClickPadding = textBounds.height() / 2f;
        float mSearchClickVerticalPadding = textBounds.height() / 2f;
        RectF rectF = sTempRect;
        rectF.left = (getWidth() - textHeight - textWidth) / 2f - mSearchClickPadding - paddingHorizontal;
        rectF.top = (getHeight() - textHeight) / 2f - mSearchClickVerticalPadding - paddingTop;
        rectF.right = (getWidth() + textHeight + textWidth) / 2f + textHeightWithPadding + paddingHorizontal;
        rectF.bottom = (getHeight() + textHeight) / 2f + mSearchClickVerticalPadding;
        return rectF;
    }

    @Override
    public void animateToPosition(float positionX) {
        super.animateToPosition(positionX);
        // When the indicator reaches its target page, search-box mode ends and the tip is hidden.
        if (Float.compare(mCurrentPosition, mFinalPosition) == 0) {
            stopAnimating();
            showTip = false;
        }
    }

    /**
     * Only a run that ends normally clears cycleAnimator and settles animProgress at 1. A
     * cancelled run leaves both as they are.
     */
    public class AnimationCycleListener extends AnimatorListenerAdapter {
        public boolean canceled = false;

        private AnimationCycleListener() {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            canceled = true;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            if (!canceled) {
                cycleAnimator = null;
                animProgress = 1;
                invalidate();
                invalidateOutline();
            }
        }
    }

    public void startCycleAnimator() {
        // Starts only when no cycle is running and the launcher is not in spring-edit. The 150 ms
        // run drives animProgress from 0 to 1 through mPositionProperty.
        if (cycleAnimator == null && !launcher.isInState(LauncherState.SPRING_EDIT)) {
            mAnimating = true;
            cycleAnimator = ObjectAnimator.ofFloat(this, mPositionProperty, 0f, 1f);
            cycleAnimator.addListener(new AnimationCycleListener());
            cycleAnimator.setDuration(150);
            cycleAnimator.start();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Spring-edit always draws the dots, even if mAnimating is still set.
        if (mAnimating && !launcher.isInState(LauncherState.SPRING_EDIT)) {
            drawSearchBox(canvas);
        } else {
            super.onDraw(canvas);
        }
    }

    public final void drawSearchBox(Canvas canvas) {
        // set paint Stroke
        // draw stroke
        // draw background
        // draw tip
        // draw icon
        // draw text
        mPaginationPaint.setStyle(Paint.Style.STROKE);
        mPaginationPaint.setColor(getResources().getColor(R.color.indicator_search_bg_stroke, getContext().getTheme()));
        mPaginationPaint.setStrokeWidth(strokeWidth);
        float progress = animProgress;
        // getScaledSearchRect fills and returns sTempRect, so strokeRec and rectF are the same
        // object here, and the stroke and fill share one rectangle. Corner radii of half its
        // height give the rounded pill ends.
        RectF strokeRec = getScaledSearchRect(progress);
        RectF rectF = sTempRect;
        canvas.drawRoundRect(strokeRec, rectF.height() / 2f, rectF.height() / 2f, mPaginationPaint);

        mPaginationPaint.setStyle(Paint.Style.FILL);
        mPaginationPaint.setColor(getResources().getColor(R.color.indicator_search_bg, getContext().getTheme()));
        canvas.drawRoundRect(rectF, rectF.height() / 2f, rectF.height() / 2f, mPaginationPaint);

        if (showTip) {
            mPaginationPaint.setColor(getResources().getColor(R.color.indicator_search_tip, getContext().getTheme()));
            // Recomputes the same search rectangle. The tip is placed tipRadius in from the right
            // edge and tipRadius down from the top, so the circle touches both edges.
            RectF scaleRect = getScaledSearchRect(progress);
            canvas.drawCircle(scaleRect.right - tipRadius, rectF.top + tipRadius, tipRadius, mPaginationPaint);
        }

        mPaginationPaint.setColor(Themes.getAttrColor(getContext(), R.attr.workspaceTextColor));
        mPaginationPaint.setAntiAlias(true);
        // This overwrites sTempRect with the icon rectangle. From here on rectF holds the icon
        // bounds, so the text starts textIconSpacing (scaled) to the right of the icon.
        RectF iconRect = getScaledIconRect(progress);
        Rect src = new Rect(0, 0, searchIcon.getWidth(), searchIcon.getHeight());
        canvas.drawBitmap(searchIcon, src, iconRect, mPaginationPaint);

        mPaginationPaint.setTextSize(iconTextSize * progress);
        mPaginationPaint.setLinearText(true);
        mPaginationPaint.getTextBounds(searchHint.toString(), 0, searchHint.length(), textBounds);
        Paint.FontMetrics fontMetrics = mPaginationPaint.getFontMetrics();

        // The baseline is the icon's bottom raised by half the font's bottom metric, which puts
        // the text near the icon's lower edge.
        canvas.drawText(searchHint.toString(), rectF.right + textIconSpacing * progress, rectF.bottom - fontMetrics.bottom / 2f, mPaginationPaint);
        mPaginationPaint.clearShadowLayer();
        // reset clears the style, stroke width, text size and linear-text settings made above.
        // Antialiasing and the workspace text color are then restored.
        mPaginationPaint.reset();
        mPaginationPaint.setAntiAlias(true);
        mPaginationPaint.setColor(Themes.getAttrColor(getContext(), R.attr.workspaceTextColor));
    }

    /**
     * Returns the box centered in the view around the icon (a square one text-height wide) plus
     * the text, measured at iconTextSize times scale. Example: a 400x100 view with text bounds 100
     * wide and 20 high gives padding 10, so left 130, top 30, right 280, bottom 70. The padding
     * uses integer division, so a height of 21 also gives padding 10.
     */
    public final RectF getScaledSearchRect(float scale) {
        mPaginationPaint.setTextSize(iconTextSize * scale);
        mPaginationPaint.getTextBounds(searchHint.toString(), 0, searchHint.length(), textBounds);
        int height = textBounds.height();
        int textWidth = textBounds.width();
        float verticalPadding = height / 2;
        RectF rectF = sTempRect;
        rectF.left = (getWidth() - height - textWidth) / 2f - verticalPadding;
        rectF.top = (getHeight() - height) / 2f - verticalPadding;
        rectF.right = (getWidth() + height + textWidth) / 2f + height;
        rectF.bottom = (getHeight() + height) / 2f + verticalPadding;
        return rectF;
    }

    /**
     * Returns a square one text-height wide at the left end of the centered icon-plus-text block.
     * With the numbers in the example above, the icon spans 140 to 160 across and 40 to 60 down.
     */
    public final RectF getScaledIconRect(float scale) {
        //因为背景是以其中心点为中心缩放的，这里需要和背景保持一致，中心缩放
        mPaginationPaint.setTextSize(iconTextSize * scale);
        mPaginationPaint.getTextBounds(searchHint.toString(), 0, searchHint.length(), textBounds);
        //移动到中心区域再缩放,
        int textWidth = textBounds.width();
        int height = textBounds.height();
        RectF rectF = sTempRect;
        rectF.left = (getWidth() - height - textWidth) / 2f;
        rectF.top = (getHeight() - height) / 2f;
        rectF.right = rectF.left + height;
        rectF.bottom = (getHeight() + height) / 2f;
        return rectF;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On down and up events, clickable is set from whether the touch point falls inside the
        // tap rectangle. The base class therefore reports a click only for taps inside the search
        // box.
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                RectF clickRf = getSearchClickRectF();
                boolean clickable = x >= clickRf.left && x <= clickRf.right &&
                        y >= clickRf.top && y <= clickRf.bottom;
                setClickable(clickable);
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // Outside search-box mode a tap does nothing. Otherwise the event is reported, the search
        // activity opens and the tip is hidden.
        if (!mAnimating) {
            return false;
        }
        EventConstantStaticV2.clickEventReport("search_from_gesture_event");
        Intent launchIntent = new Intent(getContext(), SearchLibraryActivity.class);
        getContext().startActivity(launchIntent);
        showTip = false;
        return true;
    }

    public final void stopAnimating() {
        mAnimating = false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            // If the launcher or its device profile can't be read, the previous text size is kept.
            iconTextSize = Launcher.getLauncher(getContext()).getDeviceProfile().iconTextSizePx;
        } catch (Exception e) {
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here pairs with removal in onDetachedFromWindow, and each attach starts in
        // dot mode.
        Launcher.getLauncher(getContext()).getStateManager().addStateListener(this);
        stopAnimating();
    }

    /**
     * Loads the dimensions, hint text, text size and icon bitmap. A drawable that is not a
     * BitmapDrawable, such as a vector, is converted to a bitmap so drawSearchBox can draw it with
     * drawBitmap. This runs from the constructor, so checkShowTip's one-time flag is used up when
     * the view is created.
     */
    public final void loadResources() {
        showTip = checkShowTip();
        textIconSpacing = getResources().getDimension(R.dimen.indicator_search_text_with_icon);
        strokeWidth = getResources().getDimension(R.dimen.indicator_search_bg_stroke);
        paddingTop = getResources().getDimension(R.dimen.indicator_search_bg_padding_top);
        paddingHorizontal = getResources().getDimension(R.dimen.indicator_search_bg_padding_horizontal);
        tipRadius = getResources().getDimension(R.dimen.indicator_search_tip_radius);
        searchHint = getResources().getText(R.string.widgets_full_sheet_search_bar_hint);
        Rect textBoundRect = new Rect();
        try {
            // If this throws, iconTextSize keeps its field default of 0, and textHeight is then
            // measured at that size.
            iconTextSize = Launcher.getLauncher(getContext()).getDeviceProfile().iconTextSizePx;
        } catch (Exception e) {
        }
        mPaginationPaint.setTextSize(iconTextSize);
        mPaginationPaint.getTextBounds(searchHint.toString(), 0, searchHint.length(), textBoundRect);
        textHeight = textBoundRect.height();

        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_img_search_icon, launcher.getTheme());
        if (drawable instanceof BitmapDrawable) {
            searchIcon = ((BitmapDrawable) drawable).getBitmap();
        } else {
            searchIcon = TallalixDotdrawUtils.getBitmapFromVectorDrawable(getContext(), drawable);
        }
        setClickable(true);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Launcher.getLauncher(getContext()).getStateManager().removeStateListener(this);
    }

    /**
     * 是否显示文本提示
     * <p>
     * 版本更新后，显示文字，然后下次启动就不显示了，也就是token是一次性的
     */
    public final boolean checkShowTip() {
        // The key is first written false when the app is not an updated system app and its version
        // code meets the threshold. It is then read with the updated-system flag as the default,
        // and a true result is written back as false before returning true. So an updated system
        // app with no stored key shows the tip once and never after.
        boolean isUpdatedSystemApp = (getContext().getApplicationContext().getApplicationInfo().flags &
                ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
        //是否是第三方应用安装
        String key = "show_tip_key";
        DebugUtil.debugLaunchD("TAG", ">>>checkTip: 动更新后，也成为第三方应用程序=" + isUpdatedSystemApp);

        //当版本号大于当前某位数字，设置以后不在需要显示这个tip
        if (!isUpdatedSystemApp && AppUtils.getAppVersionCode() >= 110050) {
            CommonPreferences.get().put(key, false);
        }

        boolean show = CommonPreferences.get().getBoolean(key, isUpdatedSystemApp);
        DebugUtil.debugLaunchD("TAG", ">>>checkTip: " + show);
        if (show) {
            CommonPreferences.get().put(key, false);
            return true;
        }
        return false;
    }


    @Override
    public void onStateTransitionStart(Object toState) {
        // Entering spring-edit drops search-box mode and redraws, so the dots show during editing.
        if (toState == LauncherState.SPRING_EDIT) {
            mAnimating = false;
            invalidate();
            invalidateOutline();
        }
    }

    @Override
    public void onStateTransitionComplete(Object finalState) {
        if (finalState == LauncherState.NORMAL) {
            stopAnimating();
        }
    }

    @Override
    public void setInsets(Rect insets) {
        DeviceProfile dp = launcher.getDeviceProfile();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.getLayoutParams();
        // With a vertical bar layout, the margins follow the workspace padding plus cell padding.
        // Otherwise the indicator is centered at the bottom and raised by the hotseat bar height.
        if (dp.isVerticalBarLayout()) {
            final Rect padding = dp.workspacePadding;
            lp.leftMargin = padding.left + dp.workspaceCellPaddingXPx;
            lp.rightMargin = padding.right + dp.workspaceCellPaddingXPx;
            lp.bottomMargin = padding.bottom;//PageIndicatorDots 需要设置
        } else {
            lp.rightMargin = 0;
            lp.leftMargin = 0;
            lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            lp.bottomMargin = dp.hotseatBarSizePx;
        }
        this.setLayoutParams(lp);
    }

    @Override
    public void setScroll(int currentScroll, int totalScroll) {
        // Any page scroll switches back to dots before the base class updates its position.
        mAnimating = false;
        super.setScroll(currentScroll, totalScroll);
    }
}
