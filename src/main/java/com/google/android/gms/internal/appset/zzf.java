/*
 * Binder callback through which a remote service delivers a call status together with app set ID
 * data, which may be null.
 */
package com.google.android.gms.internal.appset;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

public interface zzf extends IInterface {
    void zzb(Status status, @Nullable com.google.android.gms.appset.zzc appSetIdData) throws RemoteException;
}
