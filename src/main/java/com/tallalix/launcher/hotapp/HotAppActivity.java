/*
 * Base activity that records each live subclass instance on the shared StackManager stack. It
 * pushes in onCreate and removes in onDestroy, so subclasses must call super in both.
 */
package com.tallalix.launcher.hotapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import androidx.annotation.Nullable;

public class HotAppActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StackManager.getInstance().activityStack.push(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StackManager.getInstance().activityStack.remove(this);
    }
}
