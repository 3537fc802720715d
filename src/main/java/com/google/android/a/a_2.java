/*
 * Client-side proxy around a remote IBinder. a() obtains a request Parcel already stamped with the
 * interface token b, and callers write their arguments into it. They then pass it to b() for a
 * call that waits for a reply, or to c() for a one-way call. Both recycle the request Parcel, so
 * it must not be touched after the call.
 */
package com.google.android.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 implements IInterface {

    public final IBinder a;

    public final String b;

    public a_2(IBinder binder, String descriptor) {
        this.a = binder;
        this.b = descriptor;
    }

    public final Parcel a() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(b);
        return parcel;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }

    /** Sends a two-way transaction, recycling the request and returning the reply. */
    public final Parcel b(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            a.transact(code, data, reply, 0);
            // readException rethrows any exception the remote side wrote at the head of the reply,
            // so a returned Parcel is already positioned past that header; the caller owns it and
            // must recycle it.
            reply.readException();
        } catch (RuntimeException e) {
            // The reply never reaches the caller on this path, so it is released here before the
            // exception propagates.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    /** Sends a one-way transaction and recycles the request. */
    public final void c(int code, Parcel data) throws RemoteException {
        try {
            // Flag 1 is FLAG_ONEWAY, so transact returns without waiting and no reply Parcel is
            // passed.
            a.transact(code, data, null, 1);
        } finally {
            data.recycle();
        }
    }
}
