/*
 * Theme club main screen, shown only after the user has accepted the protocol. If the stored flag
 * says it has not been accepted, onCreate shows a dialog instead of content. Agreeing runs init,
 * while cancel or back finishes the activity. init requests storage permissions, binds the layout
 * and view model, and observes the tab list. Each tab emission refills the pager adapter, rebuilds
 * the tab views and reads the starting tab from the intent. onNewIntent replaces the intent and
 * reads the tab again only once the protocol is accepted.
 */
package com.tallalix.freemelite.themeclub.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.commonxy.XyMainUtil;
import com.tallalix.commonxy.XySharePreference;
import com.tallalix.commonxy.dialog.XyMainDialog;
import com.tallalix.commonxy.view.XyMainView;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.ThemeProtoManger;
import com.tallalix.freemelite.themeclub.common.RuntimePermissionRequest;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.common.util.ThemeClubUtil;
import com.tallalix.freemelite.themeclub.databinding.ActivityMainThemeClubBinding;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubBottomTabItemBinding;
import com.tallalix.freemelite.themeclub.model.TabModel;
import com.tallalix.freemelite.themeclub.ui.adapter.ThemeClubPagerAdapter;
import com.tallalix.freemelite.themeclub.viewmodel.MainViewModel;
import com.tallalix.freemelite.themeclub.viewmodel.MineFragmentViewModel;

import java.util.List;

public class MainActivity extends BaseAppCompatActivity {

    public ActivityMainThemeClubBinding binding;

    public ThemeClubPagerAdapter pagerAdapter;
    public MainViewModel viewModel;
    /**
     * Starting tab read from the intent; it is also copied to MineFragmentViewModel.defaultTab.
     */
    public int selectedTab = 0;
    public LayoutInflater inflater;
    /**
     * Created only when the protocol is not yet accepted; onDestroy dismisses it if it is still
     * showing.
     */
    public XyMainDialog protocolDialog;

    /**
     * Runs only after acceptance, either directly from onCreate or from the dialog's agree
     * callback. Until then no content view is set.
     */
    public final void init() {
        //check permission
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            RuntimePermissionRequest.checkPermission(this, ThemeClubConfig.PermissionCode.STORAGE_REQUEST_CODE, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO});
        } else {
            RuntimePermissionRequest.checkPermission(this, ThemeClubConfig.PermissionCode.STORAGE_REQUEST_CODE, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }

        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        viewModel.bindLifecycle(this);

        // The binding is created before the observer is registered, because the observer's
        // callbacks use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_theme_club);
        FragmentManager fragmentManager = getSupportFragmentManager();
        pagerAdapter = new ThemeClubPagerAdapter(fragmentManager);
        binding.mainViewpapger.setAdapter(pagerAdapter);

        viewModel.mTabInfosWrapper.observe(this, new Observer<List<TabModel>>() {
            @Override
            public void onChanged(@Nullable List<TabModel> tabModels) {

                // Adapter pages are updated before setupWithViewPager runs, so the tab count
                // matches the new list. The intent is read last.
                updateTabAdapter(tabModels);
                setupTabLayout(tabModels);
                if (getIntent() != null) {
                    readTabFromIntent(getIntent());
                }
            }
        });

        setupWindowInsets();
    }

    public final View createTabView(String text, Integer icon) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        // Not attached here; setCustomView attaches it to the tab.
        View tabView = inflater.inflate(R.layout.themeclub_bottom_tab_item, binding.mainTablayout, false);
        ThemeclubBottomTabItemBinding tabItemBinding = DataBindingUtil.bind(tabView);
        // The Integer icon is unboxed for setImageResource, so it must be non-null.
        tabItemBinding.ivMainTabIcon.setImageResource(icon);
        tabItemBinding.tvMainTabName.setText(text);
        return tabView;
    }

    /**
     * Status bar icon colour follows night mode each time insets are dispatched. The insets are
     * returned unconsumed, so child views still receive them.
     */
    public final void setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                // Non-zero in night mode, which turns light-status-bar appearance off; zero in day
                // mode, which turns it on.
                int result = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_YES;
                WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), v);
                controller.setAppearanceLightStatusBars(result == 0);
                return insets;
            }
        });
    }

    public final void readTabFromIntent(Intent intent) {
        try {
            String action = intent.getAction();
            // An explicit themeclubtype extra wins. Without it, ACTION_SET_WALLPAPER gives 1 and
            // any other action gives 0.
            selectedTab = intent.getIntExtra("themeclubtype", TextUtils.equals(action, Intent.ACTION_SET_WALLPAPER) ? 1 : 0);
            // Static, so it is shared with the Mine tab's view model.
            MineFragmentViewModel.defaultTab = selectedTab;
        } catch (Exception e) {
            DebugUtil.debugTheme("MainActivity", ">>>>>MainActivity onResume err:" + e.toString());
        }
    }

    public final void setupTabLayout(List<TabModel> data) {
        binding.mainTablayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        binding.mainTablayout.setupWithViewPager(binding.mainViewpapger);
        // With a null list, the tabs stay linked to the pager but keep their default views.
        if (data == null) {
            return;
        }
        for (int i = 0; i < binding.mainTablayout.getTabCount(); i++) {
            // Indexed by tab index, so data needs an entry for every adapter page.
            TabModel tabInfo = data.get(i);
            binding.mainTablayout.getTabAt(i).setCustomView(createTabView(tabInfo.getTabName(), tabInfo.getTabIcon()));
        }
        // With a single tab, the bottom bar is hidden.
        if (binding.mainTablayout.getTabCount() == 1) {
            binding.mainTablayout.setVisibility(View.GONE);
        }
    }

    public final void updateTabAdapter(List<TabModel> tabs) {

        if (pagerAdapter != null) {
            pagerAdapter.setTabModels(tabs);
            pagerAdapter.notifyDataSetChanged();
            // Keeps every page alive; with 3 tabs, up to 3 pages on each side stay loaded. tabs
            // must be non-null here, because its size is read.
            binding.mainViewpapger.setOffscreenPageLimit(tabs.size());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The protocol is not accepted yet, so the dialog is shown and init is held back until the
        // user agrees.
        if (!ThemeClubUtil.getFirstProtocolIsOK(this)) {
            SpannableStringBuilder spannableStringBuilder = ThemeClubUtil.getSpannableStringBuilder(this);
            protocolDialog = new XyMainDialog(this, new XyMainUtil.Builder()
                    .content1(getResources().getString(R.string.themeclub_protocol_greet_text))
                    .content2(getResources().getString(R.string.theme_club_app_name))
                    .content3(getResources().getString(R.string.themeclub_protocol_introduction_text))
                    .icon(getDrawable(R.drawable.ic_app_theme))
                    .spann(spannableStringBuilder)
                    .viewInterface(new XyMainView.XyMainViewInterface() {
                        @Override
                        public void agree() {
                            // The dialog is closed before init sets the activity's own content
                            // view.
                            protocolDialog.cancel();
                            MainActivity.this.init();
                        }

                        @Override
                        public void cancel() {
                            protocolDialog.cancel();
                            // The isFinishing check avoids finishing twice.
                            if (!MainActivity.this.isFinishing()) {
                                MainActivity.this.finish();
                            }
                        }
                    })
                    .preferencesInterface(new XySharePreference.SharedPreferencesInterface() {
                        @Override
                        public boolean getXyValue() {
                            return ThemeClubUtil.getFirstProtocolIsOK(MainActivity.this);
                        }

                        // Stores the acceptance flag and, on acceptance, notifies ThemeProtoManger
                        // the same way the already-accepted branch does.
                        @Override
                        public void setXyValue(boolean protocolIsOK) {
                            ThemeClubUtil.setFirstProtocolIsOK(MainActivity.this, protocolIsOK);
                            if (protocolIsOK) {
                                ThemeProtoManger.getInstance().protoOk(MainActivity.this.getApplicationContext());
                            }
                        }
                    })
                    .build());
            // Button labels are replaced after the dialog is built, by looking the buttons up in
            // its view.
            final TextView cancel = protocolDialog.getXyMainView().findViewById(R.id.cancel);
            final TextView agree = protocolDialog.getXyMainView().findViewById(R.id.agree);

            cancel.setText(getResources().getString(R.string.discovery_cancel));
            agree.setText(getResources().getString(R.string.discovery_agree));

            protocolDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Back closes the dialog and finishes the activity. It returns false, so the
                    // key is not consumed; the isFinishing check handles the key being seen more
                    // than once.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        protocolDialog.cancel();
                        if (!MainActivity.this.isFinishing()) {
                            MainActivity.this.finish();
                        }
                    }
                    return false;
                }
            });

            protocolDialog.show();
        } else {
            // Already accepted, so the manager is notified and the UI is built right away.
            ThemeProtoManger.getInstance().protoOk(getApplicationContext());
            init();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive the activity.
        if (protocolDialog != null && protocolDialog.isShowing()) {
            protocolDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent() calls, including the one in the tab observer, then see the new intent.
        setIntent(intent);
        DebugUtil.debugTheme("MainActivity", ">>>>>MainActivity onNewIntent:" + intent);
        // Before acceptance the tab is not read here; the observer registered in init reads it
        // once the user agrees.
        if (ThemeClubUtil.getFirstProtocolIsOK(this)) {
            if (getIntent() != null) {
                readTabFromIntent(getIntent());
            }
        }
    }
}
