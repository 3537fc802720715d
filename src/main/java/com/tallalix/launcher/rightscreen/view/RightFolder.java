/*
 * An open category folder of the right screen, built either in code from a RightFolderInfo (title,
 * paged apps and page dots on a rounded dark card) or inflated from a layout, where
 * onFinishInflate finds the same three views. The drag layer calls applyInsets when the folder is
 * added or its insets change. animateOpen and animateClosed move the public state field through
 * STATE_ANIMATING, tell the info's folderCallBack true or false, and a finished close removes the
 * view from its parent and goes back to page 0. isOverFolderLoc tests a drag point against the
 * folder's bounds, moved into the drag layer's parent's coordinates.
 */
package com.tallalix.launcher.rightscreen.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.DDU.launcher.R;
import com.android.launcher3.Launcher;
import com.android.launcher3.pageindicators.PageIndicatorDots;
import com.tallalix.launcher.rightscreen.bean.RightFolderInfo;
import com.tallalix.launcher.rightscreen.callback.RightContentDragListener;

/**
 * An open category folder of the right screen: its title, its apps page by page and the page dots,
 * shown in the RightDragLayer over the library. Its state is STATE_CLOSED,
 * STATE_ANIMATING (opening or closing; taps and back wait) or STATE_OPEN.
 */
public class RightFolder extends LinearLayout {
    public static final int STATE_CLOSED = 0;
    public static final int STATE_ANIMATING = 1;
    public static final int STATE_OPEN = 2;
    /**
     * Milliseconds, as ViewPropertyAnimator.setDuration takes them, shared by opening and closing.
     */
    private static final int ANIMATION_DURATION = 200;
    /**
     * The scale the folder grows from when opening and shrinks to when closing.
     */
    private static final float CLOSED_SCALE = 0.8f;

    /**
     * Public so other code can read it; set to STATE_ANIMATING when either animation starts, and
     * to STATE_OPEN or STATE_CLOSED only in that animation's end listener.
     */
    public int state = STATE_CLOSED;
    public RightFolderInfo mInfo;
    private TextView mFolderName;
    private RightFolderPagedView mContent;
    private PageIndicatorDots mPageIndicator;
    /**
     * 16dp in pixels, used as padding, corner radius, side margins, page indicator height and the
     * gap under the top inset; at density 2.0 it is 32 px.
     */
    private final int mMargin;

    public RightFolder(Context context, RightFolderInfo info, Launcher launcher,
            RightContentDragListener dragListener) {
        super(context);
        mInfo = info;
        setOrientation(VERTICAL);
        // applyDimension returns a float; the cast truncates any fraction.
        mMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        setPadding(mMargin, mMargin, mMargin, mMargin);
        GradientDrawable background = new GradientDrawable();
        // The alpha byte 0xE6 (230 of 255) leaves the card about 90% opaque.
        background.setColor(0xE6303134);
        background.setCornerRadius(mMargin);
        setBackground(background);
        // A clickable view consumes its touches, so a tap on the card's empty space stops here and
        // does not reach the library beneath.
        setClickable(true);

        mFolderName = new TextView(context);
        mFolderName.setTextColor(0xFFFFFFFF);
        mFolderName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mFolderName.setText(info.title);
        addView(mFolderName, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mContent = new RightFolderPagedView(context);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mPageIndicator = new PageIndicatorDots(context);
        addView(mPageIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, mMargin));
        mContent.setPageIndicator(mPageIndicator);
        // Splits the apps into pages of 3 x 3.
        mContent.bindItems(info.contents, launcher, dragListener);

        // Params for the FrameLayout drag layer: full width less side margins, pinned to the top
        // centre; applyInsets adds the top margin later.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        lp.leftMargin = lp.rightMargin = mMargin;
        setLayoutParams(lp);
    }

    /** The form user_folder_right inflates (UserFolderRightBinding): its views come from the layout. */
    public RightFolder(Context context, AttributeSet attrs) {
        // In this form mInfo stays null and no layout params are set here.
        super(context, attrs);
        mMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These ids must exist in the layout: mContent and mPageIndicator are used on the next
        // lines.
        mFolderName = findViewById(R.id.folder_name);
        mContent = findViewById(R.id.folder_content);
        mPageIndicator = findViewById(R.id.folder_page_indicator);
        mContent.setPageIndicator(mPageIndicator);
    }

    public RightFolderInfo getFolderInfo() {
        return mInfo;
    }

    public RightFolderPagedView getContent() {
        return mContent;
    }

    /** Opens below the top inset (the status bar) of the drag layer. */
    void applyInsets(Rect insets) {
        // Needs FrameLayout params already in place; with a top inset of 63 px and mMargin 42 px,
        // topMargin becomes 105.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.topMargin = insets.top + mMargin;
        setLayoutParams(lp);
    }

    public void animateOpen() {
        // Made visible at alpha 0 and 80% scale before the animation, so the first frame does not
        // show it at full size.
        state = STATE_ANIMATING;
        setVisibility(VISIBLE);
        setAlpha(0f);
        setScaleX(CLOSED_SCALE);
        setScaleY(CLOSED_SCALE);
        // The callback hears of the opening before the animation starts; on closing it hears only
        // after removal.
        if (mInfo.folderCallBack != null) {
            mInfo.folderCallBack.folderOpenOrClose(true);
        }
        animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(ANIMATION_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        state = STATE_OPEN;
                    }
                }).start();
    }

    public void animateClosed() {
        state = STATE_ANIMATING;
        animate().alpha(0f).scaleX(CLOSED_SCALE).scaleY(CLOSED_SCALE)
                .setDuration(ANIMATION_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Removed only at the end, so the drag layer still finds it as the open
                        // folder while it fades out.
                        ViewGroup parent = (ViewGroup) getParent();
                        if (parent != null) {
                            parent.removeView(RightFolder.this);
                        }
                        // The next opening starts on the first page.
                        mContent.setCurrentPage(0);
                        mInfo.opened = false;
                        state = STATE_CLOSED;
                        if (mInfo.folderCallBack != null) {
                            mInfo.folderCallBack.folderOpenOrClose(false);
                        }
                    }
                }).start();
    }

    /**
     * Whether a point (in the coordinates of the drag layer's parent, where the right screen's
     * drag events arrive) lies beyond the folder: a drag that leaves the folder closes it.
     */
    public boolean isOverFolderLoc(float x, float y) {
        // The parent is taken to be the drag layer; while detached every point counts as beyond
        // the folder.
        ViewGroup dragLayer = (ViewGroup) getParent();
        if (dragLayer == null) {
            return true;
        }
        Rect rect = new Rect();
        getHitRect(rect);
        // getHitRect is in the drag layer's coordinates; adding its left and top moves the rect
        // into its parent's, so with the layer at top 50 a rect top of 105 becomes 155.
        rect.offset(dragLayer.getLeft(), dragLayer.getTop());
        return !rect.contains((int) x, (int) y);
    }
}
