/*
 * Shows a web page in a WebView and records whether the user accepts or rejects it, storing the
 * choice through XySharePreference under the key named by the launching intent. Intent extras
 * (URL, tip text, preference name, show-more flag) are read by loadIntentData on create and again
 * on every new intent. Rejecting opens a bottom confirmation dialog; confirming stores false,
 * notifies the static callback and finishes. finish removes the preferences entry for spName and
 * clears the static callback, so both must be set again before each launch.
 */
package com.tallalix.commonxy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.tallalix.commonxy.R;
import com.tallalix.commonxy.XySharePreference;
import com.tallalix.commonxy.dialog.CommonDialog;
import com.tallalix.commonxy.dialog.XyDissAgreeBottomView;

public class XyDetailActivity extends AppCompatActivity {
    public static final String XY_URL = "xy_url";
    public static final String TIP_TEXT = "tip_text";
    public static final String SP_NAME = "sp_name";
    public static final String IS_SHOWMORE = "isShowMore";
    public interface DissAgreeBottomViewInterface {
        void agree();
        void cancel();
    }
    /**
     * Static, so it is shared by every instance and outlives the activity until finish sets it
     * back to null.
     */
    public static DissAgreeBottomViewInterface dissAgreeBottomViewInterface;
    public static DissAgreeBottomViewInterface getDissAgreeBottomViewInterface() {
        return dissAgreeBottomViewInterface;
    }
    public static void setDissAgreeBottomViewInterface(DissAgreeBottomViewInterface dissAgreeBottomViewInterface) {
        XyDetailActivity.dissAgreeBottomViewInterface = dissAgreeBottomViewInterface;
    }
    public String tipText;
    /**
     * Lets the anonymous dialog view read the activity's spName as it is when the button is
     * pressed.
     */
    public static String getSpName(XyDetailActivity xyDetailActivity) {
        return xyDetailActivity.spName;
    }
    public String spName;

    /**
     * Registers a preferences handler under spName; finish later asks XySharePreference to remove
     * the entry for that same name.
     */
    public static void setPreferences(Context context, String spName, XySharePreference.SharedPreferencesInterface preferencesInterface) {
        XySharePreference.getINSTANCE(context).setPreferences(spName, preferencesInterface);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xy_detail);

        ((WebView)findViewById(R.id.webview)).setWebViewClient(new WebViewClient(){
            // Returning false lets this WebView load clicked links itself instead of handing them
            // to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        ((WebView)findViewById(R.id.webview)).getSettings().setJavaScriptEnabled(true);
        ((WebView)findViewById(R.id.webview)).getSettings().setDomStorageEnabled(true);

        // Runs after the WebView client and settings are set, so the first URL loads with
        // JavaScript and DOM storage on.
        loadIntentData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent inside loadIntentData sees the new extras.
        setIntent(intent);
        loadIntentData();
    }

    public final void loadIntentData() {
        Intent intent = getIntent();
        View moreTv = findViewById(R.id.more);
        spName = intent.getStringExtra(SP_NAME);
        // The "more" view is shown only when the stored value for spName is true.
        if (XySharePreference.getINSTANCE(this).getValue(spName)) {
            moreTv.setVisibility(View.VISIBLE);
        } else {
            moreTv.setVisibility(View.GONE);
        }
        // The extra defaults to true, so only an explicit false overrides the stored value; stored
        // true plus extra false ends with the view GONE.
        if (!intent.getBooleanExtra(IS_SHOWMORE, true)) {
            moreTv.setVisibility(View.GONE);
        }
        loadWebUrl(intent.getStringExtra(XY_URL));
        // Read after the page starts loading; it is used only when disagree builds the dialog.
        tipText = intent.getStringExtra(TIP_TEXT);
    }

    public final void loadWebUrl(String url) {
        WebView webView = findViewById(R.id.webview);
        webView.loadUrl(url);
    }

    public void disagree(View view) {
        // The two flags place the dialog at the bottom and keep the soft keyboard hidden.
        new CommonDialog(this, new XyDissAgreeBottomView(this, tipText) {
            @Override
            public void agree() {
                // Writes false before dismissing, so the callback and finish run with the
                // rejection already stored.
                XySharePreference.getINSTANCE(XyDetailActivity.this).setValue(false, getSpName(XyDetailActivity.this));
                dismiss();
                if (getDissAgreeBottomViewInterface() != null) {
                    getDissAgreeBottomViewInterface().agree();
                }
                // Avoids calling finish a second time if the activity is already finishing.
                if (!XyDetailActivity.this.isFinishing()) {
                    XyDetailActivity.this.finish();
                }
            }

            @Override
            public void cancel() {
                dismiss();
                if (getDissAgreeBottomViewInterface() != null) {
                    getDissAgreeBottomViewInterface().cancel();
                }
            }
        }, true, false).show();
    }
    public void agree(View view) {
        XySharePreference.getINSTANCE(this).setValue(true, spName);
        finish();
    }

    public void finish(View view) {
        finish();
    }

    public void rootClick(View view) {
        findViewById(R.id.smview).setVisibility(View.GONE);
    }

    public void clickMore(View view) {
        findViewById(R.id.smview).setVisibility(View.VISIBLE);
    }

    @Override
    public void finish() {
        // A null or empty name skips removal.
        if (!TextUtils.isEmpty(spName)) {
            XySharePreference.getINSTANCE(this).removePreferences(spName);
        }
        if (dissAgreeBottomViewInterface != null) {
            dissAgreeBottomViewInterface = null;
        }
        super.finish();
    }
}
