/*
 * Consent screen built from an XyMainView showing welcome, title and detail strings plus a privacy
 * text. Agree sets RESULT_OK with the launching intent, runs the onAgreed hook, calls the agree
 * callback held in ProtoEventConfig if one is set, and finishes. Cancel finishes and clears that
 * callback. The hot_app_xy_switch preference stores consent, and storing true through setXyValue
 * runs protoOk to start the update, push-control, analytics and ad components.
 */
package com.tallalix.launcher.hotapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;

import androidx.core.view.WindowCompat;
import androidx.databinding.DataBindingUtil;
import androidx.startup.AppInitializer;

import com.tallalix.commonxy.XyMainUtil;
import com.tallalix.commonxy.XySharePreference;
import com.tallalix.commonxy.XySpanStyle;
import com.tallalix.commonxy.view.XyMainView;
import com.tallalix.freemelite.common.AnalyticsInitializer;
import com.tallalix.freemelite.common.R;
import com.tallalix.freemelite.common.ad.TallalixAdManager;
import com.tallalix.freemelite.common.databinding.ActivityHotAppTipBinding;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.CommonPreferences;
import com.tallalix.utils.CustomInitializer;
import com.tallalix.utils.Logcat;

public class HotAppTipActivity extends HotAppActivity {
    public static final String FOLDER_VIEW_ID = "folder_view_id";
    public ActivityHotAppTipBinding binding;

    /**
     * Static, so it outlives any one instance; finish resets it to null.
     */
    public static View mClickView;
    /**
     * Static so that both setXyValue here and HotAppXyActivity.agree can call it. It runs the
     * launcher_update, launcher_pushControl and launcher_ad_base groups and analytics, then the ad
     * manager with the application context.
     */
    public static void protoOk(Context context) {
        Logcat.d("Launcher.Recommend", "CustomFolderUtils protoOk.");
        CustomInitializer.getInstance(context).discoverAndInitialize("launcher_update");
        CustomInitializer.getInstance(context).discoverAndInitialize("launcher_pushControl");
        AppInitializer.getInstance(context).initializeComponent(AnalyticsInitializer.class);
        CustomInitializer.getInstance(context).discoverAndInitialize("launcher_ad_base");
        TallalixAdManager.initalize(context.getApplicationContext());
    }

    /**
     * Stores the callback in ProtoEventConfig's single static slot, replacing any earlier one.
     */
    public static void injectAgreeEvent(ProtoEventInterface protoEventInterface) {
        ProtoEventConfig.injectAgreeEvent(protoEventInterface);
    }

    public static void unInjectAgreeEvent() {
        ProtoEventConfig.unInjectAgreeEvent();
    }

    /**
     * Only the fourth part gets a click span, which opens the fixed privacy-policy page; the first
     * three stay plain.
     */
    public final SpannableStringBuilder buildPrivacyText(Context context) {
        SpannableString spannable_1 = new SpannableString(context.getResources().getString(R.string.hotapp_xy_content1));
        SpannableString spannable_2 = new SpannableString(context.getResources().getString(R.string.hotapp_xy_content2));
        SpannableString spannable_3 = new SpannableString(context.getResources().getString(R.string.hotapp_xy_content3));
        SpannableString spannable_4 = new SpannableString(context.getResources().getString(R.string.hotapp_xy_content4));
        spannable_4.setSpan(XySpanStyle.clickSpan(context, "https://privacy.example/app/privacyPolicy.html"), 0, spannable_4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(spannable_1);
        spannableStringBuilder.append(spannable_2);
        spannableStringBuilder.append(spannable_3);
        spannableStringBuilder.append(spannable_4);
        return spannableStringBuilder;
    }

    public final void initMainView() {
        SpannableStringBuilder stringBuilder = buildPrivacyText(this);

        XyMainUtil xy = new XyMainUtil.Builder()
                .content1(getString(R.string.hotapp_xy_wellcome))
                .content2(getString(R.string.hotapp_xy_title))
                .content3(getString(R.string.hotapp_xy_detail))
                .spann(stringBuilder)
                .viewInterface(new XyMainView.XyMainViewInterface() {
                    @Override
                    public void cancel() {
                        // Finishes first, then clears the callback, so getAgreeEvent returns null
                        // until a new one is injected.
                        finish();
                        unInjectAgreeEvent();
                    }

                    @Override
                    public void agree() {
                        Intent intent = getIntent();
                        // The folder view id defaults to -1 when absent and is only logged; the
                        // intent itself is returned unchanged as the result.
                        int extra = intent.getIntExtra(FOLDER_VIEW_ID, -1);
                        DebugUtil.debugRecommendE("TAG", "agree intent = " + intent + ", viewId=" + extra);
                        setResult(RESULT_OK, intent);
                        onAgreed();
                        // The callback receives the application context rather than this activity.
                        if (ProtoEventConfig.getAgreeEvent() != null) {
                            ProtoEventConfig.getAgreeEvent().onAgree(HotAppTipActivity.this.getApplicationContext());
                        }
                        finish();
                    }
                })
                .preferencesInterface(new XySharePreference.SharedPreferencesInterface() {
                    @Override
                    public boolean getXyValue() {
                        // Consent reads as false when the key has never been written.
                        return CommonPreferences.get().getBoolean("hot_app_xy_switch", false);
                    }

                    @Override
                    public void setXyValue(boolean switchValue) {
                        CommonPreferences.get().put("hot_app_xy_switch", switchValue);
                        // Only storing true starts components; storing false just updates the
                        // preference.
                        if (switchValue) {
                            protoOk(getApplicationContext());
                        }
                    }
                }).build();

        // Added to the bound root after init, so onCreate must already have set binding.
        com.tallalix.commonxy.view.XyMainView xyMainView = new com.tallalix.commonxy.view.XyMainView(this);
        xyMainView.init(xy);
        ((android.view.ViewGroup) binding.getRoot()).addView(xyMainView);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish path, including agree and cancel.
        mClickView = null;
    }

    /**
     * Empty hook, called on agree after setResult and before the agree callback, for subclasses to
     * override.
     */
    public void onAgreed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hot_app_tip);
        // Draws edge to edge with a transparent navigation bar and light-appearance status and
        // navigation bars, which use dark icons.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        WindowCompat.getInsetsController(getWindow(), binding.getRoot()).setAppearanceLightNavigationBars(true);
        WindowCompat.getInsetsController(getWindow(), binding.getRoot()).setAppearanceLightStatusBars(true);
        initMainView();
    }
}
