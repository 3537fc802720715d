/*
 * Makes text spans: a bold StyleSpan, and clickable spans whose tap starts XyDetailActivity with
 * the url, tip text and show-more flag as extras. The shorter clickSpan overloads all end in the
 * four-argument one, filling in an empty tip text and true for show-more when these are not given.
 */
package com.tallalix.commonxy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.tallalix.commonxy.activity.XyDetailActivity;

public class XySpanStyle {

    public static StyleSpan boldSpan() {
        return new StyleSpan(Typeface.BOLD);
    }

    public static Object clickSpan(Context context, String url) {
        return clickSpan(context, url, "");
    }

    public static Object clickSpan(Context context, String url, String tipText) {
        return clickSpan(context, url, tipText, true);
    }

    public static Object clickSpan(Context context, String url, boolean isShowMore) {
        return clickSpan(context, url, "", isShowMore);
    }

    /**
     * The span keeps the given context; the intent adds no FLAG_ACTIVITY_NEW_TASK, so the context
     * must be one that can start an activity, such as an Activity.
     */
    public static Object clickSpan(Context context, String url, String tipText, boolean isShowMore) {

        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, XyDetailActivity.class);
                intent.putExtra("xy_url", url);
                intent.putExtra("tip_text", tipText);
                intent.putExtra("isShowMore", isShowMore);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); // 不显示超链接的下划线
                // The color is read from the context's resources each time the span is drawn.
                ds.setColor(context.getColor(R.color.xy_system_color));
            }
        };
    }
}
