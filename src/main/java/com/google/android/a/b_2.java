/*
 * Server-side Binder base that registers itself under the given descriptor in the constructor.
 * onTransact sends system codes to Binder and checks the interface token on user codes. It then
 * hands the call to a(), which subclasses override to decode the request and return true when they
 * handled the code.
 */
package com.google.android.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import remote.RemoteInterface;

public class b_2 extends Binder implements IInterface {

    public static RemoteInterface a;

    public b_2(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    /**
     * The default handles nothing, so any code not taken by a subclass reports false to the Binder
     * framework.
     */
    public boolean a(int code, Parcel data) throws RemoteException {
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean isSuccess = false;
        // Codes above the user range go to Binder; user codes must carry this interface's token.
        if (code > 0xFFFFFF) {
            isSuccess = super.onTransact(code, data, reply, flags);
        } else {
            // enforceInterface throws SecurityException when the caller's token differs, so a()
            // only sees user requests carrying this descriptor.
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        if (!isSuccess) {
            isSuccess = this.a(code, data);
        }
        return isSuccess;
    }
}
