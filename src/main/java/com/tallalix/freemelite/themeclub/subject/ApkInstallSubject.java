/*
 * Keeps a list of install observers and forwards each install result, with its package name and
 * state, to every non-null entry in registration order. The list is static, so all instances share
 * one set of observers.
 */
package com.tallalix.freemelite.themeclub.subject;

import com.tallalix.freemelite.themeclub.observer.ApkInstallObserver;

import java.util.ArrayList;
import java.util.List;

public class ApkInstallSubject {

    public static List<ApkInstallObserver> observers = new ArrayList<>();

    public void register(ApkInstallObserver observer) {
        if (observer != null) {
            observers.add(observer);
        }
    }

    public void unregister(ApkInstallObserver observer) {
        if (observer != null && observers.contains(observer)) {
            observers.remove(observer);
        }
    }

    public void handleApkInstallSuccess(String packageName, boolean state) {
        for (ApkInstallObserver observer : observers) {
            if (observer != null) {
                observer.apkInstallState(packageName, state);
            }
        }
    }
}
