/*
 * Shows a loading screen until the current user's storage is unlocked, then marks the launcher
 * unlocked, starts the home intent and closes. onCreate either finishes at once when the user is
 * already unlocked, or registers a receiver for ACTION_USER_UNLOCKED; onResume checks the unlock
 * state again each time the screen returns. All paths end in finishLoading, which can run more
 * than once, so its unregister step tolerates a receiver that is absent.
 */
package com.tallalix.launcher

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Process
import android.os.UserManager
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.DDU.launcher.R
import com.android.quickstep.OverviewComponentObserver
import kotlinx.coroutines.launch

class LoadingActivity : FragmentActivity() {
    /**
     * Created lazily so the same instance is the one registered and later unregistered.
     */
    val userUnlockedReceiver: UserUnlockedReceiver by lazy { UserUnlockedReceiver() }

    inner class UserUnlockedReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            Log.e("wfh", "UserUnlockedReceiver:" + intent.action)
            if (Intent.ACTION_USER_UNLOCKED == intent.action) {
                finishLoading()
            }
        }
    }

    fun finishLoading() {
        // The receiver may not be registered; failures are ignored.
        try {
            unregisterReceiver(userUnlockedReceiver)
        } catch (ignored: Throwable) {
        }

        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed first; the
        // unlocked flag is set before the home intent starts.
        lifecycleScope.launch {
            TallalixLauncher.setUserUnlocked(true)
            OverviewComponentObserver.startHomeIntentSafely(applicationContext, null)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.launcher_loading2)
        Log.e("wfh", "UserUnlockedReceiver:" + intent.action)

        if (!applicationContext.getSystemService(UserManager::class.java)!!
                .isUserUnlocked(Process.myUserHandle())
        ) {
            registerReceiver(userUnlockedReceiver, IntentFilter(Intent.ACTION_USER_UNLOCKED).apply {
                priority = Int.MAX_VALUE
            })
        } else {
            finishLoading()
        }
    }

    override fun onDestroy() {
        try {
            // finishLoading may already have unregistered the receiver, or it was never
            // registered.
            unregisterReceiver(userUnlockedReceiver)
        } catch (ignored: Throwable) {
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (applicationContext.getSystemService(UserManager::class.java)!!
                .isUserUnlocked(Process.myUserHandle())
        ) {
            finishLoading()
        }
    }
}
