/*
 * Gets location fixes from the platform LocationManager and publishes each one as an app-scoped
 * broadcast that LocationReceiver stores. androidx.startup calls create, which caches the context
 * and LocationManager, configures the provider Criteria and registers this object with
 * LocationStateManager. startPositioning and stopPositioning therefore need create to have run
 * first. startPositioning checks permission, the location setting, the network and a best
 * provider. It then posts a one-off read of the last known location and subscribes the listener
 * for ongoing updates. Each fix is also written unencrypted under weather_loc before it is
 * broadcast.
 */
package com.tallalix.freemelite.common.location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.startup.Initializer;

import androidx.annotation.NonNull;

import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.CommonPreferences;
import com.tallalix.freemelite.common.util.NetworkStateUtil;

import java.util.Collections;
import java.util.List;

public class OverseaLocationManager implements OnLocationStateListener ,Initializer<OverseaLocationManager> {
    public LocationManager locationManager;
    public Criteria criteria = new Criteria();
    public Context context;
    /**
     * Handles each update from requestLocationUpdates exactly as the last-known read in
     * startPositioning does.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            if(location != null){
                DebugUtil.e("wfh", "onLocationChanged ："+
                        location.getLongitude()+"#"+location.getLatitude());
                // Longitude comes first, joined by #, for example 121.47#31.23.
                CommonPreferences.get().put("weather_loc",location.getLongitude()+"#"+location.getLatitude());
                dispatchLocation(OverseaLocationManager.this, location.getLatitude(),location.getLongitude());
            }
        }
    };

    /**
     * Only coordinates are attached, so the receiver's stored city and province stay as they were.
     * setPackage limits delivery to this app. Before create sets context, nothing is sent.
     */
    public final void broadcastLocation( double latitude, double longitude) {
        Intent intent = new Intent();
        intent.putExtra(LocationReceiver.LATITUDE_TAG, latitude);
        intent.putExtra(LocationReceiver.LONGITUDE_TAG, longitude);
        intent.setAction(LocationReceiver.LOCATION_SUCCESSFUL_ACTON);

        if (context !=null) {
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // No other initializer has to run before create.
        return Collections.emptyList();
    }

    @Override
    public void startPositioning(Context context,String type, boolean isFirstLocation) {
        // Either fine or coarse permission is enough; the method returns only when both are
        // denied.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED) {
            return; // 如果没有权限
        }

        // Relies on locationManager having been set in create.
        boolean locationEnable = LocationManagerCompat.isLocationEnabled(locationManager);
        if (!locationEnable) {
            DebugUtil.e("wfh", "location disable");
            return; // 没有开启位置
        }

        boolean isNetWorkEnable = NetworkStateUtil.isNetworkConnectedForSecurity(context);
        if (!isNetWorkEnable) {
            DebugUtil.e("wfh", "network disable");
            return; // 没有网络
        }

        // With enabledOnly true, only enabled providers that match criteria are considered, and
        // null means none qualified.
        String bestProvider = locationManager.getBestProvider(criteria, true);
        DebugUtil.e("wfh", "bestProvider :" + bestProvider);
        if (bestProvider == null) {
            return;
        }

        // Reads the cached position off the calling thread so a fix can be reported before the
        // first update arrives; permission is checked again inside the task before the read.
        AsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED) {
                    return; // 如果没有权限
                }
                Location location = getLocationManager(OverseaLocationManager.this).getLastKnownLocation(bestProvider);
                if (location != null) {
                    CommonPreferences.get().put("weather_loc",location.getLongitude()+"#"+location.getLatitude());
                    dispatchLocation(OverseaLocationManager.this, location.getLatitude(),location.getLongitude());
                }
            }
        });

        // Updates come at most every 1000 ms and only after a move of 3000 metres. Without a
        // Looper argument they are delivered on the calling thread's Looper, so the caller must
        // have one.
        locationManager.requestLocationUpdates(bestProvider, 1000, 3000, locationListener);
    }

    /**
     * Static bridges the anonymous classes use to reach this instance; dispatchLocation just
     * forwards to broadcastLocation.
     */
    public static void dispatchLocation(OverseaLocationManager overseaLocationManager, double latitude, double longitude){
        overseaLocationManager.broadcastLocation(latitude, longitude);
    }

    public static LocationManager getLocationManager(OverseaLocationManager overseaLocationManager){
        return overseaLocationManager.locationManager;
    }

    @Override
    public void stopPositioning() {
        // Removes the listener added in startPositioning.
        locationManager.removeUpdates(locationListener);
    }


    @NonNull
    @Override
    public OverseaLocationManager create(@NonNull Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Fine overall accuracy is asked for together with low power and no cost; getBestProvider
        // in startPositioning chooses a provider by these settings.
        criteria.setAccuracy(Criteria.ACCURACY_FINE);//高精度
        criteria.setAltitudeRequired(false);//不要求海拔
        criteria.setBearingRequired(false);//不要求方位
        criteria.setCostAllowed(false);//不允许有话费
        criteria.setSpeedRequired(false);//不要求速度
        criteria.setPowerRequirement(Criteria.POWER_LOW);//低功耗
        criteria.setBearingAccuracy(Criteria.ACCURACY_LOW);
        criteria.setHorizontalAccuracy(Criteria.ACCURACY_LOW);
        criteria.setVerticalAccuracy(Criteria.ACCURACY_LOW);

        // Each create call registers again, and LocationStateManager does not filter duplicates.
        LocationStateManager.registerListener(this);
        return this;
    }
}
