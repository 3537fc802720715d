/*
 * Extension function in the Firebase messaging package that forwards to populateSendMessageIntent.
 */
package com.google.firebase.messaging

import android.content.Intent

fun RemoteMessage.populateSendMessageIntent2(intent: Intent) {
    populateSendMessageIntent(intent)
}
