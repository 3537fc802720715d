/*
 * Stand-in for the callback interface of the security-guard companion app (com.tallalix.secureguard):
 * the companion reports login and membership changes to each registered client through it. Only the
 * members the VIP library's UnionVipChangeListener implements.
 */
package com.zhuoyi.security.lite.huawei;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ICommunicationListener extends IInterface {

    void notifyLoginInfo(String loginInfo) throws RemoteException;

    void notifyServerStringData(String key, String data) throws RemoteException;

    void notifyServerLongData(String key, long data) throws RemoteException;

    void notifyMealExpire(String mealExpireInfo) throws RemoteException;

    void notifyGivingTryOutInfo(boolean result) throws RemoteException;

    void notifyUserAndDeviceMealExpire(String mealExpireInfo) throws RemoteException;

    void notifyAllMealExpire(String mealExpireInfo) throws RemoteException;

    abstract class Stub extends Binder implements ICommunicationListener {
        public static final String DESCRIPTOR = "com.zhuoyi.security.lite.huawei.ICommunicationListener";

        protected Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
