/*
 * Privacy-policy screen. A web view loads a fixed policy page. An optional more icon shows an
 * overlay, and rootClick hides it. Agree stores hot_app_xy_switch as true, calls the
 * ProtoEventConfig callback, runs HotAppTipActivity.protoOk and finishes. Disagree asks for
 * confirmation in a bottom CommonDialog; confirming stores false, opens the home screen and
 * finishes the tracked activities through removeAll.
 */
package com.tallalix.launcher.hotapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tallalix.freemelite.common.R;
import com.tallalix.freemelite.common.databinding.ActivityHotAppXyBinding;
import com.tallalix.freemelite.common.util.CommonPreferences;

import java.util.Stack;

public class HotAppXyActivity extends HotAppActivity {
    public static final String SHOW_RIGHT_ICON = "show_right_icon";
    public ActivityHotAppXyBinding binding;

    public final void loadPrivacyPage() {
        binding.webview.loadUrl("https://privacy.example/app/privacyPolicy.html");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hot_app_xy);
        loadPrivacyPage();
        updateRightIcon();
    }

    public void finish(View view) {
        finish();
    }

    public final void updateRightIcon() {
        Intent intent = getIntent();
        // When the extra is absent, the icon is shown.
        boolean showRightIcon = intent.getBooleanExtra(SHOW_RIGHT_ICON, true);
        if (showRightIcon) {
            binding.more.setVisibility(View.VISIBLE);
        } else {
            binding.more.setVisibility(View.GONE);
        }
    }


    public void clickMore(View view) {
        binding.smview.setVisibility(View.VISIBLE);
    }

    public void rootClick(View view) {
        binding.smview.setVisibility(View.GONE);
    }

    public void agree(View view) {
        CommonPreferences.get().put("hot_app_xy_switch", true);
        // Unlike HotAppTipActivity, it passes this activity as the Context.
        if (ProtoEventConfig.getAgreeEvent() != null){
            ProtoEventConfig.getAgreeEvent().onAgree(this);
        }
        HotAppTipActivity.protoOk(getApplicationContext());
        finish();
    }

    public void disagree(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.hotapp_dissagree_bottomview, null);
        // Ok stores false and goes home. Cancel uses the listener's no-op default. The dialog
        // closes in both cases.
        Dialog dialog = new CommonDialogBuilder().setContentView(contentView).setShowSoftInput(false).setIsBottom(true).setOnClickEventListener(new CommonDialog.OnClickEventListener() {
            @Override
            public void onClickOk(CommonDialog dialog) {
                CommonPreferences.get().put("hot_app_xy_switch", false);
                Intent intent1 = new Intent(Intent.ACTION_MAIN);
                // NEW_TASK with CATEGORY_HOME brings up the home screen as its own task before the
                // tracked activities are finished.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent1);
                removeAll();
            }
        }).create(this);
        dialog.show();
    }

    /**
     * Finishes at most five activities, newest first. Each pass finishes the current activity,
     * drops it from the stack, and pops the next one while i < 4 and the stack is not empty.
     * Example: with C on top of B on top of A, passes 0, 1 and 2 finish C, B and A.
     */
    public void removeAll() {
        Stack<Activity> stack = StackManager.getInstance().activityStack;
        Activity activity = stack.pop();
        for (int i = 0; i < 5; i++) {
            if (activity != null) {
                activity.finish();
                StackManager.getInstance().activityStack.remove(activity);
                if (i < 4 && !StackManager.getInstance().activityStack.isEmpty()) {
                    activity = StackManager.getInstance().activityStack.pop();
                }
            }
        }
    }
}
