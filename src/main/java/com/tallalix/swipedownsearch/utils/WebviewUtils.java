package com.tallalix.swipedownsearch.utils;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tallalix.swipedownsearch.newview.NestScrollWebview;
import com.tallalix.swipedownsearch.newview.getdata.AdUtils;

/**
 * Sets up the web result view. URL is the web search prefix the keyword is appended to; the
 * search config (webUrl) replaces it.
 */
public class WebviewUtils {
    public static String URL = "https://m.baidu.com/s?word=";

    public WebviewUtils() {
    }

    /**
     * Pages open inside the view; once a page is loaded, the elements of the configured class
     * (AdUtils.getJsClassName, the page's ad block) are hidden.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void setWeb(NestScrollWebview webview, Context context) {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        final String jsClassName = AdUtils.getJsClassName(context);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String scheme = request.getUrl().getScheme();
                // http(s) stays in the view; other schemes are left to the system.
                if ("http".equals(scheme) || "https".equals(scheme)) {
                    return false;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.evaluateJavascript("(function(){var list=document.getElementsByClassName('"
                        + jsClassName.replace("'", "") + "');for(var i=0;i<list.length;i++){list[i].style.display='none';}})()", null);
            }
        });
    }
}
