/*
 * Hosts the search screen and supplies the content of its first-launch privacy dialog. When the
 * class loads, a SearchLibraryCallBack is looked up through ServiceLoader and handed to the
 * repository. onCreate either runs init at once or waits until the user agrees in the privacy
 * dialog. init creates the view model, sets up the view, requests runtime permissions and applies
 * the launching intent. handleSearchIntent reports where the launch came from and pushes any
 * search key into the view model; onNewIntent runs it again for later intents. Speech support is
 * started in init and released in onDestroy, both only outside overseas mode.
 */
package com.tallalix.swipedownsearch.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;

import com.baidu.aip.asrwakeup3.core.SpeechUtils;
import com.tallalix.blurwallpaper.BlurWallpaperProvider;
import com.tallalix.lite.ui.dialog.JumpInfo;
import com.tallalix.lite.ui.dialog.PermissionInfo;
import com.tallalix.lite.ui.dialog.PrivacyDialog;
import com.tallalix.lite.ui.dialog.PrivacyInterface;
import com.tallalix.swipedownsearch.BaseSearchView;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.SwipeSearchNewView;
import com.tallalix.swipedownsearch.repository.SearchLibraryRepository;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStaticV2;
import com.tallalix.swipedownsearch.staticweakpeference.OverseaStatic;
import com.tallalix.swipedownsearch.staticweakpeference.PreferenceStatic;
import com.tallalix.swipedownsearch.staticweakpeference.SelfUmengStatic;
import com.tallalix.swipedownsearch.staticweakpeference.SwipeSearchViewStatic;
import com.tallalix.swipedownsearch.utils.LogUtil;
import com.tallalix.swipedownsearch.viewmodel.SearchViewModel;
import com.evvito.permissionx.PermissionMediator;
import com.evvito.permissionx.PermissionResult;
import com.evvito.permissionx.PermissionX;

import com.tallalix.swipedownsearch.callback.SearchLibraryCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

public class SearchLibraryActivity extends AppCompatActivity implements PrivacyInterface {

    //  search_v2_intent_extra_key      -> 具体内容   search_v2_intent_extra_source 来源
    public static final String SEARCH_V2_INTENT_EXTRA_KEY = "search_v2_intent_extra_key";
    public static final String SEARCH_V2_INTENT_EXTRA_SOURCE = "search_v2_intent_extra_source";

    /**
     * Accepted values of the source extra. handleSearchIntent reports a distinct click event for
     * each one and ignores any other value.
     */
    public static final String SEARCH_V2_SOURCE_INDICATOR = "search_v2_source_indicator";
    public static final String SEARCH_V2_SOURCE_WIDGET = "search_v2_source_widget";
    public static final String SEARCH_V2_SOURCE_GESTURE = "search_v2_source_gesture";

    /**
     * Names of the secure-settings integer read by hasDoBootWizard, one per region; both are
     * assigned in the static block below.
     */
    public static String BOOT_KEY_OVERSEA;
    public static String BOOT_KEY;

    /**
     * Both stay null until init runs, which on a first launch waits for agreement in the privacy
     * dialog, so finish and onResume check them before use.
     */
    public BaseSearchView searchView;
    public SearchViewModel viewModel;

    static {
        try {
            SearchLibraryCallBack searchLibraryCallBack = ServiceLoader.load(SearchLibraryCallBack.class,
                    BaseSearchView.class.getClassLoader()).iterator().next();
            SearchLibraryRepository.setSearchLibraryCallBack(searchLibraryCallBack);
            Log.e("BaseSearchView", "find  SearchLibraryCallBack " + searchLibraryCallBack);
        } catch (Throwable e) {
            Log.e("BaseSearchView", " not find  SearchLibraryCallBack ", e);
        }
        BOOT_KEY_OVERSEA = "ddu_service_search_en";
        BOOT_KEY = "tallalix_service_global_search";
    }

    /**
     * The blurred wallpaper is refreshed only when every requested permission is granted; a
     * partial grant is just logged.
     */
    private void handlePermissionResult(PermissionResult permissionResult){
        boolean permissionFine = permissionResult.isAllGranted();
        LogUtil.d("SearchLibraryActivity", "requestPermission permissionFine :" + permissionFine);
        if (permissionFine) {
            BlurWallpaperProvider.getInstance(SearchLibraryActivity.this).updateWallpaper();
        }
    }

    @Override
    public boolean defAutoDownloadApk() {
        return false;
    }

    @Override
    public boolean fadeScrollbars() {
        return false;
    }

    @Override
    public void finish() {
        // Pushes false into inputMethodStatus before the activity closes, then swaps the window
        // transition for short fades.
        if(viewModel != null){
            viewModel.inputMethodStatus.setValue(false);
        }
        super.finish();
        overridePendingTransition(R.anim.fade_in_short_time, R.anim.fade_out_short_time);
    }

    /**
     * Returns two links for the privacy dialog, user agreement first and privacy policy second.
     * Overseas the targets come from OverseaStatic; elsewhere they come from string resources.
     */
    @Override
    public @NonNull
    List<JumpInfo> getJumpInfos() {
        List<JumpInfo> list = new ArrayList<>();

        if (OverseaStatic.get().isOverSea()) {
            list.add(new JumpInfo(R.string.search_user_protocol_content, R.string.search_user_protocol_content, OverseaStatic.get().agreementUrl()));
            list.add(new JumpInfo(R.string.search_privacy_protocol_content, R.string.search_privacy_protocol_content, OverseaStatic.get().privacyUrl()));
        } else {
            list.add(new JumpInfo(R.string.search_user_protocol_content, R.string.search_user_protocol_content, getString(R.string.user_protocol)));
            list.add(new JumpInfo(R.string.search_privacy_protocol_content, R.string.search_privacy_protocol_content, getString(R.string.privacy_protocol)));
        }

        return list;
    }

    /**
     * Lists the permission rows shown in the privacy dialog. Contacts and SMS are left out
     * overseas, which matches the permissions that requestPermissions skips there.
     */
    @Override
    public @NonNull
    List<PermissionInfo> getPermissionInfos() {
        List<PermissionInfo> list = new ArrayList<>();
        list.add(new PermissionInfo(R.mipmap.privacy_ic_storage, R.string.search_permission_storage, R.string.search_permission_storage_des, true));
        if(!OverseaStatic.get().isOverSea()){
            list.add(new PermissionInfo(R.mipmap.privacy_ic_address_book, R.string.search_permission_contact, R.string.search_permission_contact_des, true));
            list.add(new PermissionInfo(R.mipmap.privacy_ic_message, R.string.search_permission_sms, R.string.search_permission_sms_des, true));
        }
        list.add(new PermissionInfo(R.mipmap.privacy_ic_network, R.string.search_permission_internet, R.string.search_permission_internet_des, true));
        list.add(new PermissionInfo(R.mipmap.privacy_ic_microphone, R.string.search_permission_record, R.string.search_permission_record_des, true));
        list.add(new PermissionInfo(R.mipmap.privacy_ic_installed_app_list, R.string.search_permission_applist, R.string.search_permission_applist_des, true));
        return list;
    }

    @Override
    public int getPrivacyContentId() {
        return R.string.search_privacy_content;
    }

    @Override
    public int getSecondTitleId() {
        return R.string.search_protocol_dec;
    }

    @Override
    public int getTitleId() {
        return R.string.search_protocol_title;
    }

    /**
     * Returns true only when the region's secure-settings flag reads 1 and the app holds
     * WRITE_SECURE_SETTINGS; a missing setting defaults to 0 and gives false. A true result clears
     * the flag, so only the first call after it is set returns true.
     */
    public boolean hasDoBootWizard(Context context) {
        String bootKey;
        if (OverseaStatic.get().isOverSea()) {
            bootKey = BOOT_KEY_OVERSEA;
        } else {
            bootKey = BOOT_KEY;
        }
        final int doBootWizard = Settings.Secure.getInt(context.getContentResolver(),
                bootKey, 0);
        boolean setDoBootWizard = false;
        // The flag is consumed (reset to 0) only when this app may write secure settings
        if ((1 == doBootWizard)
                && (PackageManager.PERMISSION_GRANTED == context.getPackageManager()
                .checkPermission("android.permission.WRITE_SECURE_SETTINGS",
                        context.getPackageName()))) {
            Settings.Secure.putInt(context.getContentResolver(),
                    bootKey,
                    0);
            setDoBootWizard = true;
        }
        return setDoBootWizard;
    }

    /**
     * Does the setup that must wait for privacy consent. The view model is created before
     * handleSearchIntent runs, because that method returns false while viewModel is null. Without
     * a search-key extra, the search text starts as an empty string.
     */
    public final void init() {
        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        setContentView(R.layout.activity_search_library);
        // Lets the content lay out behind the system bars instead of being inset by them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        searchView = findViewById(R.id.root);
        searchView.slideIn();
        requestPermissions();
        EventConstantStaticV2.setContext(this);
        if(!handleSearchIntent()){
            viewModel.searchText.setValue("");
        }
        if(!OverseaStatic.get().isOverSea()){
            SpeechUtils.getInstance(this).init();
        }
    }

    /**
     * Chooses permissions by API level. Above 32 it asks for the granular media-read permissions,
     * adding the visual-user-selected one only overseas and above 33. At 32 or below it asks for
     * the legacy external-storage pair. SMS and contacts are added only outside overseas mode. The
     * combined result goes to handlePermissionResult.
     */
    public void requestPermissions() {
        PermissionMediator permissionMediator = PermissionX.with(this);
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.ACCESS_NETWORK_STATE);
        if (Build.VERSION.SDK_INT > 32) {
            permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissionList.add(Manifest.permission.READ_MEDIA_VIDEO);
            permissionList.add(Manifest.permission.READ_MEDIA_AUDIO);
            if(OverseaStatic.get().isOverSea() && Build.VERSION.SDK_INT > 33){
                permissionList.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
            }
        } else {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if(!OverseaStatic.get().isOverSea()){
            permissionList.add(Manifest.permission.READ_SMS);
            permissionList.add(Manifest.permission.READ_CONTACTS);
        }
        permissionMediator
                .permissions(permissionList.toArray(new String[permissionList.size()]))
                .onRequestRationale(getResources().getString(R.string.tallalix_all_permission_request))
                .request((permissionResult) -> this.handlePermissionResult(permissionResult));
    }

    /**
     * Reads the activity's current intent and reports one click event if the source extra holds a
     * known value. With a non-empty search key, it clears the search text, posts the key to
     * intentSearchkey and returns true. It returns false when no key is given, or before init has
     * created the view model.
     */
    public final boolean handleSearchIntent() {
        if (viewModel == null) {
            return false;
        }
        Intent intent = getIntent();
        String intentSource = intent.getStringExtra(SEARCH_V2_INTENT_EXTRA_SOURCE);
        if(!TextUtils.isEmpty(intentSource)){
            switch (intentSource){
                case SEARCH_V2_SOURCE_INDICATOR:
                    EventConstantStaticV2.clickEventReport("search_from_click_event");
                    break;
                case SEARCH_V2_SOURCE_GESTURE:
                    EventConstantStaticV2.clickEventReport("search_from_gesture_event");
                    break;
                case SEARCH_V2_SOURCE_WIDGET:
                    EventConstantStaticV2.clickEventReport("search_from_widget_event");
                    break;
            }
        }
        String searchKey = intent.getStringExtra(SEARCH_V2_INTENT_EXTRA_KEY);
        if(!TextUtils.isEmpty(searchKey)){
            // Clearing the text first keeps a previously typed query from remaining next to the
            // newly posted key.
            viewModel.searchText.setValue("");
            viewModel.intentSearchkey.setValue(searchKey);
            return true;
        }
        return false;
    }

    @Override
    public boolean needAutoDownload() {
        return false;
    }

    /**
     * The privacy dialog is shown only when consent was never recorded and SwipeSearchViewStatic
     * asks for it. A consumed boot-wizard flag counts as consent and skips the dialog. The
     * savedInstanceState check avoids showing a second dialog when the activity is recreated with
     * saved state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean notFirst = PreferenceStatic.getSearchFirstProtocolIsOK(this);
        if (!notFirst && SwipeSearchViewStatic.get().isShowProto()) {
            if (hasDoBootWizard(this)) {
                PreferenceStatic.setSearchFirstProtocolIsOK(this, true);
                init();
            } else {
                if(savedInstanceState == null) new PrivacyDialog().show(getSupportFragmentManager());
            }
        } else {
            init();
        }
    }

    /**
     * Tells SwipeSearchViewStatic the activity is gone. Speech is released only outside overseas
     * mode, matching where init starts it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SwipeSearchViewStatic.get().activityDestroy();
        if(!OverseaStatic.get().isOverSea()){
            SpeechUtils.getInstance(this).release();
        }
    }

    /**
     * setIntent replaces the stored intent so that handleSearchIntent, which reads getIntent, sees
     * the new extras. Its result is ignored, so a new intent with no key leaves the current search
     * text as it was.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleSearchIntent();
    }

    /**
     * Records consent so later launches skip the dialog, initialises SelfUmengStatic with the
     * application context, then runs the deferred init.
     */
    @Override
    public boolean onPrivacyAgree(boolean autoDownloadApk) {
        PreferenceStatic.setSearchFirstProtocolIsOK(this, true);
        SelfUmengStatic.get().init(getApplicationContext());
        init();
        return true;
    }

    /**
     * Declining closes the screen. finish runs with viewModel still null and so skips the
     * input-method update.
     */
    @Override
    public boolean onPrivacyDisagree() {
        finish();
        return true;
    }

    /**
     * Resets the first-page-show report flag on every resume. Config is requested only once init
     * has set a view, and only when that view is a SwipeSearchNewView.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventConstantStaticV2.resetFirstPageShowEventIsNeedReport();
        if(searchView != null && searchView instanceof SwipeSearchNewView){
            ((SwipeSearchNewView) searchView).requestConfig();
        }
    }

    @Override
    public int style() {
        return R.style.search_privacy;
    }

    @Override
    public boolean titleIsCenterAligned() {
        return true;
    }

}
