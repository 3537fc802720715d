/*
 * Callback that completes a Task when the remote service answers with app set ID data.
 */
package com.google.android.gms.internal.appset;

import androidx.annotation.Nullable;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzo extends zze {
    final TaskCompletionSource zza;

    /**
     * The owner argument is not stored; only the completion source is kept.
     */
    public zzo(zzp owner, TaskCompletionSource source) {
        zza = source;
    }

    @Override
    public final void zzb(Status status, @Nullable com.google.android.gms.appset.zzc appSetIdData) {
        AppSetIdInfo result;
        // Null data yields a null result. TaskUtil then sets that result on success, or fails the
        // task with an ApiException built from a non-success status.
        if (appSetIdData != null) {
            result = new AppSetIdInfo(appSetIdData.zzb(), appSetIdData.zza());
        } else {
            result = null;
        }
        TaskUtil.setResultOrApiException(status, result, zza);
    }
}
