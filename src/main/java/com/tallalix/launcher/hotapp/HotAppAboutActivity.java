/*
 * Builds the about page of the hot apps feature in code: a padded vertical layout with a
 * description followed by two tappable links. Each link opens WebActivity with a url read from
 * CommonPreferences under its own key. When nothing is stored under that key, a bundled string
 * resource supplies the url.
 */
package com.tallalix.launcher.hotapp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.DDU.launcher.R;
import com.tallalix.freemelite.common.util.CommonPreferences;
import com.tallalix.lite.ui.activity.WebActivity;

/**
 * About hot apps: what the feature does, with the user agreement and privacy policy it was agreed
 * under.
 */
public class HotAppAboutActivity extends HotAppActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.hotapp_xy_title);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // One dimension pads all four sides of the page.
        int padding = getResources().getDimensionPixelSize(R.dimen.toobar_padding_start);
        root.setPadding(padding, padding, padding, padding);

        TextView detail = new TextView(this);
        detail.setText(R.string.hotapp_xy_detail);
        root.addView(detail);
        root.addView(pageLink(R.string.hotapp_xy_content2, "agreement_url", R.string.common_user_protopage_url));
        root.addView(pageLink(R.string.hotapp_xy_content4, "privacy_url", R.string.common_privacy_page_url));
        setContentView(root);
    }

    /** A stored url takes precedence over the bundled page, as in the launcher's About. */
    private TextView pageLink(int label, String urlKey, int defaultUrl) {
        TextView link = new TextView(this);
        link.setText(label);
        // Adds 24 pixels above and below each link to separate it from its neighbours and enlarge
        // its tap area; left and right padding are set to zero.
        link.setPadding(0, link.getPaddingTop() + 24, 0, 24);
        link.setOnClickListener(v -> {
            Intent intent = new Intent(this, WebActivity.class);
            // The url is looked up when the link is tapped, not when the page is built, so a value
            // stored while the page is open is the one opened.
            intent.putExtra("web_url", CommonPreferences.get().getString(urlKey, getString(defaultUrl)));
            startActivity(intent);
        });
        return link;
    }
}
