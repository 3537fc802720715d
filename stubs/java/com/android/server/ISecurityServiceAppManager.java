/*
 * Stand-in for the AIDL interface of the security guard companion app's app manager service
 * (com.zhuoyi.security.service.service.SecurityServiceAppManager). Only the calls this app makes;
 * the proxy sends them over the binder it was given.
 */
package com.android.server;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISecurityServiceAppManager extends IInterface {
    String DESCRIPTOR = "com.android.server.ISecurityServiceAppManager";

    void setApplicationEnabledSetting(String packageName, int newState, int flags) throws RemoteException;

    void setComponentEnabledSetting(String packageName, String className, int newState, int flags) throws RemoteException;

    abstract class Stub extends Binder implements ISecurityServiceAppManager {
        static final int TRANSACTION_setApplicationEnabledSetting = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_setComponentEnabledSetting = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISecurityServiceAppManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ISecurityServiceAppManager) {
                return (ISecurityServiceAppManager) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_setApplicationEnabledSetting:
                    data.enforceInterface(DESCRIPTOR);
                    setApplicationEnabledSetting(data.readString(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setComponentEnabledSetting:
                    data.enforceInterface(DESCRIPTOR);
                    setComponentEnabledSetting(data.readString(), data.readString(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ISecurityServiceAppManager {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void setApplicationEnabledSetting(String packageName, int newState, int flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeInt(newState);
                    data.writeInt(flags);
                    mRemote.transact(TRANSACTION_setApplicationEnabledSetting, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setComponentEnabledSetting(String packageName, String className, int newState, int flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeString(className);
                    data.writeInt(newState);
                    data.writeInt(flags);
                    mRemote.transact(TRANSACTION_setComponentEnabledSetting, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
