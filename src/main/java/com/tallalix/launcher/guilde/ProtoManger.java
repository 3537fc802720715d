/*
 * Builds a styled agreement text from string resources, consumes a one-shot secure-setting flag,
 * and starts the analytics, weather, ad and Firebase components. One eagerly created instance is
 * shared through getInstance. getSpannableStringBuilder is static and needs only a Context for its
 * resources. hasDoBootWizard and protoOk keep no state of their own, so the caller decides when
 * each runs.
 */
package com.tallalix.launcher.guilde;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.startup.AppInitializer;

import com.DDU.launcher.R;
import com.tallalix.freemelite.common.AnalyticsInitializer;
import com.tallalix.launcher.googlead.GoogleAdUtils;
import com.tallalix.utils.CustomInitializer;
import com.tallalix.utils.NewXySpanStyle;
import com.google.firebase.FirebaseApp;

public class ProtoManger {
    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    public static final ProtoManger instance = new ProtoManger();

    public static ProtoManger getInstance() {
        return instance;
    }

    public static String DDU_SERVICE_LAUNCHER_EN = "ddu_service_launcher_en";
    public static String KEY_DDU_SERVICE_NEWSPAGE = "ddu_service_newspage_en";
    public static String KEY_DDU_SERVICE_SEARCH = "ddu_service_search_en";
    /**
     * Joins ten resource strings in order. Parts 2, 4 and 6 are bold over their full length. Parts
     * 8 and 10 carry click spans for the URLs read from common_user_protopage_url and
     * common_privacy_page_url. SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from growing over text
     * inserted at its edges. Appending a SpannableString copies its spans into the builder. A
     * missing resource id throws before anything is returned.
     */
    public static SpannableStringBuilder getSpannableStringBuilder(Context context){
        SpannableString spannable_1 = new SpannableString(context.getResources().getString(R.string.themeclub_protocol_text_1));
        SpannableString spannable_2 = new SpannableString(context.getResources().getString(R.string.themeclub_protocol_text_2));
        spannable_2.setSpan(NewXySpanStyle.boldSpan(), 0, spannable_2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannable_3 = new SpannableString(context.getResources().getString(R.string.themeclub_protocol_text_3));
        SpannableString spannable_4 = new SpannableString(context.getResources().getString(R.string.themeclub_protocol_text_4));
        spannable_4.setSpan(NewXySpanStyle.boldSpan(), 0, spannable_4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannable_5 = new SpannableString(context.getResources().getString(R.string.themeclub_protocol_text_5));
        SpannableString spannable_6 = new SpannableString(context.getResources().getString(R.string.themeclub_protocol_text_6));
        spannable_6.setSpan(NewXySpanStyle.boldSpan(), 0, spannable_6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannable_7 = new SpannableString(context.getResources().getString(R.string.themeclub_protocol_text_7));
        SpannableString spannable_8 = new SpannableString(context.getResources().getString(R.string.about_legal_notices));
        spannable_8.setSpan(NewXySpanStyle.clickSpan(context, context.getString(R.string.common_user_protopage_url)), 0, spannable_8.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannable_9 = new SpannableString(context.getResources().getString(R.string.and));
        SpannableString spannable_10 = new SpannableString(context.getResources().getString(R.string.about_privacy_policy_notices));
        spannable_10.setSpan(NewXySpanStyle.clickSpan(context, context.getString(R.string.common_privacy_page_url)), 0, spannable_10.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(spannable_1);
        spannableStringBuilder.append(spannable_2);
        spannableStringBuilder.append(spannable_3);
        spannableStringBuilder.append(spannable_4);
        spannableStringBuilder.append(spannable_5);
        spannableStringBuilder.append(spannable_6);
        spannableStringBuilder.append(spannable_7);
        spannableStringBuilder.append(spannable_8);
        spannableStringBuilder.append(spannable_9);
        spannableStringBuilder.append(spannable_10);
        return spannableStringBuilder;
    }
    /**
     * Treats the setting as a one-shot flag. It returns true only when the value is 1 and the app
     * holds WRITE_SECURE_SETTINGS; in that case it first writes 0 back. A missing setting reads as
     * 0. A value of 1 without the permission returns false and stays unchanged. Example: with the
     * value 1 and the permission granted, the first call returns true and the next returns false.
     */
    public boolean hasDoBootWizard(Context context,String settingKey){
        boolean doprocess=false;
        ContentResolver resolver = context.getContentResolver();
        final boolean wizardComplete = Settings.Secure.getInt(resolver,
                settingKey, 0) == 1;
        if (wizardComplete) {
            int permissionState = context.getPackageManager()
                    .checkPermission("android.permission.WRITE_SECURE_SETTINGS",
                            context.getPackageName());
            if (permissionState == PackageManager.PERMISSION_GRANTED){
                Settings.Secure.putInt(context.getContentResolver(), settingKey, 0);
                doprocess=true;
            }
        }
        return  doprocess;
    }
    /**
     * Starts four components in sequence from the application: the analytics initializer through
     * androidx.startup, the components registered under launcher_weather, ads, then Firebase.
     */
    public void protoOk(Application application) {
        AppInitializer.getInstance(application).initializeComponent(AnalyticsInitializer.class);
        CustomInitializer.getInstance(application).discoverAndInitialize("launcher_weather");
        GoogleAdUtils.initAds(application);
        FirebaseApp.initializeApp(application);
    }
}
