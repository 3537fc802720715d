/*
 * Holds one process-wide instance whose boolean LiveData starts as false; isInitLiveData is the
 * same object as isInit, exposed under the read-only LiveData type for observers.
 */
package com.tallalix.weather.source;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class InitLocationManager {

    public MutableLiveData<Boolean> isInit;
    public LiveData<Boolean> isInitLiveData;
    public static volatile InitLocationManager instance;

    public InitLocationManager(){
        isInit = new MutableLiveData<>(false);
        isInitLiveData = isInit;
    }

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once the instance
     * exists.
     */
    public static InitLocationManager getInstance() {
        if (instance == null) {
            synchronized (InitLocationManager.class) {
                if (instance == null) {
                    instance = new InitLocationManager();
                }
            }
        }
        return instance;
    }

}
