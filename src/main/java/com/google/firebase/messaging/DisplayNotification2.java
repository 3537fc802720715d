/*
 * Builds and posts a notification from NotificationParams, with an optional image.
 * handleNotification starts the image download on networkIoExecutor before building the
 * notification, so the two overlap. applyImage then waits a bounded time for the bitmap and sets
 * it as large icon and big picture. A failed or late download leaves the notification without the
 * image, and it is posted either way.
 */
package com.google.firebase.messaging;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Shows the notification part of a message. firebase-messaging shows it by itself only while the app
 * is in the background; MyFirebaseMsgService gets the message in the foreground and shows it here,
 * whatever the app's state.
 */
class DisplayNotification2 {
    private static final String TAG = "FirebaseMessaging";
    /** How long to wait for the notification's image before showing it without. */
    private static final int IMAGE_DOWNLOAD_TIMEOUT_SECONDS = 5;

    private final Context context;
    private final NotificationParams params;
    private final ExecutorService networkIoExecutor;

    DisplayNotification2(Context context, NotificationParams params, ExecutorService networkIoExecutor) {
        this.context = context;
        this.params = params;
        this.networkIoExecutor = networkIoExecutor;
    }

    /** Posts the notification; true when it was posted. */
    boolean handleNotification() {
        ImageDownload imageDownload = null;
        // With no image URL, or one for which ImageDownload.create gives null, nothing is
        // downloaded and the notification has text only.
        String imageUrl = params.getString(Constants.MessageNotificationKeys.IMAGE_URL);
        if (imageUrl != null) {
            imageDownload = ImageDownload.create(imageUrl);
            if (imageDownload != null) {
                imageDownload.start(networkIoExecutor);
            }
        }
        CommonNotificationBuilder.DisplayNotificationInfo info =
                CommonNotificationBuilder.createNotificationInfo(context, params);
        if (imageDownload != null) {
            applyImage(info.notificationBuilder, imageDownload);
        }
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(info.tag, info.id, info.notificationBuilder.build());
        return true;
    }

    private void applyImage(NotificationCompat.Builder builder, ImageDownload imageDownload) {
        try {
            // Tasks.await blocks the calling thread for up to IMAGE_DOWNLOAD_TIMEOUT_SECONDS and
            // throws when called on the main thread.
            Bitmap bitmap = Tasks.await(imageDownload.getTask(), IMAGE_DOWNLOAD_TIMEOUT_SECONDS,
                    TimeUnit.SECONDS);
            builder.setLargeIcon(bitmap);
            // bigLargeIcon(null) drops the large icon from the expanded view, where the big
            // picture already shows the same bitmap.
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap)
                    .bigLargeIcon(null));
        } catch (ExecutionException e) {
            Log.w(TAG, "Failed to download image: " + e.getCause());
        } catch (InterruptedException e) {
            // Restoring the interrupt flag keeps the interruption visible to the caller; the
            // notification is still posted without the image.
            imageDownload.close();
            Thread.currentThread().interrupt();
        } catch (TimeoutException e) {
            Log.w(TAG, "Failed to download image in time, showing notification without it");
            // The download is closed because its result is no longer awaited.
            imageDownload.close();
        }
    }
}
