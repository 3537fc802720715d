/*
 * Keeps a static list of weakly held hot-word callbacks and passes a hot-word result to each live
 * one in registration order. register adds a callback once and unregister removes it; since the
 * list is static, all instances share the same registrations.
 */
package com.tallalix.freemelite.common.searchbox.subject;

import com.tallalix.freemelite.common.searchbox.callback.HotwordsResponseCallback;
import com.tallalix.freemelite.common.searchbox.model.SearchResponsePayload;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HotwordsResponseSubject {

    /**
     * Cleared references stay in the list and are skipped on dispatch.
     */
    public static List<WeakReference<HotwordsResponseCallback>> callbacks = new ArrayList<>();

    public void handleGetHotwordsSuccessful(List<SearchResponsePayload.DataBean.SearchHotwordsBean> payload) {
        for (WeakReference<HotwordsResponseCallback> reference : callbacks) {
            if (reference != null) {
                HotwordsResponseCallback callback = reference.get();
                if (callback != null) {
                    // An exception from one callback is printed, and the remaining callbacks still
                    // get the payload.
                    try {
                        callback.onGetHotwordsSuccessful(payload);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void register(HotwordsResponseCallback callback) {
        // WeakReference compares by identity, so match on the referent
        for (WeakReference<HotwordsResponseCallback> existing : callbacks) {
            if (existing != null && existing.get() == callback) {
                return;
            }
        }
        callbacks.add(new WeakReference<HotwordsResponseCallback>(callback));
    }

    /**
     * Removes every entry that matches the callback, not just the first; a null argument drops all
     * cleared references, since their get() returns null.
     */
    public void unregister(HotwordsResponseCallback callback) {
        Iterator<WeakReference<HotwordsResponseCallback>> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            WeakReference<HotwordsResponseCallback> reference = iterator.next();
            if (reference != null && reference.get() == callback) {
                iterator.remove();
            }
        }
    }
}
