/*
 * Swipe-down search panel. Once inflated from XML, it listens for speech results, shares a
 * SearchViewModel with its activity, inflates its layout, keeps that layout clear of the status
 * bar, navigation bar and keyboard, and fetches remote search configuration. slideIn makes it
 * visible, runs the search helper setup on first use and places a ContentFragment in
 * content_layout. closeSearchView starts the slide-out; then backOnAnimationStart hides the view
 * and backOnAnimationEnd clears the text and removes the fragment. Search text, typed input and
 * keyboard state travel through the view model's LiveData fields rather than direct calls.
 */
package com.tallalix.swipedownsearch;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.baidu.aip.asrwakeup3.core.SpeechUtils;
import com.baidu.aip.asrwakeup3.core.recog.listener.ResultListener;
import com.tallalix.swipedownsearch.bean.SearchConfig;
import com.tallalix.swipedownsearch.bean.SearchConfigRequest;
import com.tallalix.swipedownsearch.databinding.SwipeSearchNewLayoutBinding;
import com.tallalix.swipedownsearch.network.RetrofitBase;
import com.tallalix.swipedownsearch.newview.ContentFragment;
import com.tallalix.swipedownsearch.newview.cardview.KdCardView;
import com.tallalix.swipedownsearch.newview.getdata.AdUtils;
import com.tallalix.swipedownsearch.newview.getdata.HotWordOpUtil;
import com.tallalix.swipedownsearch.newview.getdata.JumpAppOpUtil;
import com.tallalix.swipedownsearch.newview.getdata.RecentAppUtils;
import com.tallalix.swipedownsearch.newview.getdata.SearchConfigUtil;
import com.tallalix.swipedownsearch.newview.getdata.ShopBannerUtil;
import com.tallalix.swipedownsearch.staticweakpeference.OverseaStatic;
import com.tallalix.swipedownsearch.staticweakpeference.SwipeSearchViewStatic;
import com.tallalix.swipedownsearch.utils.GsonLocalUtils;
import com.tallalix.swipedownsearch.utils.LogUtil;
import com.tallalix.swipedownsearch.utils.Utils;
import com.tallalix.swipedownsearch.utils.WebviewUtils;
import com.tallalix.swipedownsearch.viewmodel.SearchViewModel;

import java.lang.ref.SoftReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SwipeSearchNewView extends BaseSearchView implements ResultListener {
    public SwipeSearchNewLayoutBinding binding;
    public SearchViewModel searchViewModel;
    /**
     * Set by the first slideIn; until then the search edit has not been lazily initialised, so
     * backOnAnimationStart skips its call to it.
     */
    public boolean initialized = false;
    /**
     * Soft reference: the fragment can be reclaimed once nothing else holds it, and slideIn
     * creates a new one whenever get() returns null.
     */
    public SoftReference<ContentFragment> contentFragment = new SoftReference<>(null);

    public SwipeSearchNewView(Context context) {
        super(context);

    }

    public SwipeSearchNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeSearchNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // initView runs only from here, so a view built in code without inflation has a null
        // binding and a null view model.
        initView();

    }

    @Override
    public void initHelper() {
        super.initHelper();
        // lazyInit needs the binding from initView, and it is reached only through the first
        // slideIn.
        binding.searchEdit.lazyInit();
    }

    @Override
    public void backOnAnimationEnd(Animator animation) {
        binding.searchEdit.closeClear();
        // LiveData.setValue must run on the main thread; clearing both fields resets the query and
        // the typed text for the next opening.
        searchViewModel.searchText.setValue(null);
        searchViewModel.inputText.setValue(null);
        // The context must be a FragmentActivity, or this cast throws ClassCastException.
        FragmentManager supportFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        ContentFragment fragment = contentFragment.get();
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            // Removes the fragment immediately, and does not throw if the activity state has
            // already been saved.
            fragmentTransaction.commitNowAllowingStateLoss();
        }
    }

    @Override
    public void backOnAnimationStart(Animator animation) {
        // Hides the panel at the start of the back animation; slideIn restores alpha 1 and
        // VISIBLE.
        setAlpha(0f);
        setVisibility(INVISIBLE);
        if (initialized) {
            binding.searchEdit.backOnAnimationStart();
        }
    }

    @Override
    public boolean closeSearchView(int slideMode) {
        boolean closed = false;
        // Returns true whenever the view is visible, even for a slideMode other than 0 or 1, which
        // then changes nothing; an invisible view returns false.
        if (getVisibility() == VISIBLE) {
            closed = true;
            switch (slideMode) {
                case 0:
                    // Mode 0 closes in two steps. For example, with the keyboard showing, the
                    // first call only sets inputMethodStatus to false and the panel stays; the
                    // next call finds no keyboard and calls onSlideOut.
                    boolean softShowing = Utils.isSoftShowing(activity);
                    if (softShowing) {
                        searchViewModel.inputMethodStatus.setValue(false);
                    } else {
                        SwipeSearchViewStatic.get().onSlideOut();
                    }
                    break;
                case 1:
                    // Mode 1 dismisses the keyboard and slides the panel out in a single call.
                    searchViewModel.inputMethodStatus.setValue(false);
                    SwipeSearchViewStatic.get().onSlideOut();
                    break;
            }
        }
        return closed;
    }

    public void initView() {
        // Registers this view as the speech result listener, so recognised text arrives in
        // result().
        SpeechUtils.getInstance(getContext()).setResultListener(this);

        // Scoped to the activity, which must be a ViewModelStoreOwner, so other views on the same
        // activity share this instance and its LiveData.
        searchViewModel = new ViewModelProvider((ViewModelStoreOwner)
                activity).get(SearchViewModel.class);
        binding = SwipeSearchNewLayoutBinding.inflate(
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                this, true);
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            // 获取系统状态栏的高度
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.container.getLayoutParams();
            // The top margin equals the status bar height, which keeps the container below it.
            layoutParams.topMargin = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            binding.container.setLayoutParams(layoutParams);
            // The root's existing params are applied again unchanged, which asks for a new layout
            // pass.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.getRoot().getLayoutParams();

            binding.getRoot().setLayoutParams(params);
            int imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            int navigation = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            // Bottom padding follows the keyboard when it is shown and the navigation bar
            // otherwise; e.g. with a 900 px keyboard and a 48 px bar the padding is 900 and
            // autoContainer is visible, and with the keyboard closed it is 48 and autoContainer is
            // gone.
            if (imeBottom != 0) {
                binding.getRoot().setPadding(0, 0, 0, imeBottom);
                binding.autoContainer.setVisibility(VISIBLE);
            } else {
                binding.getRoot().setPadding(0, 0, 0, navigation);
                binding.autoContainer.setVisibility(GONE);
            }
            return insets;
        });
        // Runs on every inflation; the call is asynchronous, so it does not hold up view setup.
        requestConfig();
    }

    @Override
    public void move(float x) {

    }

    @Override
    public void moveIn() {

    }

    @Override
    public void moveOut() {

    }


    /**
     * Consumes every touch that reaches the panel, so touches do not fall through to views behind
     * it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public void requestConfig() {
        // In overseas mode the request is skipped entirely, and the stored configuration stays as
        // it was.
        if (OverseaStatic.get().isOverSea()) {
            LogUtil.d("SearchConfig", "isOverSea return");
            return;
        }
        SearchConfigRequest request = new SearchConfigRequest();
        request.setTInfo(SwipeSearchViewStatic.get().getSearchConfigRequest());
        
        // enqueue runs the call off the calling thread; a failed call stores nothing, so values
        // saved earlier remain.
        RetrofitBase.searchApi().getConfig(RetrofitBase.getRequestBody(request)).enqueue(new Callback<SearchConfig>() {
            @Override
            public void onResponse(Call<SearchConfig> call, Response<SearchConfig> response) {
                if (response != null && response.isSuccessful()) {
                    SearchConfig searchConfig = response.body();
                    LogUtil.d("SearchConfig", "success: " + GsonLocalUtils.toJson(searchConfig));

                    // The context is read when the callback runs, and nothing is stored when the
                    // response has no data section.
                    Context context = getContext();
                    if (context != null && searchConfig.getData() != null) {
                        // Each field of the data section is handed to the helper that stores it;
                        // no value is validated here.
                        RecentAppUtils.setConfigAppOneListSp(searchConfig.getData().getConfigAppOneRes(), context);
                        RecentAppUtils.setConfigAppTwoListSp(searchConfig.getData().getConfigAppTwoRes(), context);
                        RecentAppUtils.setConfigAppBlackListSp(searchConfig.getData().getBaseAppBlackList(), context);
                        RecentAppUtils.setConfigAppWhiteListSp(searchConfig.getData().getBaseAppWhiteList(), context);
                        HotWordOpUtil.setHotwordOpListSp(searchConfig.getData().getSearchWords(), context);
                        ShopBannerUtil.setShopBannerListSp(searchConfig.getData().getShopBannerV2(), context);
                        JumpAppOpUtil.setJumpAppOpListSp(searchConfig.getData().getJumpAppConfig(), context);
                        JumpAppOpUtil.setCouponPkgSp(searchConfig.getData().getCouponPkg(), context);
                        KdCardView.setVideoTypeSp(searchConfig.getData().getVideoType(), context);
                        AdUtils.setConfigAdIntervalSp(context, searchConfig.getData().getAdInterval());
                        ShopBannerUtil.setBannerIntervalSp(context, searchConfig.getData().getBannerInterval());
                        AdUtils.setJsClassName(context, searchConfig.getData().getWebjsClassname());
                        String url = searchConfig.getData().getWebUrl();

                        // The URL is stored even when empty; only the static WebviewUtils.URL is
                        // guarded below.
                        AdUtils.setWebUrl(context, url);
                        // Only replace the web URL when the server sent one
                        if (!TextUtils.isEmpty(url)) {
                            WebviewUtils.URL = url;
                        }

                        SearchConfigUtil.setSearchIntervals(context, searchConfig.getData().getSearchIntervals());

                    }
                } else {
                    // Unsuccessful responses are only logged, and no retry is made.
                    LogUtil.d("SearchConfig", "response fail: " + response);
                }
            }

            @Override
            public void onFailure(Call<SearchConfig> call, Throwable t) {
                // Network and conversion errors are logged by message only.
                LogUtil.d("SearchConfig", "fail: " + t.getMessage());
            }
        });
    }

    @Override
    public void result(String res) {
        // Null or empty recognition results are ignored.
        if (!TextUtils.isEmpty(res)) {
            // postValue is thread-safe, so this works even if the listener is called off the main
            // thread; the recognised text becomes the query and the keyboard is hidden.
            searchViewModel.searchText.postValue(res);
            searchViewModel.inputMethodStatus.postValue(false);
        }
    }

    @Override
    public void slideIn() {
        // Undoes backOnAnimationStart's hiding before anything else runs.
        setVisibility(VISIBLE);
        setAlpha(1f);
        // Helper setup and the search edit's lazy init happen only on the first slide-in.
        if (!initialized) {
            initHelper();
            initialized = true;
        }
        binding.searchEdit.slideIn();
        // Reuses the previous fragment while the soft reference still holds it; otherwise a new
        // fragment is created and the reference is replaced.
        ContentFragment fragment = contentFragment.get();
        if (fragment == null) {
            contentFragment = new SoftReference<>(new ContentFragment());
            fragment = contentFragment.get();

        }
        FragmentManager supportFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

        // replace swaps out whatever is in content_layout, and committing now puts the fragment in
        // place before slideIn returns.
        fragmentTransaction.replace(R.id.content_layout, fragment);
        fragmentTransaction.commitNowAllowingStateLoss();

    }


}
