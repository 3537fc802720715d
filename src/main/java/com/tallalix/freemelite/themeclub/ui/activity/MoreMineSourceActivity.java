/*
 * Lists local themes or wallpapers in a three-column grid and picks which one from the int extra
 * "moremineflag". onCreate reads that flag first because the ViewModel, the toolbar title and the
 * adapter all receive it. It then inflates the layout and builds the toolbar and the list.
 */
package com.tallalix.freemelite.themeclub.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.common.util.StatusBarUtil;
import com.tallalix.freemelite.themeclub.databinding.ActivityMoreMineSourceBinding;
import com.tallalix.freemelite.themeclub.event.SubjectEventHandler;
import com.tallalix.freemelite.themeclub.ui.adapter.MoreMineSourceAdapter;
import com.tallalix.freemelite.themeclub.viewmodel.MoreMineSourceViewModel;

public class MoreMineSourceActivity extends BaseAppCompatActivity {

    public ActivityMoreMineSourceBinding binding;

    public MoreMineSourceViewModel viewModel;

    /**
     * Stays 0 when the activity has no intent or the extra is missing.
     */
    public int sourceFlag;

    public final void setupRecyclerView() {

        // The adapter gets sourceFlag directly, and the ViewModel gets the same value through
        // setSourceFlag in onCreate.
        MoreMineSourceAdapter adapter = new MoreMineSourceAdapter(viewModel, this, sourceFlag);
        // Three spans means three items per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.moreMineThemeRecyclerview.setLayoutManager(manager);
        binding.moreMineThemeRecyclerview.setAdapter(adapter);
    }

    public final void setupToolbar() {
        binding.moreMineThemeTopToolbar.ivSubjectThemeLeftBack.setBackgroundResource(
                R.drawable.theme_club_left_back_selector);

        // 10: system themes, 11: system wallpapers
        switch (sourceFlag) {
            case ThemeClubConfig.FragmentTag.MINE_THEME_FRAGMENT: {
                binding.moreMineThemeTopToolbar.tvSubjectThemeName.
                        setText(getResources().getString(R.string.theme_club_system_theme_title));
                break;
            }
            case ThemeClubConfig.FragmentTag.MINE_WALLPAPER_FRAGMENT: {
                binding.moreMineThemeTopToolbar.tvSubjectThemeName.
                        setText(getResources().getString(R.string.theme_club_system_wallpaper_title));
                break;
            }
            // Any other flag leaves the title text as the layout defines it.
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            // Read before any setup below because setSourceFlag, setupToolbar and
            // setupRecyclerView all use the value.
            sourceFlag = intent.getIntExtra("moremineflag", 0);
        }

        StatusBarUtil.StatusBarLightMode(this, true);

        viewModel = new ViewModelProvider(this).get(MoreMineSourceViewModel.class);
        viewModel.bindLifecycle(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_more_mine_source);
        // Runs before setupRecyclerView, so the adapter is built against a ViewModel that already
        // holds the source flag.
        viewModel.setSourceFlag(sourceFlag);
        binding.moreMineThemeTopToolbar.setSubjectEvent(new SubjectEventHandler());

        // Both helpers dereference binding, so they must follow setContentView.
        setupToolbar();
        setupRecyclerView();
    }

}
