/*
 * Keeps one process-wide Messenger link to a bound service and sends it messages that carry
 * Intents. A send only works after onServiceConnected has stored the remote Messenger and set
 * bound. Until then, each send method only starts binding and drops its message, so the first send
 * after start-up delivers nothing. Once unBindMessager clears the connection, bindMessager does
 * nothing.
 */
package com.tallalix.launcher.lock.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public class LauncherForLockUtils {
    public static LauncherForLockUtils instance;
    public Messenger messenger;
    public boolean bound;
    public static final String LAUNCHER_NAME = "com.DDU.launcher";
    /**
     * Lazily creates the shared instance. The first call must run on a thread with a Looper,
     * because replyMessenger's Handler uses the no-argument constructor.
     */
    public static LauncherForLockUtils getInstance() {
        if (instance == null) {
            synchronized (LauncherForLockUtils.class) {
                if (instance == null) {
                    instance = new LauncherForLockUtils();
                }
            }
        }
        return instance;
    }

    public static boolean isLauncherCallLeftScreen(Context context) {
        return LAUNCHER_NAME.equals(context.getApplicationContext().getPackageName());
    }

    /**
     * Attached as replyTo on every message, but its handler only does the default, so replies from
     * the service are ignored.
     */
    public Messenger replyMessenger = new Messenger(new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    });

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Storing the remote Messenger and setting bound lets the send methods get past their
            // early return.
            messenger =new Messenger(iBinder);
            bound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            messenger = null;
            bound = false;
        }
    };

    public void bindMessager(Context context) {
        // Binding is asynchronous, so bound stays false until onServiceConnected runs. After
        // unBindMessager has set serviceConnection to null, this method does nothing.
        if (serviceConnection != null && context != null) {
            Intent intent = new Intent();
            intent.setPackage("com.android.systemui");
            intent.setAction("com.tallalix.negativepage.MessengerService.Action");
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * 发出退出消息
     */
    public void sendExitMsg(Context context) {
        // When not yet connected, this starts binding and returns, so the message is lost and the
        // caller has to send again later.
        if (!bound) {
            bindMessager(context);
            return;
        }
        try {
            Message exitMessage = Message.obtain(null,
                    2);
            exitMessage.replyTo = replyMessenger;
            if (bound) {
                messenger.send(exitMessage);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void sendMsg(Context context, Intent intent){
        if (!bound) {
            bindMessager(context);
            return;
        }
        try {
            Message msg = Message.obtain(null,
                    1);
            Bundle bundle = new Bundle();
            msg.setData(bundle);
            // Across processes, Message.obj must be Parcelable. An Intent is, so the caller's
            // Intent travels as obj while the data Bundle stays empty.
            msg.obj = intent;
            msg.replyTo = replyMessenger;
            if (bound) {
                messenger.send(msg);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void sendMsgWithJumpJson(Context context, String jJson, int jsonType) {
        if (!bound) {
            bindMessager(context);
            return;
        }
        try {
            // Builds an explicit Intent for an activity in the calling app's own package, with the
            // jump JSON and its type as extras. FLAG_ACTIVITY_NEW_TASK is required when an
            // activity is started from a non-activity context.
            ComponentName jumpCenterComponentName = new ComponentName(context.getPackageName(), "com.tallalix.widget.newspage.v3.lock.JumpCenterActivity");
            Intent jumpCenterIntent;
            jumpCenterIntent = new Intent();
            jumpCenterIntent.setComponent(jumpCenterComponentName);
            jumpCenterIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Bundle bundle = new Bundle();
            jumpCenterIntent.putExtra("jumpJson", jJson);
            jumpCenterIntent.putExtra("jsonType", jsonType);

            Message msg = Message.obtain(null,
                    1);
            msg.setData(bundle);
            msg.obj = jumpCenterIntent;
            msg.replyTo = replyMessenger;
            if (bound) {
                messenger.send(msg);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    public void unBindMessager(Context context) {
        if (context != null && serviceConnection != null) {
            // Unbinds and nulls serviceConnection, so a second call does nothing and this instance
            // can no longer bind.
            context.unbindService(serviceConnection);
            serviceConnection = null;
        }
    }
}
