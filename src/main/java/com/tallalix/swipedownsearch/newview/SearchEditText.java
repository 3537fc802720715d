/*
 * A search bar that inflates its own layout, owns the text field and connects it to the
 * activity-scoped SearchViewModel. Typing is debounced: each edit clears queued work and schedules
 * searchText to be posted after a configured interval. The searchText observer writes the value
 * back into the field when it differs and saves it to history. The fromSearchText and clearing
 * flags keep text set by code out of the typed-input path. Construction only inflates the layout
 * and adds focus handling, so lazyInit must run before any typing, clicking or submitting, because
 * it creates the executor and the listeners.
 */
package com.tallalix.swipedownsearch.newview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.annotation.Nullable;

import com.baidu.aip.asrwakeup3.core.ui.ASRDigitalDialog;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.SearchEdittextViewBinding;
import com.tallalix.swipedownsearch.hintanim.HintAnimUtils;
import com.tallalix.swipedownsearch.newview.getdata.JumpAppOpUtil;
import com.tallalix.swipedownsearch.newview.getdata.SearchConfigUtil;
import com.tallalix.swipedownsearch.sql.SQLUtil;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStaticV2;
import com.tallalix.swipedownsearch.staticweakpeference.OverseaStatic;
import com.tallalix.swipedownsearch.staticweakpeference.ScanStatic;
import com.tallalix.swipedownsearch.utils.LogUtil;
import com.tallalix.swipedownsearch.utils.Utils;
import com.tallalix.swipedownsearch.viewmodel.SearchViewModel;
import com.evvito.permissionx.PermissionResult;
import com.evvito.permissionx.PermissionX;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SearchEditText extends LinearLayout {
    public Activity activity;
    public Context context;
    public SearchEdittextViewBinding binding;
    public SearchViewModel viewModel;
    public InputMethodhandler inputMethodHandler;
    /**
     * Set when the searchText observer writes into the field, and consumed by the next
     * afterTextChanged so that echo does not schedule another search.
     */
    public boolean fromSearchText = false;
    /**
     * Set by closeClear so that the afterTextChanged caused by emptying the field neither updates
     * inputText nor searches.
     */
    public boolean clearing = false;
    /**
     * Created in initTextListeners; startSearch depends on it, so it must run only after lazyInit.
     */
    public ScheduledThreadPoolExecutor executor;

    public SearchEditText(Context context) {
        super(context);
        initView(context);
    }

    public SearchEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        // The activity found here is later cast to ViewModelStoreOwner and LifecycleOwner, so it
        // must implement both.
        activity = Utils.findActivity(this.context);
        initBinding();
        this.binding.searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The callback is optional, and only gaining focus is reported.
                if (viewModel.editTextFocusCallBack != null && hasFocus) {
                    viewModel.editTextFocusCallBack.hasFocus();
                }
            }
        });
        if (OverseaStatic.get().isOverSea()) {
            this.binding.searchEditIv.setBackground(getResources().getDrawable(R.drawable.ic_swipe_new_search));
        }
    }

    public void closeClear() {
        clearing = true;
        binding.searchEdit.setText("");
    }

    public void initScan() {
        // Explicit intent to this app's own package. If resolveActivity finds no handler, the
        // method returns without hiding the keyboard or reporting a click.
        Intent scanIntent = new Intent().setPackage(context.getPackageName()).setAction("tallalix.freemelite.action.newspage.zxing");
        scanIntent.putExtra("isScan", true);
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(scanIntent, 0);
        scanIntent = resolveInfo != null ? scanIntent : null;
        if (scanIntent == null) {
            return;
        }
        // Hides the keyboard through the inputMethodStatus observer before leaving for the
        // scanner.
        viewModel.inputMethodStatus.setValue(Boolean.FALSE);
        EventConstantStaticV2.clickEventReport("search_box_scan_click");
        context.startActivity(scanIntent);
    }

    public void backOnAnimationStart() {
        HintAnimUtils.stopAnimStatic();
    }

    /**
     * Text listeners are attached before the observers. LiveData delivers the current searchText
     * as soon as an observer is added, and the resulting setText must reach the watcher so
     * fromSearchText is consumed.
     */
    public void lazyInit() {
        initClickListeners();
        initTextListeners();
        observeViewModel();
    }

    public final void initClickListeners() {
        this.binding.searchEditIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scanning only happens outside the overseas mode. A registered ScanStatic
                // provider takes priority over the built-in intent.
                if (!OverseaStatic.get().isOverSea()) {
                    if (ScanStatic.get() != null) {
                        ScanStatic.get().scan(getContext());
                    } else {
                        initScan();
                    }
                }
            }
        });

        this.binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clearing flag is not set here, so the watcher runs fully. Once input has
                // been recorded, it sets inputText to "" and startSearch("") posts a null
                // searchText.
                getBinding(SearchEditText.this).searchEdit.setText("");
            }
        });

        // Only visibility changes overseas; the click listener below is still attached.
        if (OverseaStatic.get().isOverSea()) {
            binding.voiceInput.setVisibility(View.GONE);
        }
        this.binding.voiceInput.setOnClickListener(new View.OnClickListener() {
            // The voice dialog opens only when every requested permission is granted; otherwise
            // nothing happens beyond the log line.
            private void onPermissionResult(PermissionResult result) {
                Boolean permissionFine = result.isAllGranted();
                LogUtil.d("SearchEditText", "requestPermission permissionFine :" + permissionFine);
                if (permissionFine) {
                    Intent intent = new Intent(getContext(), ASRDigitalDialog.class);
                    getContext().startActivity(intent);
                    EventConstantStaticV2.clickEventReport("voice_click_event");
                }
            }

            @Override
            public void onClick(View v) {
                LogUtil.d("SearchEditText", "requestPermission requestPermissions======= :");
                // The cast requires the view's context to be a FragmentActivity.
                PermissionX.with((FragmentActivity) getContext()).permissions(Manifest.permission.RECORD_AUDIO, "android.permission.ACCESS_NETWORK_STATE").onRequestRationale(
                        getContext().getResources()
                                .getString(R.string.tallalix_audio_permission_request)
                ).request(this::onPermissionResult);
            }

        });

        binding.searchBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits first and then hides the keyboard through the view model.
                SearchEditText.submitSearch(SearchEditText.this);
                viewModel.inputMethodStatus.setValue(Boolean.FALSE);
            }
        });
    }

    public final void initTextListeners() {
        // Two core threads, and allowCoreThreadTimeOut lets even those exit after one idle second.
        executor = new ScheduledThreadPoolExecutor(2);
        executor.setKeepAliveTime(1, TimeUnit.SECONDS);
        executor.allowCoreThreadTimeOut(true);
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // NO IMPL.
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // NO IMPL.
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The delete button tracks emptiness on every change, including text set by code.
                if (editable == null || TextUtils.isEmpty(editable.toString())) {
                    getBinding(SearchEditText.this).delete.setVisibility(GONE);
                } else {
                    getBinding(SearchEditText.this).delete.setVisibility(VISIBLE);
                }

                // The flag is consumed once, so only the first change after closeClear is skipped.
                if (clearing) {
                    clearing = false;
                    return;
                }

                if (editable == null) {
                    return;
                }

                String input = editable.toString();
                // An echo of searchText is only mirrored into inputText. If the field differs from
                // searchText, the edit takes the typed path and the flag stays set.
                if (fromSearchText && TextUtils.equals(getViewModel(SearchEditText.this).searchText.getValue(), input)) {
                    getViewModel(SearchEditText.this).inputText.setValue(input);
                    fromSearchText = false;
                    return;
                }

                // An empty field before any input has been recorded does nothing, for example the
                // initial empty state.
                if (TextUtils.isEmpty(input) && getViewModel(SearchEditText.this).inputText.getValue() == null) {
                    return;
                }

                LogUtil.d("SwipeDownSearchViewobserve", "onTextChanged = " + getViewModel(SearchEditText.this).inputText.getValue());
                // For example, typing "ab" sets inputText to "ab" and schedules searchText "ab".
                // Typing "abc" before the interval ends drops that task and schedules "abc"
                // instead.
                getViewModel(SearchEditText.this).inputText.setValue(input);
                startSearch(input);
                LogUtil.d("SwipeDownSearchViewobserve", "onTextChanged = end");
            }
        });

        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Search action closes the keyboard and submits. Any other action goes to the
                // handler, which consumes Go only when there is a package to launch.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.closeInputMethod(getBinding(SearchEditText.this).searchEdit);
                    SearchEditText.submitSearch(SearchEditText.this);
                    return true;
                } else if (getInputMethodHandler(SearchEditText.this).onEditorAction(v, actionId, event)) {
                    return true;
                }
                return false;
            }
        });
    }

    public final void initBinding() {
        binding = SearchEdittextViewBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);
        // The same instance that InputMethodhandler obtains, because both ask this activity's
        // provider.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(SearchViewModel.class);
        binding.searchEdit.setPaintColor(getResources().getColor(R.color.hint_text_color));
        // Built here, not in lazyInit, so the keyboard action follows editGoPackageName from
        // construction onward.
        inputMethodHandler = new InputMethodhandler(binding.searchEdit);
    }

    public final void observeViewModel() {
        viewModel.searchText.observe((LifecycleOwner) activity, new Observer<String>() {
            @Override
            public void onChanged(String searchText) {
                // Null is ignored, while an empty string still clears the field below.
                if (searchText == null) {
                    return;
                }

                // The comparison uses the trimmed field text. For example, a field holding "abc "
                // is not rewritten for searchText "abc", so the user's cursor and trailing space
                // stay.
                if (TextUtils.isEmpty(searchText)
                        || !TextUtils.equals(searchText, binding.searchEdit.getText().toString().trim())) {
                    fromSearchText = true;
                    binding.searchEdit.setText(searchText);
                    // Moves the cursor to the end of the inserted text.
                    binding.searchEdit.setSelection(searchText.length());
                }

                if (TextUtils.isEmpty(searchText)) {
                    return;
                }

                // Every non-empty searchText is saved, including ones produced by typing after the
                // debounce.
                setHistory(searchText);
            }
        });

        viewModel.inputMethodStatus.observe((LifecycleOwner) activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isshowInputMethodService) {
                // Only false acts here; true leaves the keyboard alone.
                if (!isshowInputMethodService) {
                    Utils.closeInputMethod(getBinding(SearchEditText.this).searchEdit);
                }
            }
        });

        viewModel.intentSearchkey.observe((LifecycleOwner) activity, new Observer<String>() {
            @Override
            public void onChanged(String text) {
                // Empty or null values leave the current hint unchanged.
                if (!TextUtils.isEmpty(text)) {
                    getBinding(SearchEditText.this).searchEdit.setHintString(text);
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            // Posted so the check runs after the focus change settles. The keyboard opens only
            // when the field is empty or whitespace.
            binding.searchEdit.post(new Runnable() {
                @Override
                public void run() {
                    Editable editText = binding.searchEdit.getText();
                    String inputText = editText == null ? null : binding.searchEdit.getText().toString().trim();
                    if (editText == null || TextUtils.isEmpty(inputText)) {
                        Utils.openInputMethod(getBinding(SearchEditText.this).searchEdit);
                    }
                }
            });
        }
    }

    public void slideIn() {
        HintAnimUtils.getInstance().init(context, binding.searchEdit).getHotwords(getContext());
    }

    /**
     * Cases: "  " returns with no search, and " foo " searches "foo". For "" the animated hint is
     * used; a non-empty hint is reported and may be handled by JumpAppOpUtil, which ends the call
     * when it returns true. Otherwise the hint, possibly empty, is passed to startSearch.
     */
    public final void searchFromInput() {
        String inputText = binding.searchEdit.getText().toString();
        String trimInputText = inputText.trim();
        if (TextUtils.isEmpty(trimInputText)) {
            if (!TextUtils.isEmpty(inputText)) {
                return;
            }
            // Empty input: fall back to the animated hint word
            trimInputText = binding.searchEdit.getAnimHintString().toString().trim();
            if (!TextUtils.isEmpty(trimInputText)) {
                EventConstantStaticV2.clickEventReport("empty_search_click_event");
                if (JumpAppOpUtil.hintJumpSearchBox(context, trimInputText)) {
                    return;
                }
            }
        }
        startSearch(trimInputText);
    }

    public final void startSearch(String text) {
        // Clearing the queue removes any scheduled search that has not started, so only the latest
        // text fires; a task already running is not affected.
        executor.getQueue().clear();
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(text.trim())) {
            executor.schedule(new Runnable() {
                @Override
                public void run() {
                    // Runs on an executor thread, hence postValue; the value is trimmed.
                    getViewModel(SearchEditText.this).searchText.postValue(text.trim());
                }
            }, SearchConfigUtil.getSearchIntervals(context), TimeUnit.MILLISECONDS);
        } else {
            // Blank text posts null right away, and the searchText observer ignores null.
            viewModel.searchText.postValue(null);
        }
    }

    public static InputMethodhandler getInputMethodHandler(SearchEditText searchEditText) {
        return searchEditText.inputMethodHandler;
    }

    public static SearchViewModel getViewModel(SearchEditText searchEditText) {
        return searchEditText.viewModel;
    }

    public static SearchEdittextViewBinding getBinding(SearchEditText searchEditText) {
        return searchEditText.binding;
    }

    /**
     * Static forwarders to the instance members, used by the inner listeners and by outside
     * callers.
     */
    public static void submitSearch(SearchEditText searchEditText) {
        searchEditText.searchFromInput();
    }

    public static boolean setClearing(SearchEditText searchEditText, boolean clearing) {
        searchEditText.clearing = clearing;
        return clearing;
    }

    public static boolean isClearing(SearchEditText searchEditText) {
        return searchEditText.clearing;
    }

    public static boolean setFromSearchText(SearchEditText searchEditText, boolean fromSearchText) {
        searchEditText.fromSearchText = fromSearchText;
        return fromSearchText;
    }

    public static boolean isFromSearchText(SearchEditText searchEditText) {
        return searchEditText.fromSearchText;
    }

    public static void startSearch(SearchEditText searchEditText, String text) {
        searchEditText.startSearch(text);
    }

    private void setHistory(String key) {
        // Stores the key through SQLUtil.insertHistory.
        SQLUtil.insertHistory(context, key);
    }

    public static void saveHistory(SearchEditText searchEditText, String key) {
        searchEditText.setHistory(key);
    }
}
