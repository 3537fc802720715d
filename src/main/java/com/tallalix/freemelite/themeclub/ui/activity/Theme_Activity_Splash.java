/*
 * Entry screen for the theme club. It requests media or storage permissions, then branches on
 * whether the user has accepted the protocol. If accepted, it initializes the protocol manager
 * when needed, loads an app-open ad whose callback calls launchThemeClub, and records the time. If
 * not, it shows a protocol dialog: agreeing launches, while cancelling or pressing back finishes
 * the activity. launchThemeClub forwards the intent's "themeclubtype" value to the Router and
 * finishes. A storage permission result with denials shows a dialog whose OK button also finishes
 * the activity.
 */
package com.tallalix.freemelite.themeclub.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallalix.commonxy.XyMainUtil;
import com.tallalix.commonxy.XySharePreference;
import com.tallalix.commonxy.dialog.XyMainDialog;
import com.tallalix.commonxy.view.XyMainView;
import com.tallalix.freemelite.common.Router;
import com.tallalix.freemelite.common.util.CommonPreferences;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.ThemeProtoManger;
import com.tallalix.freemelite.themeclub.common.RuntimePermissionRequest;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.common.util.DisplayUtil;
import com.tallalix.freemelite.themeclub.common.util.StatusBarUtil;
import com.tallalix.freemelite.themeclub.common.util.ThemeClubUtil;
import com.tallalix.launcher.googlead.AppOpenManager;

import java.util.ArrayList;
import java.util.List;

public class Theme_Activity_Splash extends BaseAppCompatActivity {

    public String className = Theme_Activity_Splash.class.getSimpleName();
    public RelativeLayout rootLayout;
    public AppOpenManager adManager;
    public RelativeLayout splashLayout;

    /**
     * Created only on the not-yet-accepted path, so it can be null; onDestroy checks for that.
     */
    public XyMainDialog protocolDialog;

    public boolean hasPendingAd = false;

    /**
     * True from onPause until the next onResume.
     */
    public boolean isPaused = false;

    /**
     * Holds the delayed finish posted by launchThemeClub; onDestroy clears it so it cannot run
     * after destruction.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the protocol check, so permissions are requested on every creation, whether
        // or not the protocol was accepted.
        requestPermissions();
        StatusBarUtil.StatusBarLightMode(this, true);
        adManager = new AppOpenManager();

        setContentView(R.layout.theme_activity_splash);

        splashLayout = findViewById(R.id.rl_splash_rl);
        rootLayout = findViewById(R.id.rl_splash_root);
        if (rootLayout != null) {
            // The top padding is the status bar height plus 2 px, so content starts below the
            // light-mode status bar.
            rootLayout.setPadding(0, DisplayUtil.getStatusHeight(this) + 2, 0, 0);
        }

        if (ThemeClubUtil.getFirstProtocolIsOK(this)) {
            // Guarded so that an already-initialized protocol manager is not initialized again on
            // later launches.
            if (!ThemeProtoManger.getInstance().isInit()) {
                ThemeProtoManger.getInstance().protoOk(getApplicationContext());
            }

            // Launching is handed to the ad manager's callback; when it fires depends on
            // AppOpenManager, and launchThemeClub guards against a finished activity.
            adManager.loadAd(this, () -> launchThemeClub());
            // Stores the current epoch time in milliseconds under the splash ad slot key, right
            // after the ad load is started.
            CommonPreferences.get().put("theme_splash_adslot_last_time", System.currentTimeMillis());
        } else {
            SpannableStringBuilder spannableStringBuilder = ThemeClubUtil.getSpannableStringBuilder(this);
            protocolDialog = new XyMainDialog(Theme_Activity_Splash.this, new XyMainUtil.Builder()
                    .content1(getResources().getString(R.string.themeclub_protocol_greet_text))
                    .content2(getResources().getString(R.string.theme_club_app_name))
                    .content3(getResources().getString(R.string.themeclub_protocol_introduction_text))
                    .icon(getDrawable(R.drawable.ic_app_theme))
                    .spann(spannableStringBuilder)
                    .viewInterface(new XyMainView.XyMainViewInterface() {
                        @Override
                        public void agree() {
                            // The dialog is cancelled before launching, because launchThemeClub
                            // finishes the activity and an open dialog would outlive its window.
                            protocolDialog.cancel();
                            launchThemeClub();
                        }

                        @Override
                        public void cancel() {
                            protocolDialog.cancel();
                            // The isFinishing check keeps finish from being called on an activity
                            // that is already closing.
                            if (!isFinishing()) {
                                finish();
                            }
                        }
                    })
                    .preferencesInterface(new XySharePreference.SharedPreferencesInterface() {
                        @Override
                        public boolean getXyValue() {
                            return ThemeClubUtil.getFirstProtocolIsOK(Theme_Activity_Splash.this);
                        }

                        @Override
                        public void setXyValue(boolean value) {
                            ThemeClubUtil.setFirstProtocolIsOK(Theme_Activity_Splash.this, value);
                            if (value) {
                                ThemeProtoManger.getInstance().protoOk(getApplicationContext());
                            }
                        }
                    })
                    .build());
            // The dialog's own buttons are looked up in its view so they can be relabelled with
            // this module's cancel and agree strings.
            TextView cancel = protocolDialog.getXyMainView().findViewById(R.id.cancel);
            TextView agree = protocolDialog.getXyMainView().findViewById(R.id.agree);

            cancel.setText(getResources().getString(R.string.discovery_cancel));
            agree.setText(getResources().getString(R.string.discovery_agree));
            protocolDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // This listener sees both the down and up events of the back key, so it can
                    // run twice; the isFinishing check limits finish to one call. Returning false
                    // leaves the event unconsumed, so the dialog's default handling still runs.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        protocolDialog.cancel();
                        if (!isFinishing()) {
                            finish();
                        }
                    }
                    return false;
                }
            });
            protocolDialog.show();
        }

    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending callback and message, including the delayed finish
        // from launchThemeClub.
        handler.removeCallbacksAndMessages(null);
        if (this.protocolDialog != null) {
            // Dismissed here so the dialog window is not left attached to a destroyed activity.
            this.protocolDialog.dismiss();
        }
        super.onDestroy();
    }

    public void launchThemeClub() {
        // Both the ad callback and the agree button lead here, so a call that arrives after the
        // activity is closing or destroyed returns without starting a second launch.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        int themeClubtype;
        if (getIntent() != null) {
            // Falls back to 0 when the extra is missing or there is no intent.
            themeClubtype = getIntent().getIntExtra("themeclubtype", 0);
        } else {
            themeClubtype = 0;
        }
        Router.startThemeClubActivity(this, themeClubtype, true);
        finish();

        // Posted after finish as a second attempt 100 ms later; it calls finish only if the
        // activity is not yet finishing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) finish();
            }
        }, 100);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case ThemeClubConfig.PermissionCode.STORAGE_REQUEST_CODE:
                List<String> deniedPermissions = new ArrayList<>();
                // permissions and grantResults are parallel arrays, so index i pairs each name
                // with its result; empty arrays give an empty denied list.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permissions[i]);
                    }
                }

                String permissionToDescriptionStr =
                        RuntimePermissionRequest.getPermissionGroupNameByPermissionName(deniedPermissions, this);
                // No dialog is shown when the helper returns null or an empty group name.
                if (!TextUtils.isEmpty(permissionToDescriptionStr)) {
                    showDialog(permissionToDescriptionStr, this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a light alert dialog. nameStr is wrapped in a green font tag, for example "Storage"
     * becomes a green "[Storage]". That text is inserted into the permissions string resource and
     * rendered as HTML. Pressing OK finishes the given activity.
     */
    public static void showDialog(String nameStr, final Activity context) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        String str = "<font color=\"#20A53B\"> [" + nameStr + "] </font>";
        localBuilder.setMessage(Html.fromHtml(context.getString(R.string.theme_permissions_tv, str)));
        localBuilder.setPositiveButton(context.getString(R.string.theme_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                context.finish();
            }
        });
        localBuilder.show();
    }

    public final void requestPermissions() {
        // Above S_V2 (API 32) the three granular media permissions are requested; on API 32 and
        // below, the read and write external storage permissions are requested instead.
        if (android.os.Build.VERSION.SDK_INT> Build.VERSION_CODES.S_V2) {
            RuntimePermissionRequest.checkPermission(this, ThemeClubConfig.PermissionCode.STORAGE_REQUEST_CODE,
                    new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO});
        } else {
            RuntimePermissionRequest.checkPermission(this, ThemeClubConfig.PermissionCode.STORAGE_REQUEST_CODE,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    // Back is ignored while the splash screen is shown
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        // Set on the first pause and never cleared, because onResume resets only isPaused, so it
        // stays true for the life of this instance.
        pausedOnce = true;
    }

    public boolean pausedOnce = false;

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on every resume, so isPaused reflects only the current pause state.
        isPaused = false;
    }
}
