/*
 * Shows one locally installed system theme: its title in the toolbar, a horizontal preview list,
 * an apply button and a native ad. onCreate inflates the data-binding layout and obtains the
 * activity-scoped ViewModel. It then reacts to each ThemeEntity emitted by mSystemThemeBean by
 * storing it in themeEntity, refreshing the toolbar and rebuilding the preview adapter. The apply
 * button reads the package name from that stored entity, so it relies on the observer having run.
 * Window insets are used only to choose status-bar icon contrast from the night-mode flag.
 */
package com.tallalix.freemelite.themeclub.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.util.StatusBarUtil;
import com.tallalix.freemelite.themeclub.common.util.ThemeApplyUtils;
import com.tallalix.freemelite.themeclub.databinding.ActivityMineSystemThemeDetailBinding;
import com.tallalix.freemelite.themeclub.db.entity.ThemeEntity;
import com.tallalix.freemelite.themeclub.event.ThemeDetailEventHandler;
import com.tallalix.freemelite.themeclub.ui.adapter.MineSystemThemeDetailAdapter;
import com.tallalix.freemelite.themeclub.viewmodel.MineSystemThemeDetailViewModel;
import com.tallalix.launcher.googlead.GoogleAdUtils;

public class MineSystemThemeDetailActivity extends BaseAppCompatActivity {

    public ActivityMineSystemThemeDetailBinding binding;
    public MineSystemThemeDetailViewModel viewModel;

    /**
     * Written only by the mSystemThemeBean observer and read by the apply click, which passes its
     * package name to ThemeApplyUtils.
     */
    public ThemeEntity themeEntity;
    /**
     * Stays true across repeated emissions of the theme bean, so later observer runs skip the ad
     * call and adContainer gets one ad per activity instance.
     */
    public boolean adAdded = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requests a light status bar before the content view is set; the insets listener below
        // can later change the icon contrast for night mode.
        StatusBarUtil.StatusBarLightMode(this, true);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_mine_system_theme_detail);

        // A ViewModelProvider keyed on this activity returns the same ViewModel instance after a
        // configuration change, so the LiveData value survives rotation and is redelivered to the
        // new observer.
        viewModel = new ViewModelProvider(this).get(
                MineSystemThemeDetailViewModel.class);
        viewModel.bindLifecycle(this);

        binding.sysytemThemeDetailAply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThemeApplyUtils.applyNewTheme(MineSystemThemeDetailActivity.this,
                        themeEntity.getPackageName());
            }
        });

        binding.systemThemeDetailTopToolbar.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // With the activity as lifecycle owner, values are delivered only while it is at least
        // started, and the observer is removed on destroy.
        viewModel.mSystemThemeBean.observe(this, new Observer<ThemeEntity>() {
            @Override
            public void onChanged(@Nullable ThemeEntity entity) {
                themeEntity = entity;
                showThemeInfo(entity);

                // Runs on every emission, so each update replaces both the adapter and the layout
                // manager of the preview list.
                setupPreviewAdapter();

                // The native ad is only added once
                if (!adAdded) {
                    GoogleAdUtils.addNativeAd(MineSystemThemeDetailActivity.this,
                            "theme_detail_native_adslot",
                            binding.adContainer
                    );
                    adAdded = true;
                }
            }
        });
        // Must follow setContentView because the listener attaches to binding.getRoot().
        setupWindowInsets();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                // Masks the configuration's uiMode with the night flag; a set bit means dark mode,
                // which then passes false to setAppearanceLightStatusBars so the status-bar icons
                // turn light.
                boolean isNightMode = (getResources().getConfiguration().uiMode
                        & android.content.res.Configuration.UI_MODE_NIGHT_YES) != 0;

                WindowInsetsControllerCompat windowInsetsControllerCompat = WindowCompat.getInsetsController(getWindow(), v);
                windowInsetsControllerCompat.setAppearanceLightStatusBars(!isNightMode);
                // The insets are returned unconsumed, so child views still receive them; this
                // listener applies no padding.
                return insets;
            }
        });
    }

    public final void setupPreviewAdapter() {
        MineSystemThemeDetailAdapter adapter = new MineSystemThemeDetailAdapter(viewModel, this);
        binding.rvSystemThemePreview.setAdapter(adapter);
        // A fresh layout manager set to horizontal places the preview items in a single row that
        // scrolls sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvSystemThemePreview.setLayoutManager(layoutManager);
    }

    public final void showThemeInfo(ThemeEntity theme) {

        // Calling equals on the constant tolerates a null getDefaultTheme(); only the exact string
        // "default" replaces the entity name with the localized default-theme title.
        if ("default".equals(theme.getDefaultTheme())) {
            binding.systemThemeDetailTopToolbar.tvThemeDetailThemeName.setText(
                    getResources().getString(R.string.theme_club_system_default_theme_name));
        } else {
            binding.systemThemeDetailTopToolbar.tvThemeDetailThemeName.setText(theme.getName());
        }
        // Share and uninstall controls are hidden on every call, whatever the entity holds.
        binding.systemThemeDetailTopToolbar.ivThemeDetailShare.setVisibility(View.GONE);
        binding.systemThemeDetailTopToolbar.rlThemeDetailUninstall.setVisibility(View.GONE);

        binding.systemThemeDetailTopToolbar.setThemeDetailEvent(new ThemeDetailEventHandler());
    }

}
