/*
 * Shows one tab of the user's own content, themes or wallpapers as chosen by the fragmentTag
 * argument, each split into a system grid and a download grid. onCreate builds a fragment-scoped
 * MineChildFragmentViewModel and hands it the tag and the activity. onCreateView then binds the
 * layout, sets titles, observes the lists that toggle the section titles, creates the adapters and
 * subscribes to refresh signals, in that order, since every step uses the binding. Album clicks
 * from the system wallpaper adapter open the gallery picker, and the chosen image is routed to the
 * wallpaper detail screen.
 */
package com.tallalix.freemelite.themeclub.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.RuntimePermissionRequest;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.common.ThemeClubRouter;
import com.tallalix.freemelite.themeclub.databinding.FragmentMineChildBinding;
import com.tallalix.freemelite.themeclub.db.entity.ThemeEntity;
import com.tallalix.freemelite.themeclub.model.WallpaperBean;
import com.tallalix.freemelite.themeclub.ui.activity.MoreMineSourceActivity;
import com.tallalix.freemelite.themeclub.ui.adapter.MineThemeSourceAdapter;
import com.tallalix.freemelite.themeclub.ui.adapter.MineWallpaperSourceAdapter;
import com.tallalix.freemelite.themeclub.viewmodel.MineChildFragmentViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MineChildFragment extends ViewPagerFragment implements MineWallpaperSourceAdapter.AlbumViewClickListener {
    /**
     * Read once from the fragmentTagKey argument and stays 0 when no arguments are set; every
     * switch below keys on it.
     */
    public int fragmentTag;

    public MineChildFragmentViewModel viewModel;
    public FragmentMineChildBinding binding;

    public MineThemeSourceAdapter downloadThemeAdapter;
    public MineThemeSourceAdapter systemThemeAdapter;

    public MineWallpaperSourceAdapter systemWallpaperAdapter;
    public MineWallpaperSourceAdapter downloadWallpaperAdapter;

    public List<ThemeEntity> systemThemes;
    /**
     * The fragment's own copy of the system wallpapers, refilled by its observer and passed whole
     * to MoreMineSourceActivity by the more button.
     */
    public List<WallpaperBean> systemWallpapers = new ArrayList<>();

    /**
     * onActivityResult matches this code to recognise the gallery pick started in
     * onAlbumViewClick.
     */
    public final int albumRequestCode = 1001;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Bundle.getInt returns 0 when the key is absent.
            fragmentTag = bundle.getInt("fragmentTagKey");
        }

        // Scoped to this fragment instance, so the view model outlives each recreated view.
        viewModel = new ViewModelProvider(this).get(MineChildFragmentViewModel.class);
        viewModel.bindLifecycle(this);
        viewModel.setFragmentTag(fragmentTag);
        // Tag and activity are handed over here, before onCreateView registers any observer on the
        // view model.
        viewModel.setActivity(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView comes from ViewPagerFragment. Inflating only when it is null reuses the same
        // view when the pager recreates this fragment's view, while the binding, adapters and
        // observers are set up again each time.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_mine_child, container, false);
        }
        binding = DataBindingUtil.bind(rootView);
        setTitleTexts();
        observeLists();
        setupSystemRecyclerView();
        setupDownloadRecyclerView();
        initObservers();
        return rootView;
    }

    public final void setupSystemRecyclerView() {
        // Two-column grid. Only the adapter that matches the tag is created, so the adapter fields
        // for the other kind stay null.
        GridLayoutManager diffLayoutManager = new GridLayoutManager(getContext(), 2);
        binding.mineSystemRecyclerView.setLayoutManager(diffLayoutManager);
        switch (fragmentTag) {
            case ThemeClubConfig.FragmentTag.MINE_THEME_FRAGMENT:
                systemThemeAdapter = new MineThemeSourceAdapter(Glide.with(this), viewModel, getViewLifecycleOwner(), ThemeClubConfig.MineSourceTag.SYSTEM_SOURCE);
                binding.mineSystemRecyclerView.setAdapter(systemThemeAdapter);
                break;
            case ThemeClubConfig.FragmentTag.MINE_WALLPAPER_FRAGMENT:
                systemWallpaperAdapter = new MineWallpaperSourceAdapter(Glide.with(this), viewModel, getViewLifecycleOwner(), ThemeClubConfig.MineSourceTag.SYSTEM_SOURCE);
                binding.mineSystemRecyclerView.setAdapter(systemWallpaperAdapter);
                // Only the system wallpaper grid forwards album clicks to this fragment; the
                // download grid gets no listener.
                systemWallpaperAdapter.setAlbumViewClickListener(this);
                break;
        }
    }

    public final void setupDownloadRecyclerView() {
        GridLayoutManager diffLayoutManager = new GridLayoutManager(getContext(), 2);
        // Same layout as the system grid, with DOWNLOAD_SOURCE passed to the adapter instead of
        // SYSTEM_SOURCE.
        binding.mineDownloadRecyclerView.setLayoutManager(diffLayoutManager);
        switch (fragmentTag) {
            case ThemeClubConfig.FragmentTag.MINE_THEME_FRAGMENT:
                downloadThemeAdapter = new MineThemeSourceAdapter(Glide.with(this), viewModel, getViewLifecycleOwner(), ThemeClubConfig.MineSourceTag.DOWNLOAD_SOURCE);
                binding.mineDownloadRecyclerView.setAdapter(downloadThemeAdapter);
                break;
            case ThemeClubConfig.FragmentTag.MINE_WALLPAPER_FRAGMENT:
                downloadWallpaperAdapter = new MineWallpaperSourceAdapter(Glide.with(this), viewModel, getViewLifecycleOwner(), ThemeClubConfig.MineSourceTag.DOWNLOAD_SOURCE);
                binding.mineDownloadRecyclerView.setAdapter(downloadWallpaperAdapter);
                break;
        }
    }

    public final void observeLists() {
        // Each tab watches its own pair of lists: a non-empty list shows the matching section
        // title and an empty one hides it, so zero downloaded themes hides the download title.
        switch (fragmentTag) {
            case ThemeClubConfig.FragmentTag.MINE_THEME_FRAGMENT:
                viewModel.mSystemThemeEntityListValue.observe(getViewLifecycleOwner(), new Observer<List<ThemeEntity>>() {
                    @Override
                    public void onChanged(@Nullable List<ThemeEntity> themeEntityList) {
                        systemThemes = themeEntityList;
                        if (themeEntityList.size() > 0) {
                            binding.mineSystemTitleTextView.setVisibility(View.VISIBLE);
                        } else {
                            binding.mineSystemTitleTextView.setVisibility(View.GONE);
                        }
                    }
                });
                viewModel.mDownloadThemeEntityListValue.observe(getViewLifecycleOwner(), new Observer<List<ThemeEntity>>() {
                    @Override
                    public void onChanged(@Nullable List<ThemeEntity> themeEntityList) {
                        if (themeEntityList.size() > 0) {
                            binding.mineDownloadTitleTextView.setVisibility(View.VISIBLE);
                        } else {
                            binding.mineDownloadTitleTextView.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case ThemeClubConfig.FragmentTag.MINE_WALLPAPER_FRAGMENT:
                viewModel.mMineSystemWallpaperList.observe(getViewLifecycleOwner(), new Observer<List<WallpaperBean>>() {
                    @Override
                    public void onChanged(@Nullable List<WallpaperBean> wallpaperBeans) {
                        // Copied into the fragment's list rather than aliased, so the list later
                        // sent to MoreMineSourceActivity is one this fragment owns.
                        systemWallpapers.clear();
                        systemWallpapers.addAll(wallpaperBeans);
                        if (wallpaperBeans.size() > 0) {
                            binding.mineSystemTitleTextView.setVisibility(View.VISIBLE);
                        } else {
                            binding.mineSystemTitleTextView.setVisibility(View.GONE);
                        }
                    }
                });
                viewModel.mMineDownloadWallpaperList.observe(getViewLifecycleOwner(), new Observer<List<WallpaperBean>>() {
                    @Override
                    public void onChanged(@Nullable List<WallpaperBean> nativeWallpaperBeans) {
                        if (nativeWallpaperBeans.size() > 0) {
                            binding.mineDownloadTitleTextView.setVisibility(View.VISIBLE);
                        } else {
                            binding.mineDownloadTitleTextView.setVisibility(View.GONE);
                        }
                    }
                });
        }
    }

    public final void initObservers() {
        // The emitted Boolean is ignored: any emission redraws both theme grids, and the null
        // checks skip adapters this tab never created.
        viewModel.mUpdataThemeAdapter.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (null != downloadThemeAdapter) {
                    downloadThemeAdapter.notifyDataSetChanged();
                }
                if (null != systemThemeAdapter) {
                    systemThemeAdapter.notifyDataSetChanged();
                }
            }
        });

        // Same pattern for the two wallpaper grids.
        viewModel.mUpdataWallpaperAdapter.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (null != systemWallpaperAdapter) {
                    systemWallpaperAdapter.notifyDataSetChanged();
                }
                if (null != downloadWallpaperAdapter) {
                    downloadWallpaperAdapter.notifyDataSetChanged();
                }
            }
        });

        // The more button on the system section opens MoreMineSourceActivity with the tab under
        // moremineflag; only the wallpaper tab also adds its system list under moreminebean.
        binding.rlMineSystemMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MoreMineSourceActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("moremineflag", fragmentTag);
                if (ThemeClubConfig.FragmentTag.MINE_THEME_FRAGMENT == fragmentTag) {
                    //不做处理
                } else if (ThemeClubConfig.FragmentTag.MINE_WALLPAPER_FRAGMENT == fragmentTag) {
                    // The cast works because systemWallpapers is an ArrayList, which is
                    // Serializable; it carries the contents from the last emission.
                    intent.putExtra("moreminebean", (Serializable) systemWallpapers);
                }
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void onAlbumViewClick() {
        //1、用户点击之后，检查是否已授予相册权限
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            // Above API level S_V2 the check asks for READ_MEDIA_IMAGES, otherwise for
            // READ_EXTERNAL_STORAGE, both under STORAGE_REQUEST_CODE.
            RuntimePermissionRequest.checkPermission(getActivity(), ThemeClubConfig.PermissionCode.STORAGE_REQUEST_CODE, new String[]{Manifest.permission.READ_MEDIA_IMAGES});
        }else{
            RuntimePermissionRequest.checkPermission(getActivity(), ThemeClubConfig.PermissionCode.STORAGE_REQUEST_CODE, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
        }
        //2、打开相册，选择一张图
        Intent intent = new Intent();
        // ACTION_PICK on the external images collection asks a gallery app to return one image,
        // which comes back through onActivityResult under albumRequestCode.
        intent.setAction(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent,albumRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //用户选择图片之后，返回到应用
        super.onActivityResult(requestCode, resultCode, data);
        // Only the album request that returns data is handled: the picked URI string becomes the
        // big image's download URL on a single new bean, and the bean is marked with album flag
        // "album".
        if (requestCode == albumRequestCode && null != data) {
            List<WallpaperBean> wallpaperBeanList = new ArrayList<>();
            Uri uri = Uri.parse(data.getDataString());

            WallpaperBean wallpaperBean = new WallpaperBean();
            WallpaperBean.BigImageBean bigImageBean = new WallpaperBean.BigImageBean();
            bigImageBean.setDownloadUrl(uri.toString());
            wallpaperBean.setBigImage(bigImageBean);
            wallpaperBean.setAlbumFlag("album");
            wallpaperBeanList.add(wallpaperBean);
            // The one-element list is handed to the wallpaper detail screen through
            // ThemeClubRouter.
            ThemeClubRouter.startClassWallpaperDetailActivity(getContext(), 0, wallpaperBeanList, 1);
        }
    }

    public final void setTitleTexts(){
        // Titles are chosen by tab; the observers in observeLists decide later whether each title
        // is visible.
        switch (fragmentTag) {
            case ThemeClubConfig.FragmentTag.MINE_THEME_FRAGMENT:
                binding.mineDownloadTitleTextView.setText(getResources().getString(R.string.theme_club_download_theme_title));
                binding.mineSystemTitleTextView.setText(getResources().getString(R.string.theme_club_system_theme_title));
                break;
            case ThemeClubConfig.FragmentTag.MINE_WALLPAPER_FRAGMENT:
                binding.mineDownloadTitleTextView.setText(getResources().getString(R.string.theme_club_download_wallpaper_title));
                binding.mineSystemTitleTextView.setText(getResources().getString(R.string.theme_club_system_wallpaper_title));
                break;
        }
    }
}
