package com.ixvirex.unionvipfusionclientlib.receiver

import android.content.BroadcastReceiver

/** Receiver of the companion's and the system's broadcasts (see CommunicationManager.vipReceiver). */
abstract class ServiceReceiver : BroadcastReceiver()
