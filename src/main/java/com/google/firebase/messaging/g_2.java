package com.google.firebase.messaging;

import java.util.concurrent.ExecutorService;

/**
 * Executors for the message service, from firebase-messaging's own factory.
 */
final class g_2 {
    private g_2() {}

    /** A new executor for network work (the notification image download); the caller shuts it down. */
    static ExecutorService f() {
        return FcmExecutors.newNetworkIOExecutor();
    }
}
