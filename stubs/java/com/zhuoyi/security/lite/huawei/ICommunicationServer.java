/*
 * Stand-in for the binder interface of the security-guard companion app (com.tallalix.secureguard),
 * whose AIDL is not served anywhere. Only the members the VIP library calls, in the form the
 * library's IServiceWrapper implements. The companion runs in this process here (see
 * CommunicationService), so asInterface hands back the local object.
 */
package com.zhuoyi.security.lite.huawei;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ICommunicationServer extends IInterface {

    void checkLoginStatus() throws RemoteException;

    String getServerUrl() throws RemoteException;

    int getServerVersion() throws RemoteException;

    boolean hasListener(String pkg) throws RemoteException;

    boolean iSSecurityIsNetConnect(String vipPkg) throws RemoteException;

    void login(String data) throws RemoteException;

    void logout(String data) throws RemoteException;

    boolean needShowVipDialog(String vipPkg) throws RemoteException;

    void registerCallBack(String vipPkg, int clientSdkVersion, ICommunicationListener callback) throws RemoteException;

    void requestDeviceMealExpireInfo(String vipPkg) throws RemoteException;

    void requestGivingTryOutInfo(String vipPkg) throws RemoteException;

    void requestLocalHuaweiOpenId(String vipPkg) throws RemoteException;

    void requestLoginInfo(String vipPkg) throws RemoteException;

    void requestMealExpireInfo(String vipPkg) throws RemoteException;

    void requestReceiveVip(String vipPkg) throws RemoteException;

    boolean support(int flag) throws RemoteException;

    void unregisterCallBack(String vipPkg, ICommunicationListener callback) throws RemoteException;

    abstract class Stub extends Binder implements ICommunicationServer {
        public static final String DESCRIPTOR = "com.zhuoyi.security.lite.huawei.ICommunicationServer";

        protected Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The companion's binder as this interface, or null when it is no such binder. */
        public static ICommunicationServer asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ICommunicationServer ? (ICommunicationServer) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
