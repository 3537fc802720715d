/*
 * Lazy singleton that holds location work back behind permission and initialization.
 * requestPermissionAndInitialize asks for fine and coarse location through PermissionX and calls
 * initialize when both are granted. initialize runs CustomInitializer discovery for the
 * location_launcher group. startLocation refuses to run until initialize has succeeded and
 * location is switched on, and starts positioning through LocationStateManager only when the
 * network is connected.
 */
package com.tallalix.freemelite.common.location;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.NetworkStateUtil;
import com.tallalix.utils.CustomInitializer;
import com.evvito.permissionx.PermissionResult;
import com.evvito.permissionx.PermissionX;

public class TallalixLocationManager {
    public static final String TAG = "TallalixLocationManager";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance, and
     * lock is taken only while instance is still null.
     */
    public static volatile TallalixLocationManager instance;
    public static final Object lock = new Object();
    public boolean initialized = false;
    /**
     * A full grant calls initialize and reports true; a partial grant, a denial or an exception
     * reports false. initialize catches its own exceptions, so true can arrive even when
     * initialization failed, and isInitialized shows the real outcome. callback may be null.
     */
    private void handlePermissionResult(FragmentActivity activity, ActivityResultCallback<Boolean> callback, PermissionResult result) {
        DebugUtil.debugLocationE(TAG, "requestPermissionAndInitialize permission onResult:" + result);
        try {
            if (result.isAllGranted()) {
                initialize(activity);
                if (callback != null) {
                    callback.onActivityResult(true);
                }
            } else {
                if (callback != null) {
                    callback.onActivityResult(false);
                }
            }
        } catch (Exception e) {
            DebugUtil.debugLocationE(TAG, "requestPermissionAndInitialize exception:" + e);
            if (callback != null) {
                callback.onActivityResult(false);
            }
        }
    }
    public static TallalixLocationManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new TallalixLocationManager();
                }
            }
        }
        return instance;
    }

    public boolean hasPermission(Context context) {
        return PermissionX.hasPermissions(context,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public synchronized void initialize(Context context) {
        try {
            // Set before discovery and cleared if discovery throws; each call runs discovery
            // again.
            initialized = true;
            Log.e(TAG, "zr_location initialize ");
            CustomInitializer.getInstance(context).discoverAndInitialize("location_launcher");
        } catch (Exception err) {
            initialized = false;
            Log.e(TAG, "zr_location initialize: err: " + err);
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void requestPermissionAndInitialize(FragmentActivity activity, String tip,
                                               ActivityResultCallback<Boolean> callback) {

        PermissionX.with(activity)
                .permissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .onRequestRationale(tip)
                .request(result -> handlePermissionResult(activity, callback, result));
    }

    /**
     * Returns true only when positioning was actually started, which needs initialization,
     * location switched on and a connected network.
     */
    public boolean startLocation(Context context) {
        if (!initialized) {
            DebugUtil.debugLocationE(TAG, "startLocation not initialized, return!!! ");
            return false;
        }

        if (!LocationUtil.isLocationEnable(context)) {
            DebugUtil.debugLocationE(TAG, "startLocation location is not enable, return!!! ");
            return false;
        }

        boolean isNetWorkEnable = NetworkStateUtil.isNetworkConnectedForSecurity(context);
        boolean isGpsEnable = false;

        if (isNetWorkEnable) {
            DebugUtil.debugLocationD(TAG, "startLocation isGpsEnable ");
            isGpsEnable = true ;
            // Always passes GPS_PROVIDER as the type and true as isFirstLocation.
            LocationStateManager.startPositioning(context, LocationManager.GPS_PROVIDER,true);
        }

        return isGpsEnable;
    }
}
