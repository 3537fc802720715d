/*
 * Shows the combined search page: local result cards, network result cards, an embedded web search
 * page and an ad card, all inside one scrolling root. Typing into the shared SearchViewModel input
 * clears network results and runs a local search with the new keyword. Committing the search text
 * starts the network search and loads the web page, and it redraws the local cards so that only
 * one filled card shows, with a "more local" button that expands them all. Network results from
 * TotalSearchModel fill the ringtone, coupon, calendar and market cards, each gated by its
 * search-scope setting. Once the search completes, the ad card is placed after a configured number
 * of visible cards. Scrolls and result updates report every card that Utils counts as shown.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.bean.SearchTotalResponse;
import com.tallalix.swipedownsearch.data.LocalApp;
import com.tallalix.swipedownsearch.databinding.SearchFragmentFirstBinding;
import com.tallalix.swipedownsearch.helper.SearchHelper;
import com.tallalix.swipedownsearch.helper.SwipeSearchSettings;
import com.tallalix.swipedownsearch.newview.BaseCardView;
import com.tallalix.swipedownsearch.newview.cardview.CalculatePaddingUtil;
import com.tallalix.swipedownsearch.newview.cardview.CouponView;
import com.tallalix.swipedownsearch.newview.cardview.SearchAppView;
import com.tallalix.swipedownsearch.newview.cardview.ZmCalendarView;
import com.tallalix.swipedownsearch.newview.getdata.AdUtils;
import com.tallalix.swipedownsearch.newview.getdata.JumpAppOpUtil;
import com.tallalix.swipedownsearch.newview.getdata.LikeAppUtils;
import com.tallalix.swipedownsearch.newview.viewpagerview.localview.ContactView;
import com.tallalix.swipedownsearch.newview.viewpagerview.localview.FileView;
import com.tallalix.swipedownsearch.newview.viewpagerview.localview.MoreContentView;
import com.tallalix.swipedownsearch.newview.viewpagerview.localview.NoteView;
import com.tallalix.swipedownsearch.newview.viewpagerview.localview.PhotoView;
import com.tallalix.swipedownsearch.newview.viewpagerview.localview.SearchLocalAppView;
import com.tallalix.swipedownsearch.newview.viewpagerview.localview.SecureguardView;
import com.tallalix.swipedownsearch.newview.viewpagerview.localview.SettingsView;
import com.tallalix.swipedownsearch.newview.viewpagerview.localview.SmsView;
import com.tallalix.swipedownsearch.newview.viewpagerview.localview.ThemeView;
import com.tallalix.swipedownsearch.repository.AppSearchRepository;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStaticV2;
import com.tallalix.swipedownsearch.staticweakpeference.LikeAppDataStatic;
import com.tallalix.swipedownsearch.staticweakpeference.OverseaStatic;
import com.tallalix.swipedownsearch.utils.LogUtil;
import com.tallalix.swipedownsearch.utils.Utils;
import com.tallalix.swipedownsearch.utils.WebviewUtils;
import com.tallalix.swipedownsearch.viewmodel.SearchViewModel;
import com.tallalix.swipedownsearch.viewmodel.TotalSearchModel;
import com.vdurmont.emoji.EmojiParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchFirstFragment extends LocalSearchAbstract {
    public static final String FLAG = "ComplexFragment";
    private SearchFragmentFirstBinding binding;
    private SearchViewModel searchViewModel;
    private TotalSearchModel totalSearchModel;
    private PhotoView photoView;
    private FileView fileView;
    private ContactView contactView;
    private SettingsView settingsView;
    private SmsView smsView;
    private SearchLocalAppView localAppView;
    private ThemeView themeView;
    private MoreContentView moreContentView;
    private SearchAppView searchAppView;
    private ZmCalendarView calendarView;
    private CouponView couponView;
    private SecureguardView secureguardView;
    private NoteView noteView;
    private LinearLayout adContainer;
    private BaseCardView resultContainer;
    /**
     * Maps each card's root view to the event name sent by reportVisibleCards; the entries filled
     * in initViews are the only cards that are ever reported.
     */
    HashMap<View, String> viewReportNames = new HashMap<>();

    /**
     * Number of filled local cards shown while network results are on screen; updateSearchResults
     * stops filling local cards once this many are set and then shows the "more local" button.
     */
    public static final int SHOWLOCALNUM = 1;

    /**
     * Last keyword handled, kept so repeated input does not restart the local search;
     * onInputTextChanged stores it trimmed, onSearchTextCommitted stores the committed text
     * unchanged.
     */
    private String lastKeyword;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The input-state model is scoped to the activity so it is shared with other screens,
        // while the network-result model is scoped to the parent fragment; both must exist before
        // initViews and observeViewModels use them.
        searchViewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
        totalSearchModel = new ViewModelProvider(getParentFragment()).get(TotalSearchModel.class);
        binding = SearchFragmentFirstBinding.inflate(inflater, container, false);
        initViews();
        observeViewModels();
        return binding.getRoot();
    }

    /**
     * Hides the network area and passes null data with an empty keyword to every network card, so
     * results from a previous keyword do not stay on screen while a new one is typed.
     */
    private void clearNetworkResults() {
        binding.networkView.setVisibility(View.GONE);
        if (calendarView != null) {
            calendarView.setData(null, "");
        }
        if (couponView != null) {
            couponView.setData(null, "");
        }
        binding.ringResult.setData(null, "");
        if (searchAppView != null) {
            searchAppView.setData(null, "");
        }
    }

    private void setupWebview() {
        // Posted so it runs after layout, when the root has a measured height; the getContext
        // check skips it if the fragment has already detached.
        binding.rootview.post(new Runnable() {
            @Override
            public void run() {
                if (getContext() == null) {
                    return;
                }

                // The web card and the web view both get the root height minus the bottom
                // dimension, so the web page fills the visible area above that margin.
                int linearTopHeight = binding.rootview.getMeasuredHeight()
                        - getResources().getDimensionPixelSize(R.dimen.search_fragment_first_root_linear_bottom);
                binding.webviewCard.getLayoutParams().height = linearTopHeight;
                binding.webview.getLayoutParams().height = linearTopHeight;
                binding.webviewCard.requestLayout();
            }
        });

        WebviewUtils webviewUtils = new WebviewUtils();
        webviewUtils.setWeb(binding.webview, getContext());
    }

    private void initViews() {
        photoView = new PhotoView(binding.localPhotoCard);
        fileView = new FileView(binding.localFileCard);
        contactView = new ContactView(binding.contactCard);
        settingsView = new SettingsView(binding.settingsCard);
        smsView = new SmsView(binding.smsCard);
        localAppView = new SearchLocalAppView(binding.localAppCard);

        // Padding is computed after layout, for the same reason as the web view height, using the
        // content padding and image size dimensions on the local app card's content.
        binding.localAppCard.getRoot().post(new Runnable() {
            @Override
            public void run() {
                if (getContext() == null) {
                    return;
                }
                CalculatePaddingUtil.calculatePadding(getContext().getResources().getDimension(R.dimen.content_padding),
                        getContext().getResources().getDimension(R.dimen.image_width_height), binding.localAppCard.content, 5);
            }
        });
        themeView = new ThemeView(binding.themeCard) {
            @Override
            public void onItemClickForAnalytics(int position, String url) {

            }
        };

        // Market card whose gotoMarket first hides the input method, then opens the market search
        // with the current input text stripped of emoji, then reports the click event.
        searchAppView = new SearchAppView(binding.searchappview) {
            @Override
            public void gotoMarket() {
                searchViewModel.inputMethodStatus.setValue(false);
                AppSearchRepository.goToDroiMarkToSeartApp(SearchFirstFragment.this.getContext(), EmojiParser.removeAllEmojis(searchViewModel.inputText.getValue()));
                EventConstantStaticV2.clickEventReport("marker_to_app_search");
            }
        };
        moreContentView = new MoreContentView(binding.moreContentCard);
        binding.moreLocal.setOnClickListener(v -> onMoreLocalClick(v));

        calendarView = new ZmCalendarView(binding.zmcalendarCard);
        couponView = new CouponView(binding.couponCard);
        secureguardView = new SecureguardView(binding.secureguardCard);
        noteView = new NoteView(binding.noteCard);

        setupWebview();

        // Ad wrapper inflated without a parent, so loadAdCard can move it between resultRoot and
        // networkView; adContainer inside it holds the ad itself.
        resultContainer = (BaseCardView) LayoutInflater.from(getContext()).inflate(R.layout.search_result_container, null, false);
        adContainer = resultContainer.findViewById(R.id.ad_root);

        viewReportNames.put(binding.localAppCard.getRoot(), "local_app_show");
        viewReportNames.put(binding.settingsCard.getRoot(), "settings_show");
        // Overseas builds leave the SMS, contact, calendar, market, coupon and ringtone cards out
        // of the map, so those cards are never reported there.
        if (!OverseaStatic.get().isOverSea()) {
            viewReportNames.put(binding.smsCard.getRoot(), "sms_show");
            viewReportNames.put(binding.contactCard.getRoot(), "contact_show");
            viewReportNames.put(binding.zmcalendarCard.getRoot(), "zmcalendar_show");
            viewReportNames.put(binding.searchappview.getRoot(), "search_app_show");
            viewReportNames.put(binding.couponCard.getRoot(), "coupon_show");
            viewReportNames.put(binding.ringResult, "ringtone_show");
        }
        viewReportNames.put(binding.localFileCard.getRoot(), "local_file_show");
        viewReportNames.put(binding.themeCard.getRoot(), "themeclub_show");
        viewReportNames.put(binding.secureguardCard.getRoot(), "secureguard_show");
        viewReportNames.put(binding.noteCard.getRoot(), "tallalix_note_show");
        viewReportNames.put(binding.localPhotoCard.getRoot(), "photo_show");
        viewReportNames.put(binding.webviewCard, "web_show");

        // Every scroll change runs the visibility check again, so a card that stays on screen is
        // reported again on each scroll.
        binding.rootview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                reportVisibleCards();
            }
        });
    }

    /**
     * Requests an ad and places its wrapper at a position counted in visible cards; called each
     * time the network search completes.
     */
    private void loadAdCard() {
        if (binding == null) {
            return;
        }

        // Clears the old ad and detaches the wrapper from both possible parents before the
        // request, so an old ad never stays in place while a new one loads.
        adContainer.removeAllViews();
        binding.resultRoot.removeView(resultContainer);
        binding.networkView.removeView(resultContainer);
        int adIntervalSp = AdUtils.getConfigAdIntervalSp(getContext());

        LikeAppDataStatic.get().loadAdroiCardView(SHOWLOCALNUM, getContext(), adContainer, new LikeAppUtils.CallBack() {
            @Override
            public void getData(List<Object> list) {

                // The ad answers asynchronously, so the fragment may have lost its view or context
                // by then; in that case the result is dropped.
                if (isDetached() || binding == null || getContext() == null) {
                    LogUtil.e("SearchFirstFragment", "loadAd isDetached return.");
                    return;
                }

                if (list == null || list.isEmpty()) {
                    return;
                }

                // count visible cards until the configured interval is reached
                int visibleCount = 0;
                int insertIndex = 0;
                // Child counts are read when the ad arrives, so visibility changes made during
                // loading are taken into account.
                int countTop = binding.resultRoot.getChildCount();
                int countBottom = binding.networkView.getChildCount();
                boolean inTop = false;
                // Counts visible cards in resultRoot; when the count reaches the interval, the ad
                // goes right after that child. With interval 2 and children visible, hidden,
                // visible, the count hits 2 at index 2, so insertIndex is 3.
                for (int i = 0; i < countTop; ++i) {
                    if (binding.resultRoot.getChildAt(i).getVisibility() == View.VISIBLE) {
                        visibleCount++;
                    }
                    if (adIntervalSp == visibleCount) {
                        insertIndex = i + 1;
                        inTop = true;
                        break;
                    }
                }
                if (!inTop) {
                    // The bottom scan runs only while fewer cards have been counted than the
                    // configured interval.
                    if (visibleCount < adIntervalSp) {
                        for (int i = 0; i < countBottom; ++i) {
                            if (binding.networkView.getChildAt(i).getVisibility() == View.VISIBLE) {
                                visibleCount++;
                            }
                            if (adIntervalSp == visibleCount) {
                                insertIndex = i == countBottom ? i : i + 1;
                                break;
                            }
                        }
                    }
                }
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParam.topMargin = (int) getContext().getResources().getDimension(R.dimen.viewpager_website_margin);
                // A view that already has a parent cannot be added to another ViewGroup, so the
                // wrapper is detached from both containers before being inserted.
                if (resultContainer.getParent() != null) {
                    binding.resultRoot.removeView(resultContainer);
                    binding.networkView.removeView(resultContainer);
                }
                // Overseas, the computed index is replaced by 1 in whichever container the scan
                // chose.
                if (OverseaStatic.get().isOverSea()) {
                    insertIndex = 1;
                }
                if (inTop) {
                    binding.resultRoot.addView(resultContainer, insertIndex, layoutParam);
                } else {
                    binding.networkView.addView(resultContainer, insertIndex, layoutParam);
                }
            }

            @Override
            public void adClose() {
                binding.resultRoot.removeView(resultContainer);
                binding.networkView.removeView(resultContainer);
            }
        });
    }

    private void observeViewModels() {
        // Committed search text starts the network search; input text below drives the local
        // search. Both observers are bound to the view lifecycle, so they stop when the view is
        // destroyed.
        searchViewModel.searchText.observe(getViewLifecycleOwner(), text -> {
            onSearchTextCommitted(text);
        });

        searchViewModel.inputText.observe(getViewLifecycleOwner(), text -> {
            onInputTextChanged(text);
        });

        totalSearchModel.getSearchTotalResponse().observe(getViewLifecycleOwner(), new Observer<SearchTotalResponse>() {
            @Override
            public void onChanged(SearchTotalResponse searchTotalResponse) {
                // Each network card is filled only if its search-scope setting is on and the
                // response holds that section; otherwise it is cleared. The committed search text
                // is passed as the keyword.
                SearchTotalResponse.DataBean dataBean = searchTotalResponse.data;
                Context context = getContext();
                if (context != null) {
                    boolean enableRingtone = SwipeSearchSettings.searchScopeRingtoneIsChecked(context);
                    if (enableRingtone && dataBean.ringtoneInfo != null) {
                        binding.ringResult.setData(dataBean.ringtoneInfo, searchViewModel.searchText.getValue());
                    } else {
                        binding.ringResult.setData(null, "");
                    }

                    LogUtil.d("dev_user", "data.calendarInfo = " + dataBean.discountInfo);
                    boolean enableCoupon = SwipeSearchSettings.searchScopeCouponIsChecked(context);
                    if (enableCoupon && dataBean.discountInfo != null) {
                        couponView.setData(dataBean.discountInfo.getList(), searchViewModel.searchText.getValue());
                    } else {
                        couponView.setData(null, "");
                    }

                    LogUtil.d("dev_user", "data.calendarInfo = " + dataBean.calendarInfo);
                    boolean enableCalendar = SwipeSearchSettings.searchScopeCalendarIsChecked(context);
                    if (enableCalendar && dataBean.calendarInfo != null) {
                        calendarView.setData(dataBean.calendarInfo.getList(), searchViewModel.searchText.getValue());
                    } else {
                        calendarView.setData(null, "");
                    }

                    boolean enableMarket = SwipeSearchSettings.searchScopeMarketIsChecked(context);
                    if (enableMarket && dataBean.marketResp != null) {
                        searchAppView.setData(dataBean.marketResp.getList(), searchViewModel.searchText.getValue());
                    } else {
                        searchAppView.setData(null, "");
                    }
                }

                // Runs even when the context is gone, so visibility is checked again after the
                // network cards change size.
                reportVisibleCards();
            }
        });

        // The completion signal carries no data used here; it only triggers ad placement.
        totalSearchModel.getSearchComplete().observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                loadAdCard();
            }
        });

        // The more-content card gets its stored item list once, when the view is created; the
        // keyword is supplied later through setSearchData.
        moreContentView.setData(JumpAppOpUtil.getJumpAppOpListSp(requireContext()));
    }

    /**
     * The network results are cleared whenever the raw text differs from lastKeyword, but a local
     * search only runs when the trimmed text differs. For example, with lastKeyword "abc", the
     * input "abc " clears the network cards but does not search again.
     */
    private void onInputTextChanged(String textInput) {
        String text = textInput;
        if (text != null) {
            if (!TextUtils.equals(text, lastKeyword)) {
                clearNetworkResults();
            }
            text = text.trim();
        }
        if (!TextUtils.isEmpty(text)) {
            if (!TextUtils.equals(text, lastKeyword)) {
                if (moreContentView != null) {
                    moreContentView.setSearchData(text);
                }
                // Apostrophes are removed before the local search runs; the stored lastKeyword
                // keeps them.
                search(text.replaceAll("'", ""), SearchHelper.getHelper(getContext()));
            }
        } else {
            // Null, empty or all-blank input hides every local card and the "more local" button;
            // lastKeyword is still set below when the text is not null.
            fileView.setVisibility(View.GONE);
            contactView.setVisibility(View.GONE);
            settingsView.setVisibility(View.GONE);
            smsView.setVisibility(View.GONE);
            localAppView.setVisibility(View.GONE);
            themeView.setVisibility(View.GONE);
            photoView.setVisibility(View.GONE);
            noteView.setVisibility(View.GONE);
            secureguardView.setVisibility(View.GONE);
            binding.moreLocal.setVisibility(View.GONE);
        }

        // Null input leaves lastKeyword unchanged, so the next non-null input is compared with the
        // last real keyword.
        if (text != null) {
            lastKeyword = text;
        }
    }

    /**
     * Starts the network search for a committed keyword: shows the network area, asks
     * TotalSearchModel for results, loads the web search page, then redraws the local cards in
     * limited mode.
     */
    private void searchNetwork(String text) {
        EventConstantStaticV2.secondPageShowEventReport("network_search_count");
        binding.networkView.setVisibility(View.VISIBLE);
        totalSearchModel.searchKeyword(text);
        binding.webviewCard.setVisibility(View.VISIBLE);
        // Stops any touch-driven nested scroll and returns to the top, so the new page does not
        // open at the old scroll offset.
        binding.webview.stopNestedScroll(ViewCompat.TYPE_TOUCH);
        binding.webview.scrollTo(0, 0);

        try {
            // The keyword is URL-encoded and appended to a fixed query URL, which is Google search
            // overseas and WebviewUtils.URL otherwise. UTF-8 is a charset every Java platform must
            // support.
            binding.webview.loadUrl((OverseaStatic.get().isOverSea() ? "https://www.google.com/search?q=" : WebviewUtils.URL ) + URLEncoder.encode(text, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        updateSearchResults(text, true);
    }

    /**
     * Empty or null committed text is ignored. Otherwise the search runs with apostrophes removed,
     * and lastKeyword is set to the unchanged text, so the same text coming through input does not
     * search locally again.
     */
    private void onSearchTextCommitted(String text) {
        if (!TextUtils.isEmpty(text)) {
            searchNetwork(text.replaceAll("'", ""));
            lastKeyword = text;
        }
    }

    /**
     * A null keyword uses the one-argument setData; each of these setters returns whether its list
     * has entries, which updateSearchResults adds to its count of filled cards.
     */
    private boolean setContactData(String text) {
        if (text == null) {
            contactView.setData(contacts);
        } else {
            contactView.setData(contacts, text);
        }
        return !CollectionUtils.isEmpty(contacts);
    }

    private boolean setSmsData(String text) {
        if (text == null) {
            smsView.setData(smsList);
        } else {
            smsView.setData(smsList, text);
        }
        return !CollectionUtils.isEmpty(smsList);
    }

    private boolean setPhotoData(String text) {
        if (text == null) {
            photoView.setData(photos);
        } else {
            photoView.setData(photos, text);
        }
        return !CollectionUtils.isEmpty(photos);
    }

    private boolean setNoteData(String text) {
        if (text == null) {
            noteView.setData(notes);
        } else {
            noteView.setData(notes, text);
        }
        return !CollectionUtils.isEmpty(notes);
    }

    /**
     * The theme card takes only the list; the keyword argument is not passed on.
     */
    private boolean setThemeData(String text) {
        themeView.setData(themes);
        return !CollectionUtils.isEmpty(themes);
    }

    /**
     * The local app card always receives the keyword, even when it is null.
     */
    private boolean setLocalAppData(String text) {
        localAppView.setData(localApps, text);
        return !CollectionUtils.isEmpty(localApps);
    }

    private boolean setFileData(String text) {
        if (text == null) {
            fileView.setData(localFiles);
        } else {
            fileView.setData(localFiles, text);
        }
        return !CollectionUtils.isEmpty(localFiles);
    }

    private boolean setSecureguardData(String text) {
        if (text == null) {
            secureguardView.setData(secureGuards);
        } else {
            secureguardView.setData(secureGuards, text);
        }
        return !CollectionUtils.isEmpty(secureGuards);
    }

    private boolean setSettingsData(String text) {
        if (text == null) {
            settingsView.setData(settings);
        } else {
            settingsView.setData(settings, text);
        }
        return !CollectionUtils.isEmpty(settings);
    }

    /**
     * Redraws the local cards in a fixed order: apps, files, settings, SMS, contacts, themes,
     * secure guard, notes, photos. A card is filled only if its list has entries; otherwise it is
     * hidden. With onNetwork true, the guard reduces to countLocal < SHOWLOCALNUM, so only the
     * first non-empty card is filled and the rest are hidden. With onNetwork false, every
     * non-empty card is filled.
     */
    private void updateSearchResults(String text, boolean onNetwork) {
        moreContentView.setSearchData(text);
        int countLocal = 0;
        if (!(onNetwork && (!onNetwork || countLocal >= SHOWLOCALNUM)) && !CollectionUtils.isEmpty(localApps)) {
            countLocal += setLocalAppData(text) ? 1 : 0;

            // save go package name
            String textStr = searchViewModel.inputText.getValue();
            if (!TextUtils.isEmpty(textStr) && !TextUtils.isEmpty(textStr.trim())) {
                String pkgName = "";
                try {
                    pkgName = ((LocalApp) localApps.get(0)).getPackageName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                searchViewModel.editGoPackageName.postValue(pkgName);
            }
        }
        else {
            searchViewModel.editGoPackageName.postValue("");
            localAppView.setVisibility(View.GONE);
        }

        if (!(onNetwork && (!onNetwork || countLocal >= SHOWLOCALNUM)) && !CollectionUtils.isEmpty(localFiles)) {
            countLocal += setFileData(text) ? 1 : 0;
        }
        else {
            fileView.setVisibility(View.GONE);
        }

        if (!(onNetwork && (!onNetwork || countLocal >= SHOWLOCALNUM)) && !CollectionUtils.isEmpty(settings)) {
            countLocal += setSettingsData(text) ? 1 : 0;
        } else {
            settingsView.setVisibility(View.GONE);
        }
        if (!(onNetwork && (!onNetwork || countLocal >= SHOWLOCALNUM)) && !CollectionUtils.isEmpty(smsList)) {
            countLocal += setSmsData(text) ? 1 : 0;
        } else {
            smsView.setVisibility(View.GONE);
        }
        if (!(onNetwork && (!onNetwork || countLocal >= SHOWLOCALNUM)) && !CollectionUtils.isEmpty(contacts)) {
            countLocal += setContactData(text) ? 1 : 0;
        } else {
            contactView.setVisibility(View.GONE);
        }
        if (!(onNetwork && (!onNetwork || countLocal >= SHOWLOCALNUM)) && !CollectionUtils.isEmpty(themes)) {
            countLocal += setThemeData(text) ? 1 : 0;
        } else {
            themeView.setVisibility(View.GONE);
        }
        if (!(onNetwork && (!onNetwork || countLocal >= SHOWLOCALNUM)) && !CollectionUtils.isEmpty(secureGuards)) {
            countLocal += setSecureguardData(text) ? 1 : 0;
        } else {
            secureguardView.setVisibility(View.GONE);
        }
        if (!(onNetwork && (!onNetwork || countLocal >= SHOWLOCALNUM)) && !CollectionUtils.isEmpty(notes)) {
            countLocal += setNoteData(text) ? 1 : 0;
        } else {
            noteView.setVisibility(View.GONE);
        }
        if (!(onNetwork && (!onNetwork || countLocal >= SHOWLOCALNUM)) && !CollectionUtils.isEmpty(photos)) {
            countLocal += setPhotoData(text) ? 1 : 0;
        } else {
            photoView.setVisibility(View.GONE);
        }
        // The "more local" button shows only in network mode after at least one local card was
        // filled; expanding the cards hides it.
        binding.moreLocal.setVisibility(onNetwork && countLocal >= SHOWLOCALNUM ? View.VISIBLE : View.GONE);

        // Posted so the visibility check runs after the cards just shown or hidden have been laid
        // out.
        binding.rootview.post(new Runnable() {
            @Override
            public void run() {
                reportVisibleCards();
            }
        });
    }

    /**
     * Expands the local cards by redrawing in non-network mode with a null keyword, which also
     * passes null to moreContentView.setSearchData.
     */
    private void onMoreLocalClick(View v) {
        EventConstantStaticV2.clickEventReport("more_local_click");
        updateResults(null);
    }

    /**
     * Override from LocalSearchAbstract; always redraws every non-empty local card, with no limit
     * on how many are shown.
     */
    @Override
    public void updateResults(String text) {
        updateSearchResults(text, false);
    }

    /**
     * For each mapped card, the web card uses Utils.isShowHalfReport against the root and the
     * others use Utils.isShowReport; each card that passes sends its show event.
     */
    private void reportVisibleCards() {
        for(Map.Entry<View, String> entry : viewReportNames.entrySet()){
            if (TextUtils.equals(entry.getValue(), "web_show") ? Utils.isShowHalfReport(entry.getKey(), binding.rootview) : Utils.isShowReport(entry.getKey(), binding.rootview)) {
                EventConstantStaticV2.secondPageShowEventReport(entry.getValue());
            }
        }
    }
}
