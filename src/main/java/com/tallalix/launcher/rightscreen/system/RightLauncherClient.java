/*
 * Drives the right-screen overlay placed on the launcher's decor view. When attached it creates
 * the overlay layout. It turns a scroll progress from 0 (hidden) to 1 (shown) into content
 * translation and overlay alpha, and settles or hides the overlay with an animator. The overlay's
 * alpha doubles as the stored progress, which endMove, hideOverlay and reattachOverlay read back.
 * It also relays install events through the view model to the new-install dialog. On each resume
 * it decides whether to reset the launcher or run automatic collection. onDestroy undoes the
 * constructor's registrations.
 */
package com.tallalix.launcher.rightscreen.system;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.DDU.launcher.R;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherSettings;
import com.android.launcher3.Utilities;
import com.android.launcher3.pm.UserCache;
import com.tallalix.blurwallpaper.BlurWallpaperView;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.ToastUtil;
import com.tallalix.launcher.rightscreen.DataManager;
import com.tallalix.launcher.rightscreen.RightViewModel;
import com.tallalix.launcher.rightscreen.callback.ContentToOverLayCallback;
import com.tallalix.launcher.rightscreen.db.HidenAppBean;
import com.tallalix.launcher.rightscreen.dialog.NewInstallDialog;
import com.tallalix.launcher.rightscreen.receiver.RightPackageReceiver;
import com.tallalix.launcher.rightscreen.utils.RightUtils;
import com.tallalix.launcher.rightscreen.view.RightContentView;
import com.tallalix.launcher.rightscreen.view.RightLayout;

import java.util.List;

public class RightLauncherClient implements DataManager.OnlyInstallSuccessListener, DefaultLifecycleObserver {

    public Launcher launcher;
    public final WindowManager windowManager;
    public final LayoutInflater inflater;
    /**
     * Set to null after unregistering in onDestroy, so a repeated onDestroy skips unregistering it
     * again.
     */
    public RecentReceiver recentReceiver;

    public final FrameLayout decorView;
    public RightLayout overlayLayout;
    public RightContentView contentView;
    public final RightLauncherClientCallbacks callbacks;

    /**
     * Paging touch slop as a fraction of screen width; endMove uses it as the threshold for
     * opening from a hidden state.
     */
    public float slopRatio;
    /**
     * Once set, onAttachedToWindow, startMove, updateMove, endMove, showOverlay, hideOverlay and
     * reattachOverlay do nothing.
     */
    public boolean destroyed;
    public final IntentFilter closeDialogFilter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");

    @Nullable
    public ValueAnimator moveAnimator;
    public int screenWidth;
    public int screenHeight;

    public boolean isRtl = false;

    public final RightViewModel viewModel;
    public final DataManager dataManager;
    public Observer<String> nameObserver;
    /**
     * Becomes true only when progress reaches exactly 1, and false only when it returns exactly to
     * 0; progress in between leaves it unchanged.
     */
    public boolean rightShowing = false;


    public final RightPackageReceiver packageReceiver;
    public final IntentFilter packageFilter;

    public RightLauncherClient(Launcher launcher, RightLauncherClientCallbacks callbacks) {
        this.launcher = launcher;

        decorView = (FrameLayout) launcher.getWindow().getDecorView();
        inflater = LayoutInflater.from(launcher);
        windowManager = launcher.getWindowManager();
        destroyed = false;
        this.callbacks = callbacks;
        recentReceiver = new RecentReceiver();
        // Newer platforms require an explicit export flag when registering. This broadcast comes
        // from the system, so the receiver is registered as exported.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            this.launcher.registerReceiver(recentReceiver, closeDialogFilter, Context.RECEIVER_EXPORTED);
        } else {
            this.launcher.registerReceiver(recentReceiver, closeDialogFilter);
        }
        viewModel = new ViewModelProvider(launcher).get(RightViewModel.class);
        dataManager = DataManager.getInstance();
        dataManager.setOnlyInstallSuccessListener(this);
        if (Utilities.isRtl(launcher.getResources())) {
            isRtl = true;
        }
        // Install events reach the dialog through the view model. installApk posts the package
        // name, and this observer, bound to the launcher's lifecycle, shows the prompt.
        nameObserver = new Observer<String>() {  //新安装应用包名回调
            @Override
            public void onChanged(String o) {
                showNewInstallDialog(o);
            }
        };
        viewModel.showDialog.observe(launcher, nameObserver);
        launcher.getLifecycle().addObserver(this);

        packageReceiver = new RightPackageReceiver();
        packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.setPriority(Integer.MAX_VALUE);
        // Package broadcasts carry a package URI. An IntentFilter with no data scheme matches only
        // intents without data, so this scheme is required.
        packageFilter.addDataScheme("package");
        launcher.registerReceiver(packageReceiver, packageFilter);

        // If the launcher window is already attached when this client is created, the attach step
        // runs now rather than waiting for an attach event.
        if (launcher.getWindow() != null && launcher.getWindow().peekDecorView() != null && launcher.getWindow().peekDecorView().isAttachedToWindow()) {
            DebugUtil.debugNewsPage("devname", "RightLauncherClient $ onAttachedToWindow() = ");
            onAttachedToWindow();
        }

    }

    public final void showNewInstallDialog(String pkgName) {

        // Skips empty names, a disabled prompt setting, and the case where a NewInstallDialog is
        // already showing, so repeated installs do not stack dialogs.
        if (!TextUtils.isEmpty(pkgName) && RightUtils.getNewInstallTipDialogShow()) {
            if (!NewInstallDialog.isShowDialog()){
                DebugUtil.debugFreezeD("devtag", "need show newInstalldialog :" + pkgName);
                new NewInstallDialog(launcher, pkgName).show();
            }
        }
    }

    public final void onAttachedToWindow() {
        if (destroyed) {
            return;
        }
        // 判断是否开启了右屏或未开启时是否可以滑动
        if (RightUtils.isOpenSwitch() || RightUtils.canScrollNotOpenFunction()) {
            // Real metrics include the system bars, so screenWidth is the full display width used
            // for translations. For example, a 24 px slop on a 1080 px wide display gives a
            // slopRatio of about 0.022.
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
            ViewConfiguration configuration = ViewConfiguration.get(launcher);
            slopRatio = (float) configuration.getScaledPagingTouchSlop() / screenWidth;

            //可以提前加载右屏
            overlayLayout = (RightLayout) inflater.inflate(R.layout.right_layout, null);
            // The layout keeps a back reference to this client.
            overlayLayout.overlay = this;
            bindScrollCallback();

            // The overlay is added and set to progress 0 at once, so it starts transparent; the
            // content view is created only when progress first reaches 1.
            decorView.addView(overlayLayout);
            updateMove(0.0F);
            callbacks.onServiceStateChanged(true);

        }

    }

    /**
     * Sets the destroyed flag first so overlay methods stop acting, then undoes the constructor's
     * registrations. The overlay view is left in place; onDetachedFromWindow removes it.
     */
    public void onDestroy() {
        destroyed = true;
        if (recentReceiver != null) {
            launcher.unregisterReceiver(recentReceiver);
            recentReceiver = null;
        }
        viewModel.showDialog.removeObserver(nameObserver);
        launcher.getLifecycle().removeObserver(this);
        launcher.unregisterReceiver(packageReceiver);
    }


    public final void onDetachedFromWindow() {
        if (overlayLayout != null) {
            decorView.removeView(overlayLayout);
            callbacks.onServiceStateChanged(false);
        }
        // Clearing both references makes later move and click calls do nothing until
        // onAttachedToWindow builds a new overlay.
        overlayLayout = null;
        contentView = null;
    }

    public boolean onLauncherKeyDown(int keyCode, android.view.KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The content view gets the back key first. If it does not consume the key, the
            // overlay is hidden immediately, but false is still returned so the launcher also
            // handles the key.
            if ((null != contentView && contentView.backPress())) {
                return true;
            }
            hideOverlay(false);
        }
        return false;
    }


    public void addRightView() {
        contentView = (RightContentView) inflater.inflate(R.layout.overlay_right_content_layout, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        // Rebuilds the overlay's children, with a blur wallpaper at index 0 underneath the content
        // view at index 1.
        overlayLayout.removeAllViews();
        BlurWallpaperView blurWallpaperView = new BlurWallpaperView(launcher);
        overlayLayout.addView(blurWallpaperView, layoutParams);
        overlayLayout.addView(contentView, 1, layoutParams);
        // Exits requested by the content view hide the overlay without animation.
        contentView.setContentToOverLayCallback(new ContentToOverLayCallback() {
            @Override
            public void exitFromContentView() {
                RightLauncherClient.this.hideOverlay(0);
            }
        });
    }


    @Override
    public void installApk(String apkname, boolean replacing) {
        // Updates (replacing is true) are not announced; only fresh installs post the name for the
        // dialog.
        if (!replacing) {
            viewModel.changeDialog(apkname);
        }
    }

    public class RecentReceiver extends BroadcastReceiver {
        public final String reasonKey = "reason";
        public final String recentAppsValue = "recentapps";

        private RecentReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                String reason = intent.getStringExtra(reasonKey);
                if (reason == null) {
                    return;
                }
                // Only this reason hides the overlay; other reasons for closing system dialogs are
                // ignored.
                if (reason.equals(recentAppsValue)) {
                    hideOverlay(false);
                }
            }
        }
    }

    /**
     * Acts only when the real display size differs from the stored one. For example, a swap from
     * 1080x2400 to 2400x1080 updates both fields and re-dispatches the configuration, while an
     * unchanged size returns early.
     */
    public void reattachOverlay() {
        if (!destroyed && overlayLayout != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getRealMetrics(metrics);

            if (screenWidth == metrics.widthPixels && screenHeight == metrics.heightPixels) {
                return;
            }
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;

            //屏幕尺寸变化时通知右屏配置变化
            overlayLayout.dispatchConfigurationChanged(launcher.getResources().getConfiguration());

            // While hidden, the content is moved to the new off-screen offset so it stays fully
            // out of view at the new width.
            if (Float.compare(overlayLayout.getAlpha(), 0.0F) == 0 && null != contentView) {
                contentView.setTranslationX(isRtl ? -screenWidth : screenWidth);
            }
        }
    }


    public void startMove() {

        // A drag starting from the hidden state resets alpha to 0 and parks the content one screen
        // width away. While the overlay is held open as force touchable, the drag keeps its
        // current position.
        if (!destroyed && overlayLayout != null && !isForceTouchable()) {
            overlayLayout.setAlpha(0.0F);
            if (null != contentView) {
                contentView.setTranslationX(isRtl ? -screenWidth : screenWidth);
            }
        }
    }

    /**
     * Applies a progress p from 0 to 1. Content translation is the width times (1 - p), negative
     * in RTL, and overlay alpha is p. On a 1080 px screen, p = 0.25 places the content at 810 px
     * with alpha 0.25. Exactly 1 marks the overlay shown and touchable and creates the content
     * view on first use. Exactly 0 marks it hidden. The callbacks receive every progress value.
     */
    public void updateMove(float progress) {
        if (!destroyed && overlayLayout != null) {
            if (null != contentView)
                contentView.setTranslationX((isRtl ? -screenWidth : screenWidth) * (1.0F - progress));
            overlayLayout.setAlpha(progress);
            callbacks.onOverlayScrollChanged(progress);
            if (Float.compare(progress, 1.0F) == 0) {
                setForceTouchable(true);
                rightShowing = true;
                //对应的如果还未addView
                if (null == contentView) {
                    addRightView();
                }
                if (null != contentView)
                    contentView.rightContentShow();
            }
            if (Float.compare(progress, 0.0F) == 0) {
                rightShowing = false;
                setForceTouchable(false);
                if (null != contentView)
                    contentView.rightContentHide();
            }

            overlayLayout.setAlpha(progress);
        }
    }

    private void onEndMoveUpdate(ValueAnimator animator) {
        updateMove((Float) animator.getAnimatedValue());
    }

    /**
     * Settles a released drag. An open (force touchable) overlay stays open only if at least 0.95
     * remains; otherwise a hidden one opens once past slopRatio. For example, releasing an open
     * overlay at 0.9 animates to 0 over max(0.1*250, 150) = 150 ms. Opening from 0.1 to 1 takes
     * 225 ms.
     */
    public void endMove() {
        if (!destroyed && overlayLayout != null) {
            float prgress = overlayLayout.getAlpha();
            float targetProgress;
            if (prgress < (isForceTouchable() ? 0.95F : slopRatio)) {
                targetProgress = 0.0F;
            } else {
                targetProgress = 1.0F;
            }

            // The touchable flag is set to the target at once, so a drag that starts mid-animation
            // is judged by where the overlay is heading.
            setForceTouchable(Float.compare(targetProgress, 1.0F) == 0);
            ValueAnimator runningAnimator = moveAnimator;
            if (runningAnimator != null) {
                runningAnimator.cancel();
            }

            long duration = Math.max((long) (Math.abs(targetProgress - prgress) * 250.0F), 150L);
            moveAnimator = ValueAnimator.ofFloat(prgress, targetProgress).setDuration(duration);
            moveAnimator.addUpdateListener(animation -> onEndMoveUpdate(animation));
            moveAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    moveAnimator = null;
                }
            });
            moveAnimator.start();
        }
    }

    /**
     * true maps to a 200 ms animation, false to an immediate hide.
     */
    public void hideOverlay(boolean animate) {
        hideOverlay(animate ? 200 : 0);
    }

    /**
     * Jumps straight to progress 1 with no animation, which also creates the content view if it is
     * still missing.
     */
    public void showOverlay() {
        if (!destroyed && overlayLayout != null) {
            updateMove(1.0F);
        }
    }

    private void onHideMoveUpdate(ValueAnimator animator) {
        updateMove((Float) animator.getAnimatedValue());
    }

    /**
     * Does nothing when alpha is already 0. A zero duration cancels any running animation and
     * jumps to progress 0. Otherwise it animates from the current alpha to 0, and each frame goes
     * through updateMove.
     */
    public void hideOverlay(int duration) {
        if (!destroyed && overlayLayout != null) {
            if (Float.compare(overlayLayout.getAlpha(), 0.0F) == 0) {
                return;
            }

            if (duration == 0) {
                if (moveAnimator != null) {
                    moveAnimator.cancel();
                }
                updateMove(0.0F);
            } else {
                ValueAnimator runningAnimator = moveAnimator;
                if (runningAnimator != null) {
                    runningAnimator.cancel();
                }

                moveAnimator = ValueAnimator.ofFloat(overlayLayout.getAlpha(), 0.0F).setDuration(duration);
                moveAnimator.addUpdateListener(animation -> onHideMoveUpdate(animation));
                moveAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        moveAnimator = null;

                    }
                });

                moveAnimator.start();
            }
        }

    }

    public void launcherClick() {
        if (null != contentView) {
            contentView.launcherClick();
        }
    }

    public abstract static class ScrollCallback {
        public abstract void scroll(float offsetPx);

        public abstract void endScroll();
    }

    public final void bindScrollCallback() {
        // Must run after overlayLayout exists. The callback reads screenWidth on each call, so
        // offsets stay correct after reattachOverlay changes the width.
        overlayLayout.setScrollCallback(new ScrollCallback() {
            @Override
            public void scroll(float offsetPx) {
                // offsetPx is a pixel offset. An offset of 0 means fully shown and the full width
                // means hidden. For example, 270 of 1080 gives 0.75.
                updateMove(1.0F - offsetPx / screenWidth);
            }

            @Override
            public void endScroll() {
                endMove();
            }
        });
    }

    public boolean rightIsShow() {
        return rightShowing;
    }

    /**
     * Stored on the layout, so it is lost with it. With no layout, the setter is ignored and the
     * getter reports false.
     */
    public final void setForceTouchable(boolean forceTouchable) {
        if (overlayLayout == null) {
            return;
        }
        overlayLayout.forceTouchable = forceTouchable;
    }

    public final boolean isForceTouchable() {
        if (overlayLayout == null) {
            return false;
        }
        return overlayLayout.forceTouchable;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        checkAutoCollect();
    }

    public final void checkAutoCollect() {
        //开关关闭后需要重置桌面，否则判断是否需要自动收纳

        if (!launcher.isWorkspaceLoading() && !RightUtils.isOpenSwitch() && RightUtils.getSwitchStateChange() == 2) {
            Log.e("devtag","need refresh launhcer usually cause by close this function");
            //关闭右屏后需要重置桌面
            dataManager.closeFunction(new DataManager.DeleteHidenApps() {
                @Override
                public void deleteHidenAppsSuccess() {//数据删除成功
                    ToastUtil.show(launcher,R.string.launcher_has_been_reset);
                    RightUtils.resetRightSp();
                    LauncherSettings.Settings.call(launcher.getContentResolver(),
                            "right_reset_launcher");

                }
            });
        }else if (!launcher.isWorkspaceLoading() && RightUtils.needDoAutoCollectTask()) {
            Log.e("devtag", "need delete icon by appcenter");
            // On first setup the data is initialized first and collection runs from that callback;
            // the return stops it from running a second time.
            if (RightUtils.isFirstSetUp()){
                //初次运行检查
                Log.e("devtag", "need delete icon by appcenter but appcenter no do first init");
                dataManager.firstInitData(launcher, new DataManager.FirstInitListener() {
                    @Override
                    public void firstInitSuccess() {
                        hideCommonNoUseApps();
                    }
                });
                return;
            }
            hideCommonNoUseApps();
        }
    }

    /**
     * On success, records the collection date, then removes each hidden app from the launcher
     * model. The user for each app is looked up from its stored serial number.
     */
    public final void hideCommonNoUseApps() {
        dataManager.addCommonNoUseAppToDb(launcher, new DataManager.HidenAppListener(){
            @Override
            public void hidenSuccess(List<HidenAppBean> value) {
                RightUtils.setAutoCollectTaskDate();
                ToastUtil.show(launcher,R.string.launcher_has_been_autocllect);
                Log.e("devtag","deleteIconByAppcenter value:"+value.size());
                if (value.size() > 0){
                    for(HidenAppBean appBean : value){
                        launcher.getModel().justForRightToRemove(appBean.pkgName, UserCache.INSTANCE.get(launcher).getmUserManager().getUserForSerialNumber(appBean.userSerialNumber));
                    }
                }
            }
        });
    }
}
