/*
 * Shows a horizontal strip of up to ten autocomplete suggestions for the current search text. The
 * view is its own LifecycleOwner: attaching moves it to RESUMED and detaching moves it back to
 * CREATED. Only when isOverSea() is false does it observe SearchViewModel.searchText from the
 * context's ViewModelStore. Each text change is stored in keyword and sent to Autocomplete, and a
 * result is kept only if it still matches keyword. setData then fills the adapter and shows the
 * strip only when there are items and VISIBLE was the last requested visibility.
 */
package com.tallalix.swipedownsearch.autowords;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.annotation.NonNull;

import com.tallalix.swipedownsearch.databinding.AutocompleteViewBinding;
import com.tallalix.swipedownsearch.newview.getdata.JumpAppOpUtil;
import com.tallalix.swipedownsearch.staticweakpeference.OverseaStatic;
import com.tallalix.swipedownsearch.viewmodel.SearchViewModel;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteView extends LinearLayout implements LifecycleOwner {
    public AutoAdapter<String> adapter;
    /**
     * Holds the last visibility requested through setVisibility; setData uses it to decide whether
     * new non-empty results may show the view.
     */
    public boolean visible = false;
    public final AutocompleteViewBinding binding;
    public final LifecycleRegistry lifecycleRegistry;
    /**
     * Holds the latest search text from the view model; results for any other text are dropped.
     */
    public String keyword;
    public final Autocomplete autocomplete;

    public AutoCompleteView(Context context) {
        this(context, null);
    }

    public AutoCompleteView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoCompleteView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = AutocompleteViewBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);
        // Sets the default click handler, which also creates the adapter and layout manager;
        // clicked suggestions go to JumpAppOpUtil.jumpAndDownloadSearchBox.
        setItemClickCallback(new ItemClickCallback() {
            @Override
            public void callBack(String item) {
                JumpAppOpUtil.jumpAndDownloadSearchBox(context, item);
            }
        });

        autocomplete = new Autocomplete(new Autocomplete.Callback() {
            @Override
            public void callBackResponse(List<String> resultList, String keyword) {
                // Stale responses are ignored. If "ab" is typed and then "abc", a late result for
                // "ab" no longer equals keyword and is discarded.
                if (TextUtils.equals(AutoCompleteView.this.keyword, keyword)) {
                    AutoCompleteView.this.setData(resultList, keyword);
                }
            }
        });

        lifecycleRegistry = new LifecycleRegistry(this);
        if (!OverseaStatic.get().isOverSea()) {
            // The context must be a ViewModelStoreOwner or the cast throws. The view model comes
            // from that owner's store, so other users of the same owner share it.
            SearchViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(SearchViewModel.class);
            viewModel.searchText.observe(this, new Observer<String>() {
                @Override
                public void onChanged(String searchKeyword) {
                    keyword = searchKeyword;
                    // Empty text skips the network and clears the list, which also hides the view.
                    if (!TextUtils.isEmpty(searchKeyword)) {
                        autocomplete.startSearchKeyword(searchKeyword);
                    } else {
                        AutoCompleteView.this.setData(new ArrayList<>(), searchKeyword);
                    }
                }
            });
        }
    }

    /**
     * Each call replaces the adapter, so items already shown disappear until the next setData.
     */
    public final void setItemClickCallback(ItemClickCallback callback) {
        adapter = new AutoAdapter<String>(getContext(), new ArrayList<>()) {

            @Override
            public void onItemClick(String item) {
                callback.callBack(item);
            }
        };
        binding.recycleview.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recycleview.setLayoutManager(manager);
    }

    @Override
    @NonNull
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On the way to RESUMED the registry passes through STARTED, so the observer becomes
        // active here and LiveData delivers the latest search text.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping to CREATED on detach makes the LiveData observer inactive until re-attached.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }


    /**
     * A null or empty list clears the adapter and hides the view. Otherwise at most the first ten
     * items are shown; for example, 14 results become 10.
     */
    public void setData(List<String> list, String keyword) {
        if (adapter != null) {
            if (list == null || list.isEmpty()) {
                adapter.setItems(new ArrayList<>(), keyword);
                super.setVisibility(GONE);
            } else {
                List<String> subList = list.subList(0, Math.min(10, list.size()));
                adapter.setItems(subList, keyword);
                super.setVisibility(visible ? VISIBLE : GONE);
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // When isOverSea() is true the view stays hidden and the requested visibility is not
        // recorded.
        if (OverseaStatic.get().isOverSea()) {
            super.setVisibility(GONE);
            return;
        }
        this.visible = visibility == VISIBLE;
        // A VISIBLE request with an empty adapter still hides the view, but visible is recorded so
        // the next non-empty setData can show it.
        if (adapter.getItemCount() == 0) {
            super.setVisibility(GONE);
        } else {
            super.setVisibility(visibility);
        }
    }

    public interface ItemClickCallback {
        void callBack(String item);
    }
}
