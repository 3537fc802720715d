/*
 * Lazily created singleton holding the activity stack. Double-checked locking on the class, with a
 * volatile field, means concurrent first calls create one instance.
 */
package com.tallalix.launcher.hotapp;

import android.app.Activity;

import java.util.Stack;

public class StackManager {
    public static volatile StackManager instance;
    public Stack<Activity> activityStack = new Stack<>();
    public static StackManager getInstance() {
        if (instance == null) {
            synchronized (StackManager.class) {
                if (instance == null) {
                    instance = new StackManager();
                }
            }
        }
        return instance;
    }
}
