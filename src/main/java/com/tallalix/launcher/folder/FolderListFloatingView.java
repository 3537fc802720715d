/*
 * Shows a bottom-anchored sheet over the launcher's drag layer that lists a folder's apps in a
 * four-column grid. It has a plain folder mode and a freezer mode that picks apps to freeze or
 * thaw. The static showFolderListView inflates the layout, and inflation runs onFinishInflate,
 * which binds the child views and creates the adapter. One of the two open methods then fills the
 * adapter, sizes the content, starts a scale-and-fade animation and adds the view to the drag
 * layer. In freezer mode the adapter's callbacks drive the OK button and the titles; OK hands the
 * work to the adapter's clickOk, and closing removes the view from the drag layer either animated
 * or at once.
 */
package com.tallalix.launcher.folder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DDU.launcher.R;
import com.android.launcher3.AbstractFloatingView;
import com.android.launcher3.BaseActivity;
import com.android.launcher3.DeviceProfile;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAnimUtils;
import com.android.launcher3.anim.Interpolators;
import com.android.launcher3.model.data.FolderInfo;
import com.android.launcher3.views.BaseDragLayer;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.launcher.freezer.FreezerFolder;

public class FolderListFloatingView extends AbstractFloatingView
        implements View.OnClickListener {
    public static final int GRID_SPAN_COUNT = 4;
    public static final int ANIMATE_DURATION = 200;
    /**
     * Caller value that selects the plain folder mode in showFolderListView; every other value
     * goes to the freezer mode.
     */
    public static final int FLAG_DEFAULT_FOLDER = 32;
    /**
     * Each open method adds its two animators to this set and starts it; a new view is inflated
     * for every show, so each instance opens once.
     */
    public final AnimatorSet animatorSet = new AnimatorSet();
    public RecyclerView recyclerView;
    public Launcher launcher;
    public FolderListAdapter adapter;
    public LinearLayout contentLayout;
    public TextView okButton;
    public View cancelButton;

    public View listTitleView;
    public View freezerTitleLayout;
    public TextView freezerTitle;
    public TextView freezerSelectTitle;
    public TextView emptyTip;

    public FolderListFloatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FolderListFloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast throws ClassCastException unless the context resolves to a Launcher, so this
        // view can only be inflated inside the launcher activity.
        launcher = (Launcher) BaseActivity.fromContext(context);
    }

    public static void showFolderListView(Launcher launcher,
                                          FolderInfo folderInfo,
                                          int caller) {
        // Inflating runs onFinishInflate, so every view field and the adapter exist before either
        // open method touches them; the real layout params are supplied later, when the view is
        // added to the drag layer.
        FolderListFloatingView folderListView = (FolderListFloatingView) launcher.
                getLayoutInflater().
                inflate(R.layout.folder_list, null);

        if (caller == FLAG_DEFAULT_FOLDER) {
            folderListView.animateOpen(folderInfo);
        } else {
            folderListView.animateOpenForFreezer(folderInfo, caller);
        }
    }

    /**
     * Scale runs from 0.9 to 0 while alpha runs from 1 to 0 over 200 ms. The view is removed from
     * the drag layer only when the set ends, so it stays attached and visible while it shrinks.
     */
    public final void animateClosed() {
        final AnimatorSet closeSet = new AnimatorSet();
        ObjectAnimator oa = ObjectAnimator.ofFloat(this, LauncherAnimUtils.SCALE_PROPERTY, 0.9f, 0f);
        oa.setDuration(ANIMATE_DURATION);
        oa.setInterpolator(Interpolators.DECELERATED_EASE);
        closeSet.play(oa);

        oa = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f);
        oa.setDuration(ANIMATE_DURATION);
        oa.setInterpolator(Interpolators.DECELERATED_EASE);
        closeSet.play(oa);

        closeSet.start();
        closeSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                getLauncher(FolderListFloatingView.this).getDragLayer()
                        .removeView(FolderListFloatingView.this);
            }
        });
    }

    public void animateOpen(FolderInfo folderInfo) {
        // Marks the view open before it is attached; handleClose does nothing unless this is set.
        mIsOpen = true;

        // Restores the plain-mode OK label and title and hides the freezer title and empty tip,
        // since one layout serves both modes.
        okButton.setEnabled(true);
        okButton.setText(launcher.getString(android.R.string.ok));
        listTitleView.setVisibility(View.VISIBLE);
        freezerTitleLayout.setVisibility(View.GONE);
        emptyTip.setVisibility(View.GONE);

        // set layout size
        layoutFolderList();
        adapter.setFolderInfo(folderInfo);

        // open animation
        ObjectAnimator oa = ObjectAnimator.ofFloat(this, LauncherAnimUtils.SCALE_PROPERTY, 0f, 1f);
        oa.setDuration(ANIMATE_DURATION);
        oa.setInterpolator(Interpolators.DECELERATED_EASE);
        // Calling play() separately for each animator gives them no ordering, so scale and alpha
        // both run from 0 to 1 together over 200 ms when the set starts.
        animatorSet.play(oa);

        oa = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f);
        oa.setDuration(ANIMATE_DURATION);
        oa.setInterpolator(Interpolators.DECELERATED_EASE);
        animatorSet.play(oa);
        animatorSet.start();

        // With bottom gravity and zero margins, the sheet spans the full width along the bottom edge.
        final FrameLayout.LayoutParams lp = new BaseDragLayer.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        lp.bottomMargin = 0;
        lp.topMargin = 0;
        lp.rightMargin = 0;
        lp.leftMargin = 0;
        // Until this call the view has no parent; the open animation already started above runs on
        // the attached view.
        launcher.getDragLayer().addView(FolderListFloatingView.this, lp);
    }

    /**
     * caller picks freeze or thaw; a value matching neither branch below leaves the freezer title,
     * the adapter contents and the OK label unset.
     */
    public void animateOpenForFreezer(FolderInfo folderInfo,
                                      int caller) {
        mIsOpen = true;

        listTitleView.setVisibility(View.GONE);
        freezerTitleLayout.setVisibility(View.VISIBLE);
        // The selection counter starts at 0 and is rewritten by onSelected as the adapter reports
        // changes.
        freezerSelectTitle.setText(launcher.getString(R.string.freezer_select, 0));

        // set layout size
        layoutFolderList();
        // The anonymous callbacks reach this view's fields through the static getters at the end
        // of the class.
        adapter.setOnCheckedState(new FolderListAdapter.OnCheckedState() {
            @Override
            public void onChecked(boolean checked) {
                DebugUtil.debugFreezeD("FolderList",
                        "setOnCheckedState onChecked : " + checked);
            }

            @Override
            public void onEmpty(boolean isEmpty,
                                int caller) {
                DebugUtil.debugFreezeD("FolderList",
                        "setOnCheckedState onEmpty : " + isEmpty);
                // An empty list disables and dims OK and shows the tip only when freezing; when
                // thawing, an empty report changes nothing here.
                if (isEmpty && caller == FreezerFolder.FLAG_FREEZER_FREEZE) {
                    getEmptyTip(FolderListFloatingView.this).setVisibility(View.VISIBLE);
                    getOkButton(FolderListFloatingView.this).setEnabled(false);
                    getOkButton(FolderListFloatingView.this).setAlpha(0.4f);
                }
            }

            @Override
            public void onSelected(int count) {
                getFreezerSelectTitle(FolderListFloatingView.this).
                        setText(getLauncher(FolderListFloatingView.this)
                                .getString(R.string.freezer_select, count));
            }

            @Override
            public void onShow(boolean show) {
                // Toggles OK between enabled at full alpha and disabled at 0.4 alpha, checking
                // isEnabled first so a repeated report with the same value changes nothing.
                if (!show) {
                    if (getOkButton(FolderListFloatingView.this).isEnabled()) {
                        getOkButton(FolderListFloatingView.this).setEnabled(false);
                        getOkButton(FolderListFloatingView.this).setAlpha(0.4f);
                    }
                } else {
                    if (!getOkButton(FolderListFloatingView.this).isEnabled()) {
                        getOkButton(FolderListFloatingView.this).setEnabled(true);
                        getOkButton(FolderListFloatingView.this).setAlpha(1.0F);
                    }
                }
            }
        });
        // The listener is set and the button reset before the adapter is filled below, so any
        // report the adapter makes while being filled lands after this reset and is not
        // overwritten by it.
        resetOkButtonState();

        if (caller == FreezerFolder.FLAG_FREEZER_FREEZE) {
            freezerTitle.setText(launcher.getString(R.string.freezer_freezing));
            adapter.setFolderInfoForFreezerAdd(folderInfo);
            okButton.setText(launcher.getString(R.string.freezer_freezer_now));
        } else if (caller == FreezerFolder.FLAG_FREEZER_THAW) {
            freezerTitle.setText(launcher.getString(R.string.freezer_app));
            adapter.setFolderInfoForFreezerThaw(folderInfo);
            okButton.setText(launcher.getString(R.string.freezer_thaw_now));
        }

        // open animation
        ObjectAnimator oa = ObjectAnimator.ofFloat(this, LauncherAnimUtils.SCALE_PROPERTY, 0f, 1f);
        oa.setDuration(ANIMATE_DURATION);
        oa.setInterpolator(Interpolators.DECELERATED_EASE);
        animatorSet.play(oa);

        oa = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f);
        oa.setDuration(ANIMATE_DURATION);
        oa.setInterpolator(Interpolators.DECELERATED_EASE);
        animatorSet.play(oa);
        animatorSet.start();
        // The listener is added after start; once the open animation ends it makes the view
        // visible.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(View.VISIBLE);
            }
        });

        final FrameLayout.LayoutParams lp = new BaseDragLayer.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        lp.bottomMargin = 0;
        lp.topMargin = 0;
        lp.rightMargin = 0;
        lp.leftMargin = 0;
        launcher.getDragLayer().addView(FolderListFloatingView.this, lp);
    }

    /**
     * Puts OK back to enabled and opaque and hides the empty tip, undoing what onEmpty and onShow
     * may have set.
     */
    public final void resetOkButtonState() {
        emptyTip.setVisibility(View.GONE);
        okButton.setEnabled(true);
        okButton.setAlpha(1.0F);
    }

    @Override
    public void handleClose(boolean animate) {
        // A view that never opened is left alone; an animated close defers removal to the end
        // listener in animateClosed.
        if (mIsOpen) {
            if (animate) {
                animateClosed();
            } else {
                launcher.getDragLayer().removeView(this);
            }
        }
    }

    @Override
    public boolean isOfType(int type) {
        // Matches any type mask that contains the 0x100000 bit, whatever other bits it holds.
        return (type & 0x100000) != 0;
    }

    /**
     * Sets the content width to 95% of the screen width in pixels, truncated. For example, a 1080
     * px profile gives (int) 1026.0 = 1026 px. The cast requires contentLayout to sit inside a
     * LinearLayout.
     */
    public void layoutFolderList() {
        DeviceProfile dp = launcher.getDeviceProfile();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        int width = (int) (dp.widthPx * 0.95);
        lp.bottomMargin = 0;
        lp.width = width;
        contentLayout.setLayoutParams(lp);
    }

    @Override
    public void onClick(View v) {
        // OK is disabled and dimmed at once, so a second tap before the posted work runs hits a
        // disabled button. The adapter's clickOk then runs on a later pass of the message loop,
        // followed by an animated close.
        if (v == okButton) {
            if (okButton.isEnabled()) {
                okButton.setEnabled(false);
                okButton.setAlpha(0.4f);
            }

            okButton.post(new Runnable() {
                @Override
                public void run() {
                    getAdapter(FolderListFloatingView.this).clickOk();
                    close(true);
                }
            });
        } else if (v == cancelButton) {
            close(true);
        }
    }

    @Override
    public boolean onControllerInterceptTouchEvent(MotionEvent ev) {
        // A touch-down outside this view closes it and consumes the event; any other action, or a
        // down inside the view, is not intercepted.
        if (ev.getAction() != MotionEvent.ACTION_DOWN ||
                launcher.getDragLayer().isEventOverView(this, ev))
            return false;
        close(true);
        return true;
    }

    @Override
    public void onFinishInflate() {
        // Runs during inflation and therefore before any open method; every later method relies on
        // the fields bound here being non-null.
        super.onFinishInflate();

        DeviceProfile grid = launcher.getDeviceProfile();
        recyclerView = findViewById(R.id.folder_recyclerview);

        okButton = findViewById(R.id.folder_list_ok);
        cancelButton = findViewById(R.id.folder_list_cancel);
        listTitleView = findViewById(R.id.folder_list_title);

        freezerTitleLayout = findViewById(R.id.folder_list_freezer_title_layout);
        freezerTitle = findViewById(R.id.freezer_freezer_title);
        freezerSelectTitle = findViewById(R.id.freezer_freezer_select_title);

        emptyTip = findViewById(R.id.freezer_empty_tip);
        contentLayout = findViewById(R.id.content_layout);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // The adapter receives the orientation from the device profile as it is at inflation time.
        adapter = new FolderListAdapter(launcher, grid.isLandscape);
        recyclerView.setLayoutManager(new GridLayoutManager(launcher, GRID_SPAN_COUNT));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Static accessors that let the anonymous listeners read this instance's fields.
     */
    public static Launcher getLauncher(FolderListFloatingView folderListFloatingView) {
        return folderListFloatingView.launcher;
    }

    public static FolderListAdapter getAdapter(FolderListFloatingView folderListFloatingView) {
        return folderListFloatingView.adapter;
    }

    public static TextView getOkButton(FolderListFloatingView folderListFloatingView) {
        return folderListFloatingView.okButton;
    }

    public static TextView getEmptyTip(FolderListFloatingView folderListFloatingView) {
        return folderListFloatingView.emptyTip;
    }

    public static TextView getFreezerSelectTitle(FolderListFloatingView folderListFloatingView) {
        return folderListFloatingView.freezerSelectTitle;
    }
}
