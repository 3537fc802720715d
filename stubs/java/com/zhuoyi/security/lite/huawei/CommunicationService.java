/*
 * Stand-in for the account service of the security-guard companion app (com.tallalix.secureguard,
 * action com.tallalix.secureguard.ACTION_ABOUT_ACOUNT_NEW). Its sign-in (Huawei ID, WeChat) and
 * billing are not rebuilt: nobody is signed in and nobody is VIP. A login or logout therefore ends
 * with every registered client hearing "not logged in"; membership requests answer "no membership".
 * It declares the functions it supports (hasListener and logout) in its meta-data and in support().
 */
package com.zhuoyi.security.lite.huawei;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CommunicationService extends Service {
    public static final String PACKAGE = "com.tallalix.secureguard";
    public static final String ACTION = "com.tallalix.secureguard.ACTION_ABOUT_ACOUNT_NEW";
    /** unionvip.support.functions: 1 hasListener, 4 logout, 5 WeChat sign-in channel. */
    public static final String SUPPORTED_FUNCTIONS = "1,4,5";
    public static final String SERVER_URL = "https://vip-server.example/api/v1/unionVip/getServerDate";
    public static final int SERVER_VERSION = 1;
    /** requestReceiveVip's answer when nobody is signed in. */
    public static final long RECEIVE_VIP_NOT_LOGGED_IN = -1L;

    private final Map<String, ICommunicationListener> listeners = new ConcurrentHashMap<>();

    /** The service entry of the companion's manifest. */
    public static ServiceInfo serviceInfo() {
        ServiceInfo info = new ServiceInfo();
        info.packageName = PACKAGE;
        info.name = CommunicationService.class.getName();
        info.exported = true;
        info.enabled = true;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.applicationInfo.enabled = true;
        info.metaData = new Bundle();
        info.metaData.putString("unionvip.support.functions", SUPPORTED_FUNCTIONS);
        return info;
    }

    public static ComponentName component() {
        return new ComponentName(PACKAGE, CommunicationService.class.getName());
    }

    public static IntentFilter intentFilter() {
        return new IntentFilter(ACTION);
    }

    private final ICommunicationServer.Stub binder = new ICommunicationServer.Stub() {
        @Override
        public void checkLoginStatus() throws RemoteException {
            for (ICommunicationListener listener : listeners.values()) listener.notifyLoginInfo(null);
        }

        @Override
        public String getServerUrl() {
            return SERVER_URL;
        }

        @Override
        public int getServerVersion() {
            return SERVER_VERSION;
        }

        @Override
        public boolean hasListener(String pkg) {
            return pkg != null && listeners.containsKey(pkg);
        }

        @Override
        public boolean iSSecurityIsNetConnect(String vipPkg) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo active = cm == null ? null : cm.getActiveNetworkInfo();
            return active != null && active.isConnected();
        }

        @Override
        public void login(String data) throws RemoteException {
            // the sign-in screens are not here: the login ends without an account
            for (ICommunicationListener listener : listeners.values()) listener.notifyLoginInfo(null);
        }

        @Override
        public void logout(String data) throws RemoteException {
            for (ICommunicationListener listener : listeners.values()) {
                listener.notifyLoginInfo(null);
                listener.notifyUserAndDeviceMealExpire(null);
            }
        }

        @Override
        public boolean needShowVipDialog(String vipPkg) {
            return false; // support(3) is off: the client keeps its own dialog throttle
        }

        @Override
        public void registerCallBack(String vipPkg, int clientSdkVersion, ICommunicationListener callback) {
            if (vipPkg != null && callback != null) listeners.put(vipPkg, callback);
        }

        @Override
        public void requestDeviceMealExpireInfo(String vipPkg) throws RemoteException {
            ICommunicationListener listener = listener(vipPkg);
            if (listener != null) listener.notifyUserAndDeviceMealExpire(null);
        }

        @Override
        public void requestGivingTryOutInfo(String vipPkg) throws RemoteException {
            ICommunicationListener listener = listener(vipPkg);
            if (listener != null) listener.notifyGivingTryOutInfo(false);
        }

        @Override
        public void requestLocalHuaweiOpenId(String vipPkg) throws RemoteException {
            ICommunicationListener listener = listener(vipPkg);
            if (listener != null) listener.notifyServerStringData("requestLocalHuaweiOpenId", null);
        }

        @Override
        public void requestLoginInfo(String vipPkg) throws RemoteException {
            ICommunicationListener listener = listener(vipPkg);
            if (listener != null) listener.notifyLoginInfo(null);
        }

        @Override
        public void requestMealExpireInfo(String vipPkg) throws RemoteException {
            ICommunicationListener listener = listener(vipPkg);
            if (listener != null) listener.notifyUserAndDeviceMealExpire(null);
        }

        @Override
        public void requestReceiveVip(String vipPkg) throws RemoteException {
            ICommunicationListener listener = listener(vipPkg);
            if (listener != null) listener.notifyServerLongData("requestReceiveVip", RECEIVE_VIP_NOT_LOGGED_IN);
        }

        @Override
        public boolean support(int flag) {
            return flag == 1 || flag == 4; // hasListener, logout
        }

        @Override
        public void unregisterCallBack(String vipPkg, ICommunicationListener callback) {
            if (vipPkg != null) listeners.remove(vipPkg, callback);
        }
    };

    private ICommunicationListener listener(String vipPkg) {
        return vipPkg == null ? null : listeners.get(vipPkg);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
