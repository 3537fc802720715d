/*
 * Shows the inherited detail screen with the view whose id is more hidden, both on creation and
 * whenever the running instance receives a new intent.
 */
package com.tallalix.swipedownsearch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tallalix.commonxy.activity.XyDetailActivity;
import com.tallalix.swipedownsearch.R;

public class CommonWebViewActivity extends XyDetailActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.more).setVisibility(View.GONE);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Repeated here because a reused instance takes new intents without passing through
        // onCreate again.
        findViewById(R.id.more).setVisibility(View.GONE);
    }


}
