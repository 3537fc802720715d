package com.tallalix.healthcontrol.external.mode.remote

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

/** Writes the health control client's HTTP log under the HC_NETWORK tag. */
class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Log.i("HC_NETWORK", message)
    }
}
