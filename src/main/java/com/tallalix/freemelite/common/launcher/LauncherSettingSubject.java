/*
 * Relays launcher setting changes to at most one callback, held weakly so the registrant can still
 * be garbage-collected; a later register replaces the earlier one.
 */
package com.tallalix.freemelite.common.launcher;

import java.lang.ref.WeakReference;

public class LauncherSettingSubject {

    public static WeakReference<LauncherSettingCallback> callbackRef;

    public static void handleLauncherSettingChanged(String key){
        if(callbackRef != null){
            LauncherSettingCallback callback = callbackRef.get();
            if(callback != null){
                callback.onLauncherSettingChanged(key);
            }
        }
    }

    public static void register(LauncherSettingCallback callback){
        if(callback != null){
            callbackRef = new WeakReference<>(callback);
        }
    }

    /**
     * Clears the referent but keeps the reference, so later changes find no callback and are
     * dropped until register is called again.
     */
    public static void unRegister(){
        if(callbackRef != null){
            callbackRef.clear();
        }
    }
}
