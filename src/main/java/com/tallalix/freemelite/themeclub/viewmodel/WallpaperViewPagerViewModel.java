/*
 * Holds the list and position for a full-screen wallpaper pager and tracks the download of the
 * wallpaper currently shown. On create, the inner observer reads the list, position and
 * owned-wallpaper flag from the starting intent. It stays registered with a DownloadSubject from
 * start to pause and turns download callbacks into state and percentage values. Callbacks are
 * matched to the shown wallpaper through ThemeClubConfig.DownloadTaskId, which started fills using
 * wallpaperId as the key. onNewIntent and setWallpaperBean change wallpaperId and so change which
 * task counts.
 */
package com.tallalix.freemelite.themeclub.viewmodel;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.common.util.WallpaperUtils;
import com.tallalix.freemelite.themeclub.download.DownloadModel;
import com.tallalix.freemelite.themeclub.download.DownloadObserver;
import com.tallalix.freemelite.themeclub.download.DownloadSubject;
import com.tallalix.freemelite.themeclub.httpservice.ThemeHttpService;
import com.tallalix.freemelite.themeclub.model.WallpaperBean;
import com.tallalix.freemelite.themeclub.subject.MineWallpaperSubject;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 描述：壁纸开屏的ViewModel
 */

public class WallpaperViewPagerViewModel extends BaseViewModel {

    public ArrayList<WallpaperBean> wallpapers;
    /**
     * wallpaperId is the key into DownloadTaskId, and downloadId holds the task id last looked up
     * for it.
     */
    public int position, mineFlag, wallpaperId, downloadId;

    public MutableLiveData<ArrayList<WallpaperBean>> mWallpaperListData = new MutableLiveData<>();
    public MutableLiveData<Integer> mPosition = new MutableLiveData<>();
    public MutableLiveData<Integer> mDownloadState = new MutableLiveData<>();
    /**
     * Holds the download progress as a whole percentage, not as a byte count.
     */
    public MutableLiveData<Integer> mDownloadFileSize = new MutableLiveData<>();
    public MutableLiveData<Integer> mMineWallpaper = new MutableLiveData<>();


    @Override
    public LifecycleObserver bindLifecycle(LifecycleOwner activity) {
        return new WallpaperViewPagerLifecycle(activity);
    }

    public class WallpaperViewPagerLifecycle implements LifecycleObserver, DownloadObserver {

        public WeakReference<DownloadObserver> observer;
        public DownloadSubject subject;
        public Intent intent;

        public WallpaperViewPagerLifecycle(LifecycleOwner activity) {
            activity.getLifecycle().addObserver(this);
            if (activity instanceof Activity) {
                intent = ((Activity) activity).getIntent();
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void onCreate() {
            // Skipped when the list is already published, so a repeated ON_CREATE on the same view
            // model keeps the current state rather than rereading the intent.
            if (intent != null && mWallpaperListData.getValue() == null) {
                wallpapers = (ArrayList<WallpaperBean>) intent.getSerializableExtra("WallpaperDetail");
                position = intent.getIntExtra("wallpaperposition", -1);
                mineFlag = intent.getIntExtra("IsMineWallpaper", 0);
                if (wallpapers != null) {
                    mWallpaperListData.setValue(wallpapers);
                    mPosition.setValue(position);
                    // The extras must carry a valid position for the list, since the tracked id is
                    // taken from that element.
                    wallpaperId = wallpapers.get(position).getId();
                    mMineWallpaper.setValue(mineFlag);
                }
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
            if (subject == null) {
                subject = new DownloadSubject();
            }
            // register returns the handle that onPause later passes to unregister. onPause relies
            // on onStart having run, which the lifecycle order provides.
            observer = subject.register(this);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            subject.unregister(observer);
        }

        @Override
        public void completed(DownloadModel model) {
            // A recorded task id that differs from the finished one is ignored, while the absence
            // of any recorded id resets the download state.
            if (ThemeClubConfig.DownloadTaskId.get(String.valueOf(wallpaperId)) != null) {
                downloadId = ThemeClubConfig.DownloadTaskId.get(String.valueOf(wallpaperId));
                if (downloadId == (model.getId())) {
                    mDownloadState.postValue(ThemeClubConfig.DownloadTag.DOWNLOAD_COMPELTED);
                }
            } else {
                mDownloadState.postValue(ThemeClubConfig.DownloadTag.DOWNLOAD_RESET);
            }
            // MineWallpaperSubject is notified after every completion, whichever wallpaper the
            // download belongs to.
            MineWallpaperSubject mineWallpaperSubject = new MineWallpaperSubject();
            mineWallpaperSubject.handleUpdataMineWallpaper();
        }

        @Override
        public void error(int downloadId) {
            // The file removed belongs to the wallpaper at the current position; the downloadId
            // argument is not consulted.
            File file = new File(WallpaperUtils.getWallpaperPath(wallpapers.get(position)));
            if (file.exists()) {
                file.delete();
            }
        }

        @Override
        public void paused(int downloadId, int soFarBytes, int totalBytes) {
        }

        @Override
        public void progress(final int taskId, final long soFarBytes, final long totalBytes) {
            DebugUtil.debugTheme("Wallpaper", ">>progress: mWallpaperId = " + wallpaperId + ">>downloadId = " + taskId);
            // The work is moved to the UI thread because the setValue below requires the main
            // thread.
            AsyncHandler.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (ThemeClubConfig.DownloadTaskId.get(String.valueOf(wallpaperId)) != null) {
                        downloadId = ThemeClubConfig.DownloadTaskId.get(String.valueOf(wallpaperId));
                        DebugUtil.debugTheme("Wallpaper", ">>progress: mDownloadId = " + downloadId);

                        if (downloadId == (taskId)) {
                            // Example: 1234 of 5000 bytes gives 0.2468, rounded half up to 0.25,
                            // and times 100 gives 25. totalBytes must be nonzero, since a zero
                            // divisor produces a non-finite double that new BigDecimal rejects.
                            int rate = new BigDecimal((double) soFarBytes * 1 / totalBytes).setScale(2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue();
                            mDownloadFileSize.setValue(rate);
                        }
                    } else {
                        mDownloadState.postValue(ThemeClubConfig.DownloadTag.DOWNLOAD_RESET);
                    }

                }
            });
        }

        @Override
        public void started(int downloadId) {
            // Records the task under the current wallpaper id so later progress and completion
            // calls can match it. A new task for the same wallpaper replaces the entry.
            ThemeClubConfig.DownloadTaskId.put(String.valueOf(wallpaperId), downloadId);
            mDownloadState.postValue(ThemeClubConfig.DownloadTag.DOWNLOAD_START);
        }
    }


    /**
     * Replaces the list, position and tracked id together, so posit must be a valid index into the
     * new list.
     */
    public void onNewIntent(ArrayList<WallpaperBean> wallpaperArrayList, int posit) {

        wallpapers = wallpaperArrayList;
        position = posit;
        mWallpaperListData.setValue(wallpaperArrayList);
        mPosition.setValue(posit);
        wallpaperId = wallpaperArrayList.get(posit).getId();

    }


    public void setWallpaperBean(WallpaperBean wallpaperBean) {
        // Only changes which download is tracked; the list and position stay as they are.
        wallpaperId = wallpaperBean.getId();
    }


    public void reportWallpaperDownloadData(int id) {
        ThemeHttpService httpService = new ThemeHttpService();
        // Creates a new ThemeHttpService for each report and passes the id with the fixed second
        // argument 1.
        httpService.reportThemeAndWallpaperDownloadData(id, 1);
    }
}
