/*
 * Builds span objects for styled text: a bold StyleSpan, and a ClickableSpan that draws its text
 * in a fixed color without underline and, when tapped, opens WebActivity with the url and title as
 * extras.
 */
package com.tallalix.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.tallalix.lite.ui.activity.WebActivity;

public class NewXySpanStyle {

    public static StyleSpan boldSpan() {
        return new StyleSpan(Typeface.BOLD);
    }

    public static Object clickSpan(Context context, String url) {
        // Sends an empty title as the WEB_TITLE_KEY extra.
        return clickSpan(context, url, "");
    }

    /**
     * Clicking opens WebActivity with url as the "web_url" extra and title as
     * "WEB_TITLE_KEY".
     */
    public static Object clickSpan(final Context context, final String url, String title) {
        // The span keeps a reference to context for as long as the text holding it lives.
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("web_url", url);
                intent.putExtra("WEB_TITLE_KEY", title);
                // NEW_TASK lets startActivity work when context is not an Activity, such as the
                // application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#22C580"));
            }
        };
    }
}
