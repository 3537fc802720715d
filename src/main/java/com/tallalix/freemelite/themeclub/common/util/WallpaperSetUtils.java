/*
 * Applies a wallpaper on a background thread and reports the result on the main thread.
 * setWallpaperTask stores the caller's progress view in viewRef and runs setWallpaperBlocking on
 * the io scheduler. It then passes the boolean result to finishSetWallpaper, which relaunches the
 * theme screen, refreshes the mine-wallpaper view, closes the progress view, recycles the bitmap
 * and shows a toast. setWallpaperForDevice first turns the source into an in-memory JPEG stream
 * through openWallpaperStream and bitmapToStream. It then uses either the N-level setStream with a
 * target flag, a reflective lock-screen call, or the plain home-screen setStream. When a path is
 * given it takes priority over the bitmap.
 */
package com.tallalix.freemelite.themeclub.common.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.DeviceInfoUtil;
import com.tallalix.freemelite.common.util.ToastUtil;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.ThemeClubRouter;
import com.tallalix.freemelite.themeclub.observer.ISetWallpaperProgressView;
import com.tallalix.freemelite.themeclub.subject.MineWallpaperSubject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/**
 * Applies a wallpaper from a path or a bitmap. The API it uses depends on the platform level and
 * on DeviceInfoUtil.isTallalixOs().
 */
public class WallpaperSetUtils {
    /**
     * Written by setWallpaperTask and read by handleSetResult. Because the reference is weak, a
     * destroyed activity's view can be collected while the set runs; get then returns null and
     * only a log line is written.
     */
    public static WeakReference<ISetWallpaperProgressView> viewRef;

    /**
     * Called on the main thread by setWallpaperTask's success and error consumers.
     */
    public static void finishSetWallpaper(Context context, Bitmap bitmap, boolean isSuccess) {
        handleSetResult(context, bitmap, isSuccess);
    }

    /**
     * Blocks the calling thread, which is why setWallpaperTask calls it only from the io
     * scheduler; type is a WallpaperManager FLAG_* value.
     */
    public static boolean setWallpaperBlocking(Context context, String path, Bitmap bitmap, int type) {
        return setWallpaperForDevice(context, path, bitmap, type);
    }

    /**
     * Sets only the home wallpaper through the one-argument setStream. A non-null path wins over
     * the bitmap and is streamed without decoding; the path may be an asset URL, a content URI or
     * a file path.
     */
    public static boolean setSystemWallpaper(Context context, String path, Bitmap bitmap) {
        WallpaperManager wm = WallpaperManager.getInstance(context.getApplicationContext());
        if (path != null) {
            InputStream inputStream = null;
            try {
                if (path.startsWith("file:///android_asset/wallpapers/")) {
                    String[] strings = path.split("/");
                    inputStream = context.getAssets().open("wallpapers/" + strings[5]);
                    if (inputStream != null) {
                        wm.setStream(inputStream);
                    }
                } else {
                    if (path.startsWith("content://")) {
                        inputStream = context.getContentResolver().openInputStream(Uri.parse(path));
                    } else {
                        File file = new File(path);
                        if (file.exists()) {
                            inputStream = new FileInputStream(file);
                        }
                    }
                    wm.setStream(inputStream);
                }
                // Reached only when nothing threw; any IOException, including
                // FileNotFoundException for a content URI, falls to return false after finally
                // closes the stream.
                return true;
            } catch (FileNotFoundException e) {
                DebugUtil.debugThemeE("WallpaperSetUtils", "applyLauncher e = " + e);
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return false;
        }

        // Bitmap branch, taken only when path is null.
        try {
            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            // Asks for a wallpaper the same size as the bitmap; this is skipped when the bitmap is
            // already recycled.
            if (!bitmap.isRecycled()) {
                wm.suggestDesiredDimensions(bitmap.getWidth(), bitmap.getHeight());
            }

            // Re-encodes at JPEG quality 100 into memory, so any transparency is dropped and
            // setStream reads bytes rather than the Bitmap.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bao);
            ByteArrayInputStream bis = new ByteArrayInputStream(bao.toByteArray());
            BufferedInputStream bfi = new BufferedInputStream(bis);
            wm.setStream(bfi);
            bao.close();
            bfi.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Must run on the main thread because it touches views and shows toasts. The router launch and
     * view refresh happen whether or not the set succeeded. The bitmap is recycled here, so
     * callers must not use it afterwards.
     */
    public static void handleSetResult(Context context, Bitmap bitmap, boolean isSuccess) {
        ThemeClubRouter.launch(context);

        new MineWallpaperSubject().handleUpdataMineWallpaperView(true);
        ISetWallpaperProgressView view = viewRef.get();
        if (view == null) {
            DebugUtil.debugThemeE("WallpaperSetUtils", "onPostExecute,the activity is destroy, and gc");
        } else {
            view.closeProgress();
        }

        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        if (isSuccess) {
            ToastUtil.show(context, context.getString(R.string.themeclub_set_wallpaper_succeed));
        } else {
            ToastUtil.show(context, context.getString(R.string.themeclub_set_wallpaper_failure));
        }
    }

    /**
     * On N and above, type goes straight to setStreamForN. On older isTallalixOs devices,
     * FLAG_LOCK sets only the lock screen and FLAG_SYSTEM sets only home. Any other value sets
     * home first and sets the lock screen only if home succeeded; for example FLAG_SYSTEM |
     * FLAG_LOCK is 3, matches neither, and takes that last branch. Older devices of other kinds
     * always set home only.
     */
    public static boolean setWallpaperForDevice(Context context, String path, Bitmap bitmap, int type) {
        // Built once up front and null if decoding failed; the home-only branches ignore it and
        // re-read path or bitmap.
        InputStream inputStream = openWallpaperStream(context, path, bitmap);
        boolean suc = false;
        try {
            // setStreamForN rethrows its errors as an IOException, so a failure leaves suc false.
            if (WallpaperUtils.ATLEAST_N) {
                setStreamForN(context, inputStream, null, true, type);
                suc = true;
            } else if (DeviceInfoUtil.isTallalixOs()) {
                if (type == WallpaperManager.FLAG_LOCK) {
                    suc = setLockScreenForTallalixOs(context, inputStream);
                } else if (type == WallpaperManager.FLAG_SYSTEM) {
                    suc = setSystemWallpaper(context, path, bitmap);
                } else {
                    // The home set reads path or bitmap itself, so inputStream is still unread
                    // when the lock-screen call below consumes it.
                    suc = setSystemWallpaper(context, path, bitmap);
                    if (suc) {
                        suc = setLockScreenForTallalixOs(context, inputStream);
                    }
                }
            } else {
                suc = setSystemWallpaper(context, path, bitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // setLockScreenForTallalixOs may already have closed this stream. Closing a
            // ByteArrayInputStream again has no effect.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return suc;
    }

    /**
     * Turns any source into an in-memory JPEG. A non-empty path (asset URL, content URI or file)
     * is decoded to a Bitmap and re-encoded; an empty path encodes the given bitmap instead. It
     * returns null when the file is absent, a step throws, or decoding yields nothing. The source
     * stream is closed in finally, which does not affect the returned stream because its bytes are
     * already in memory.
     */
    public static InputStream openWallpaperStream(Context mContext, String mPath, Bitmap mBitmap) {
        InputStream inputStream = null;
        if (!TextUtils.isEmpty(mPath)) {
            try {
                if (mPath.startsWith("file:///android_asset/wallpapers/")) {
                    String[] strings = mPath.split("/");
                    inputStream = mContext.getAssets().open("wallpapers/" + strings[5]);
                    // decodeStream returns null for data it cannot decode, and bitmapToStream then
                    // returns null.
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    return bitmapToStream(bitmap);
                } else if (mPath.startsWith("content://")) {
                    inputStream = mContext.getContentResolver().openInputStream(Uri.parse(mPath));
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    return bitmapToStream(bitmap);
                } else {
                    File file = new File(mPath);
                    if (file.exists()) {
                        inputStream = new FileInputStream(file);
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        return bitmapToStream(bitmap);
                    }
                    return null;
                }
            } catch (Exception e) {
                DebugUtil.debugThemeE("WallpaperSetUtils", "getInputStream e = " + e);
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        } else {
            DebugUtil.debugTheme("WallpaperSetUtils", "handleBitmap ========== ");
            return bitmapToStream(mBitmap);
        }
    }

    /**
     * Compresses to JPEG quality 100 and wraps the bytes in a ByteArrayInputStream, which
     * setStream can read once. Returns null for a null bitmap or when compression throws.
     */
    @NonNull
    public static InputStream bitmapToStream(Bitmap bitmap) {
        if (bitmap != null) {
            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bao);
                return new ByteArrayInputStream(bao.toByteArray());
            } catch (Exception e) {
                DebugUtil.debugThemeE("WallpaperSetUtils", "handleBitmap err = " + e);
            } finally {
                try {
                    bao.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * Looks up setLockscreenStream on WallpaperManager by name at run time. If the platform lacks
     * it, getMethod throws and the result is false. A non-null stream is closed here in both
     * outcomes, so callers must not reuse it.
     */
    public static boolean setLockScreenForTallalixOs(Context context, InputStream inputStream) {
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
            Class<?> clazz = Class.forName("android.app.WallpaperManager");
            Method method = clazz.getMethod("setLockscreenStream", InputStream.class);
            method.invoke(wallpaperManager, inputStream);
        } catch (Exception e) {
            DebugUtil.debugThemeE("WallpaperSetUtils", "setLockScreenForTallalixOs: e = " + e);
            return false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return true;
    }

    /**
     * Errors are logged and rethrown as an IOException.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void setStreamForN(Context context, final InputStream data, Rect visibleCropHint, boolean allowBackup, final int which) throws IOException {
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
            wallpaperManager.setStream(data, visibleCropHint, allowBackup, which);
        } catch (Exception e) {
            DebugUtil.debugThemeE("WallpaperSetUtils", "setStreamForN: err = " + e);
            // Wrapping also covers unchecked exceptions, which would otherwise escape
            // setWallpaperForDevice's IOException catch and reach the Rx error consumer.
            throw new IOException(e);
        }
    }

    /**
     * Runs the set on an io thread and delivers the result to finishSetWallpaper on the main
     * thread. viewRef is overwritten, so only the latest call's view gets closeProgress. On an
     * error the failure is logged and reported through finishSetWallpaper.
     */
    public static void setWallpaperTask(final Context context, final String path, final Bitmap bitmap, final ISetWallpaperProgressView view, final int type) {
        // Assigned before subscribing, so handleSetResult later reads the view passed to this
        // call.
        viewRef = new WeakReference<>(view);
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Runs on Schedulers.io because decoding, compressing and the WallpaperManager
                // calls can block.
                return WallpaperSetUtils.setWallpaperBlocking(context, path, bitmap, type);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(final Boolean isSuccess) throws Throwable {
                        WallpaperSetUtils.finishSetWallpaper(context, bitmap, isSuccess);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable throwable) throws Exception {
                        // Handles exceptions the callable does not catch itself; the same bitmap
                        // is passed on, so it is still recycled and the progress view is still
                        // closed.
                        DebugUtil.debugThemeE("WallpaperSetUtils", "queryByDownloadId error :" + Log.getStackTraceString(throwable));
                        WallpaperSetUtils.finishSetWallpaper(context, bitmap, false);
                    }
                });
    }
}
