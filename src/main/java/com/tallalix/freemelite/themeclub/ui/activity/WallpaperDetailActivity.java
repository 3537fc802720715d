/*
 * Shows a pageable wallpaper detail screen: a list fragment hosts a pager with one detail fragment
 * per wallpaper, and the activity drives the download/use button, the delete action and the
 * progress views around it. Data mostly arrives through the view model's LiveData. When the list
 * is emitted, the current position is read, the bindings are updated and the detail fragments are
 * rebuilt and handed to the list fragment. Page changes, detail-fragment callbacks and the
 * set-wallpaper progress callbacks then update the shared position, wallpaperList, cropImageView
 * and whichType fields. The click handlers read those same fields.
 */
package com.tallalix.freemelite.themeclub.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.Nullable;

import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.CommonDialog;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.common.ThemeClubRouter;
import com.tallalix.freemelite.themeclub.common.util.StatusBarUtil;
import com.tallalix.freemelite.themeclub.common.util.WallpaperUtils;
import com.tallalix.freemelite.themeclub.databinding.ActivityWallpaperDetailBinding;
import com.tallalix.freemelite.themeclub.event.WallpaperDetailEventHandler;
import com.tallalix.freemelite.themeclub.model.WallpaperBean;
import com.tallalix.freemelite.themeclub.observer.ISetWallpaperProgressView;
import com.tallalix.freemelite.themeclub.subject.MineWallpaperSubject;
import com.tallalix.freemelite.themeclub.ui.fragment.WallpaperDetailFragmemt;
import com.tallalix.freemelite.themeclub.ui.fragment.WallpaperListDetailFragmemt;
import com.tallalix.freemelite.themeclub.viewmodel.WallpaperViewPagerViewModel;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 壁纸详情
 */
public class WallpaperDetailActivity extends BaseAppCompatActivity implements
        WallpaperDetailFragmemt.WallpaperDeatailCallBack,
        ViewPager.OnPageChangeListener,
        View.OnClickListener,
        ISetWallpaperProgressView {
    /**
     * Loaded once in onCreate and replayed on the up-arrow image each time the controls are shown
     * again: in onStart, setViewIsVisible(true) and setDownloadIsVisible(VISIBLE).
     */
    public AnimationSet upAnimation;

    /**
     * Replaced on each mWallpaperListData emission and in onNewIntent. Every get(position) in this
     * class expects an entry at the current position.
     */
    public ArrayList<WallpaperBean> wallpaperList;//壁纸列表数据
    public ActivityWallpaperDetailBinding binding;
    public WallpaperListDetailFragmemt listFragment;
    /**
     * Index of the shown wallpaper in wallpaperList. It is set from the view model's mPosition on
     * each list emission, from the intent extra, and by onPageSelected.
     */
    public int position;
    /**
     * Aspect ratio type handed to the download handler. setAspectRatioType sets it, and onClick
     * resets it to DEFAULT_TYPE when the wallpaper's scroll flag is false.
     */
    public int whichType = DEFAULT_TYPE;
    /**
     * The same list object is given to the list fragment's constructor, then cleared and refilled
     * in place on each emission and passed again through updateViewPager.
     */
    public List<Fragment> mlListFragment = new ArrayList<Fragment>();
    public WallpaperViewPagerViewModel viewModel;
    public static final int DEFAULT_TYPE = 1;
    /**
     * Holds the last crop view reported with isVisiable true; it stays null until such a report
     * and is passed to the download handler as it is.
     */
    public CropImageView cropImageView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding is created before observeViewModel runs, because every observer writes into it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallpaper_detail);
        viewModel=new ViewModelProvider(this).get(WallpaperViewPagerViewModel.class);
        viewModel.bindLifecycle(this);
        StatusBarUtil.StatusBarLightMode(this, false);
        // commitAllowingStateLoss lets the add go through even if state has already been saved,
        // instead of throwing.
        listFragment = new WallpaperListDetailFragmemt(mlListFragment);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(binding.container.getId(), listFragment);
        transaction.commitAllowingStateLoss();

        bindEventHandlers();

        // Registered only after listFragment exists, because a list emission ends in
        // updateViewPager, which dereferences listFragment.
        observeViewModel();
        binding.wallpaperDetailDownload.setOnClickListener(this);
        binding.wallpaperDetailTopToolbar.rlWallpaperDetailDelete.setOnClickListener(this);
        binding.wallpaperImageUp.setVisibility(View.VISIBLE);
        upAnimation = (AnimationSet) AnimationUtils.loadAnimation(getApplication(),
                R.anim.wallpaper_image_up_anim);
        binding.wallpaperImageUp.startAnimation(upAnimation);
    }

    public final void bindEventHandlers() {
        // The toolbar and the root layout each get their own handler instance.
        binding.wallpaperDetailTopToolbar.setWallpaperDetail(new WallpaperDetailEventHandler());
        binding.setWallpaperDetail(new WallpaperDetailEventHandler());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled so that showProgress and closeProgress, which can still be called after
        // destruction, detect it and return early; the other methods here do not check.
        binding = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the newest launch.
        setIntent(intent);
        if (intent != null) {
            // Extras are read only when the intent is non-null; a missing position defaults to 0.
            wallpaperList = (ArrayList<WallpaperBean>) intent.getSerializableExtra("WallpaperDetail");
            position = intent.getIntExtra("wallpaperposition", 0);
            viewModel.onNewIntent(wallpaperList,position);
        }
    }

    /**
     * Without the super call, the framework saves no view or fragment state, so a recreated
     * activity builds its list fragment afresh in onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Intentionally does not call super: no instance state is saved.
    }

    @Override
    public void onStart() {
        super.onStart();
        // The button is GONE after a download starts or after the controls were hidden. Coming
        // back to the screen shows it again and replays the arrow animation.
        if (binding.wallpaperDetailDownload.getVisibility() == View.GONE) {
            binding.wallpaperDetailDownload.setVisibility(View.VISIBLE);
            binding.wallpaperImageUp.startAnimation(upAnimation);
            binding.wallpaperImageUp.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onAuthorClick(String author) {
        // Opens the author screen with the author name and wallpaper type, then finishes so Back
        // does not return to this detail screen.
        Bundle bundle = new Bundle();
        bundle.putString("AuthorThem", author);
        bundle.putInt("authorType",ThemeClubConfig.AuthorDetailTag.WALLPAPER_AUTHOR_FRAGMENT);
        ThemeClubRouter.startClassAuthorDetailActivity(this,bundle);
        this.finish();
    }

    @Override
    public void onMoreClick(int subjectId, String subjectName) {
        Bundle bundle = new Bundle();
        bundle.putInt("WallpaperSubjectId", subjectId);
        bundle.putString("WallpaperSubjectName", subjectName);
        ThemeClubRouter.startSubjectWallpaperActivity(this,bundle);
        this.finish();
    }

    @Override
    public void onClick(View v) {
        // Download/use button. whichType falls back to DEFAULT_TYPE unless the wallpaper's scroll
        // flag is set, so an aspect type reported earlier only takes effect for scroll wallpapers.
        if (v.getId() == R.id.wallpaper_detail_download) {
            WallpaperBean wallpaper = wallpaperList.get(position);
            if (wallpaper != null) {
                if (!wallpaper.isScrollFlag())
                    this.whichType = DEFAULT_TYPE;
                DebugUtil.debugTheme("Wallpaper", ">>>>>WallpaperDetailActivity onClick mWhichType = " + this.whichType);
                new WallpaperDetailEventHandler().onDownLoadWallpaperClick(this, v, wallpaper, this, cropImageView,this.whichType);
            }
        } else if (v.getId() == R.id.rl_wallpaper_detail_delete) {
            // Delete is offered only when a file exists at the wallpaper's local path. On confirm,
            // the file is removed, the UI is reset by applyWallpaperBean and the mine-wallpaper
            // subject is told to update. The dialog is dismissed whether or not the user confirms.
            WallpaperBean wallpaperBean = wallpaperList.get(position);
            File file = new File(WallpaperUtils.getWallpaperPath(wallpaperBean));
            if (file.exists()) {
                CommonDialog mDeleteDialog = new CommonDialog(WallpaperDetailActivity.this, R.style.dialog,
                        getResources().getString(R.string.themeclub_wallpaper_delete_text), new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            file.delete();
                            applyWallpaperBean(wallpaperBean);
                            new MineWallpaperSubject().handleUpdataMineWallpaper();

                        }

                        dialog.dismiss();
                    }
                });
                mDeleteDialog.show();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int i) {
        // The field is updated first because the next two lines, and any later click, index with
        // it.
        position = i;

        viewModel.setWallpaperBean(wallpaperList.get(position));
        binding.setWallpaperBean(wallpaperList.get(position));
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void showProgress() {
        // binding is null once onDestroy has run.
        if (binding == null) {
            DebugUtil.debugThemeE("WallpaperDetail", "showProgress, the acticity is destroy, return.");
            return;
        }
        binding.setWallpaperWaiting.progressSet.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeProgress() {
        if (binding == null) {
            DebugUtil.debugThemeE("WallpaperDetail", "closeProgress, the acticity is destroy, return.");
            return;
        }
        binding.setWallpaperWaiting.progressSet.setVisibility(View.GONE);
        // Hiding the progress also finishes the activity, so completing the set-wallpaper flow
        // leaves the screen.
        finish();
    }

    @Override
    public void setCropImageView(CropImageView cropImageView, boolean isVisiable) {
        // Reports with isVisiable false are ignored, and the previously stored view is kept.
        if (isVisiable)
            this.cropImageView = cropImageView;
    }

    @Override
    public void setAspectRatioType(int aspectRatioType) {
        this.whichType = aspectRatioType;
    }



    @Override
    public void setHasDownload(boolean hasDownload) {
        // Downloaded: shows "use", and shows delete unless it is a system wallpaper. Not
        // downloaded: an empty album flag hides delete and shows "download"; otherwise it shows
        // "use" and leaves delete's visibility untouched.
        if (hasDownload) {
            binding.wallpaperDetailDownload.setText(getString(R.string.theme_club_use_text));
            if (wallpaperList.get(position).isSystemWallpaper())
                binding.wallpaperDetailTopToolbar.rlWallpaperDetailDelete.setVisibility(View.GONE);
            else binding.wallpaperDetailTopToolbar.rlWallpaperDetailDelete.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(wallpaperList.get(position).getAlbumFlag())) {
                binding.wallpaperDetailTopToolbar.rlWallpaperDetailDelete.setVisibility(View.GONE);
                binding.wallpaperDetailDownload.setText(getString(R.string.theme_club_download_text));
            } else
                binding.wallpaperDetailDownload.setText(getString(R.string.theme_club_use_text));
        }
    }


    public final void applyWallpaperBean(WallpaperBean wallpaperBean) {
        // Called after a local file was deleted. A nonzero id returns the screen to its
        // not-downloaded state, while an id of 0 closes the activity.
        if (wallpaperBean.getId() != 0) {
            binding.wallpaperDetailTopToolbar.rlWallpaperDetailDelete.setVisibility(View.GONE);
            binding.wallpaperDetailDownload.setText(getString(R.string.theme_club_download_text));
        } else {
            this.finish();
        }
    }

    public final void observeViewModel() {
        viewModel.mWallpaperListData.observe(this, new Observer<ArrayList<WallpaperBean>>() {
            @Override
            public void onChanged(@Nullable ArrayList<WallpaperBean> wallpaperBeans) {
                // Position is taken from the view model before indexing the new list, so the
                // bindings and the pager start on the same wallpaper.
                position = viewModel.mPosition.getValue();
                wallpaperList=wallpaperBeans;
                binding.setWallpaperBean(wallpaperList.get(position));
                binding.wallpaperDetailTopToolbar.setWallpaperbean(wallpaperList.get(position));
                // When mMineWallpaper is 1, the up arrow is hidden and its animation stopped.
                if (viewModel.mMineWallpaper.getValue()==1) {
                    binding.wallpaperImageUp.setVisibility(View.GONE);
                    binding.wallpaperImageUp.clearAnimation();
                }
                // Each emission rebuilds the list with one new detail fragment per bean. Each
                // fragment gets the toolbar layout and this activity as its callback.
                mlListFragment.clear();
                for (WallpaperBean wallpaperBean : wallpaperBeans) {
                    WallpaperDetailFragmemt detailFragmemt = new WallpaperDetailFragmemt(wallpaperBean, binding.wallpaperDetailTopToolbar.rlWallpaperDetailLayout);
                    detailFragmemt.setWallpaperDeatailCallBack(WallpaperDetailActivity.this);
                    mlListFragment.add(detailFragmemt);
                }
                updateViewPager(mlListFragment);
            }
        });
        viewModel.mDownloadState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // START swaps the button for the progress bar. COMPLETED resets the bar to 0,
                // shows "use" and delete, and reports the download for the current wallpaper's id.
                // RESET brings the button back.
                if (integer==ThemeClubConfig.DownloadTag.DOWNLOAD_START){
                    binding.wallpaperDetailDownload.setVisibility(View.GONE);
                    binding.wallpaperDetailProgressbarId.setVisibility(View.VISIBLE);
                } else if (integer==ThemeClubConfig.DownloadTag.DOWNLOAD_COMPELTED) {
                    WallpaperBean wallpaper = wallpaperList.get(position);
                    binding.wallpaperDetailProgressbarId.setProgress(0);
                    binding.wallpaperDetailProgressbarId.setVisibility(View.GONE);
                    binding.wallpaperDetailDownload.setVisibility(View.VISIBLE);
                    binding.wallpaperDetailTopToolbar.rlWallpaperDetailDelete.setVisibility(View.VISIBLE);
                    binding.wallpaperDetailDownload.setText(getString(R.string.theme_club_use_text));
                    viewModel.reportWallpaperDownloadData(wallpaper.getId());
                } else if (integer==ThemeClubConfig.DownloadTag.DOWNLOAD_RESET) {
                    binding.wallpaperDetailDownload.setVisibility(View.VISIBLE);
                    binding.wallpaperDetailProgressbarId.setVisibility(View.GONE);
                }
            }
        });

        viewModel.mDownloadFileSize.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // The emitted value is applied directly as the progress bar's progress.
                binding.wallpaperDetailProgressbarId.setProgress(integer);
            }
        });
    }


    @Override
    public void setViewIsVisible(boolean visible) {
        // When hiding, the arrow becomes INVISIBLE while the toolbar and button become GONE. When
        // showing, clearAnimation comes first so the arrow animation restarts from the beginning.
        if (!visible) {
            binding.wallpaperDetailTopToolbar.rlWallpaperDetailLayout.setVisibility(View.GONE);
            binding.wallpaperDetailDownload.setVisibility(View.GONE);
            binding.wallpaperImageUp.clearAnimation();
            binding.wallpaperImageUp.setVisibility(View.INVISIBLE);
        } else {
            binding.wallpaperDetailTopToolbar.rlWallpaperDetailLayout.setVisibility(View.VISIBLE);
            binding.wallpaperDetailDownload.setVisibility(View.VISIBLE);
            binding.wallpaperImageUp.clearAnimation();
            binding.wallpaperImageUp.startAnimation(upAnimation);
            binding.wallpaperImageUp.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setDownloadIsVisible(int visibility) {
        // Only VISIBLE also reveals the toolbar layout; other values leave it as is. The given
        // visibility is always applied to both the arrow and the button.
        if (visibility == View.VISIBLE) {
            binding.wallpaperImageUp.startAnimation(upAnimation);
            binding.wallpaperDetailTopToolbar.rlWallpaperDetailLayout.setVisibility(visibility);
        } else {
            binding.wallpaperImageUp.clearAnimation();
        }
        binding.wallpaperImageUp.setVisibility(visibility);
        binding.wallpaperDetailDownload.setVisibility(visibility);
    }

    public final void updateViewPager(List<Fragment> list) {
        // Position and listener are set before the list, so the pager can open on the current
        // wallpaper and report page changes back to onPageSelected.
        listFragment.setCurrentposition(position);
        listFragment.setPageChangeListener(this);
        listFragment.updateViewPager(list);
    }

}
