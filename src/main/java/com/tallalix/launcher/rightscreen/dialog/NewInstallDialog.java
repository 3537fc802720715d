/*
 * Bottom dialog announcing a newly installed app, with buttons to close it, to stop future
 * prompts, or to open the right-screen app center. The constructor resolves the app label. The
 * base class's onStart inflates the layout, then runs setupViews before setupContent. The static
 * isShow flag is set in show and cleared on dismissal or on button clicks, so callers can avoid
 * opening a second copy. setupContent also advances a stored display counter that decides when the
 * opt-out text appears.
 */
package com.tallalix.launcher.rightscreen.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.DDU.launcher.R;
import com.android.launcher3.Launcher;
import com.tallalix.launcher.TallalixLauncher;
import com.tallalix.launcher.rightscreen.utils.RightUtils;

public class NewInstallDialog extends RightBaseBottomDialog implements View.OnClickListener {

    /**
     * Static, so it reflects whichever instance was last shown or dismissed, not a per-instance
     * state.
     */
    public static boolean isShow;
    public TextView appNameText;
    public TextView noTipText;
    public ImageView closeIcon;
    public TextView contentText;
    public TextView toSeeText;
    public String appLabel;

    public NewInstallDialog(Context context, String pkgName) {
        super(context, R.layout.newintalltip_dialog_layout, true);

        // The label is resolved once, at construction. An unknown package does not fail: it gets a
        // fixed fallback label instead.
        try {
            appLabel = context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_META_DATA).loadLabel(context.getPackageManager()).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appLabel = "新应用";
        }
        // Dismissal by back key, outside touch or dismiss() all clear the flag, so the next
        // install can show a fresh dialog.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isShow = false;
            }
        });
    }

    public static boolean isShowDialog() {
        return isShow;
    }

    @Override
    public void setupContent() {
        //新安装应用的弹窗累计出现三次后显示不再提示
        contentText.setText(getContext().getString(R.string.install_complete_tip1));
        // This runs on every onStart, so each start counts as one showing. From a stored 0, the
        // first three showings save 1, 2 and 3, and the opt-out text is visible from the third
        // showing on.
        int times = RightUtils.getNewInstallTipDialogCount();
        times = times + 1;
        if (times >= 3) {
            noTipText.setVisibility(View.VISIBLE);
        }
        RightUtils.setNewInstallTipDialogCount(times);
        appNameText.setText(appLabel.concat(getContext().getString(R.string.install_complete)));
    }

    @Override
    public void setupViews() {
        appNameText = findViewById(R.id.tv_appname);
        noTipText = findViewById(R.id.tv_no_tip);
        closeIcon = findViewById(R.id.iv_close);
        contentText = findViewById(R.id.tv_content);
        toSeeText = findViewById(R.id.tv_tosee);

        closeIcon.setOnClickListener(this);
        noTipText.setOnClickListener(this);
        toSeeText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {//点击关闭
            dismiss();
        } else if (v.getId() == R.id.tv_no_tip) {//点击不再提示
            // RightLauncherClient checks this setting before creating the dialog, so saving false
            // stops later prompts.
            RightUtils.setNewInstallTipDialogShow(false);
            isShow=false;
            dismiss();
        } else if (v.getId() == R.id.tv_tosee) {//点击去查看 打开右屏应用中心
            isShow = false;
            // The cast requires the launcher found from this dialog's context to be the subclass
            // that offers showRightAppcenter.
            TallalixLauncher launcher = (TallalixLauncher)Launcher.getLauncher(getContext());
            launcher.showRightAppcenter();
            dismiss();
        }
    }

    @Override
    public void show() {
        isShow = true;
        super.show();
    }
}
