/*
 * Base class for a search-result card that shows a list of items under a header with an
 * expand/collapse control. setData copies the items, hides the card when there are none, and calls
 * renderItems, which rebuilds the row container with at most three rows while collapsed.
 * Subclasses build each row in createItemView(position) from items and keyword, and set header
 * text and analytics through setupHeader, onExpandChanged and onUnfoldClick. Clicking the header
 * flips expanded and calls updateVisibleViews. That method adds or removes rows in place instead
 * of rebuilding, using the collapsedRows count from the last renderItems.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.localview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;
import com.tallalix.swipedownsearch.databinding.BaseSearchCardBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonSearchItemView {
    /**
     * Number of rows shown while collapsed; the header toggle is hidden when the list has at most
     * this many items.
     */
    public static final int collapsedCount = 3;
    public boolean expanded = false;
    public List<Object> items;
    public LinearLayout container;
    /**
     * Rows actually added from the first collapsedCount positions during the last renderItems;
     * null items and null views are not counted, so it can be below 3.
     */
    private int collapsedRows = 0;
    public BaseSearchCardBinding binding;
    public Context context;
    public String keyword;

    public CommonSearchItemView(BaseNewCardBinding binding) {

    }

    /**
     * setupHeader runs from this constructor, so subclass overrides run before subclass fields are
     * initialised and may rely only on binding and context set here.
     */
    public CommonSearchItemView(BaseSearchCardBinding binding) {
        this.items = new ArrayList<>();
        this.binding = binding;
        this.context = binding.getRoot().getContext();
        setupHeader();
    }

    public void setData(List<Object> items, String keyword) {
        // keyword is stored before rendering because subclasses read it inside createItemView.
        this.keyword = keyword;
        setData(items);
    }
    public void setData(List<Object> items) {
        // items is replaced with a new list, so later changes to the caller's list do not reach
        // the card; on null or empty input the card is hidden and the method returns before
        // renderItems.
        this.items = new ArrayList<>();
        if (items == null || items.isEmpty()) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        binding.getRoot().setVisibility(View.VISIBLE);
        this.items.addAll(items);
        // 对短信view过滤可以创建view的item
        if (this instanceof SmsView) {
            List<Object> filterList = new ArrayList<>();
            for (int i = 0; i < this.items.size(); i++) {
                View itemView = createItemView(i);
                if (itemView != null) {
                    filterList.add(this.items.get(i));
                }
            }
            this.items.clear();
            this.items.addAll(filterList);
        }
        // Filtering can empty the list, which hides the card; renderItems still runs and clears
        // the container.
        if (this.items.isEmpty()) {
            binding.getRoot().setVisibility(View.GONE);
        }
        renderItems();
    }

    public void setVisibility(int visibility) {
        binding.getRoot().setVisibility(visibility);
    }

    /**
     * Sets the collapsed header state (down arrow, expand label), adds a new vertical container to
     * binding.content and binds the toggle; each call adds another container.
     */
    public void setupHeader() {
        binding.baseCardTop.rightImage.setImageResource(R.drawable.ic_icon_down_arrow);
        binding.baseCardTop.rightText.setText(context.getResources().getString(R.string.right_txt_zk));
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        binding.content.addView(container);
        bindExpandClick();
    }

    /**
     * Rebuilds from scratch: while collapsed the loop stops at index 3, so with 5 items only
     * positions 0–2 are tried, and when expanded all 5 are; collapsedRows is reset and recounted
     * so updateVisibleViews knows where to cut.
     */
    public final void renderItems() {
        container.removeAllViews();
        collapsedRows = 0;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            if (!expanded && i >= collapsedCount) {
                break;
            }
            Object item = items.get(i);
            if (item != null) {
                View itemView = createItemView(i);
                if (itemView != null) {
                    container.addView(itemView);
                    if (i < collapsedCount) {
                        collapsedRows++;
                    }
                }
            }
        }
        // Toggle visibility follows the list size, not the number of rows built; INVISIBLE keeps
        // its layout space.
        if (items.size() <= collapsedCount) {
            binding.baseCardTop.clickContainer.setVisibility(View.INVISIBLE);
        } else {
            binding.baseCardTop.clickContainer.setVisibility(View.VISIBLE);
        }
    }

    public final void bindExpandClick() {
        binding.baseCardTop.clickContainer.setOnClickListener(v -> {
            // The flag flips first so the icon, label and hooks all see the new state;
            // onUnfoldClick runs only on expand.
            expanded = !expanded;

            binding.baseCardTop.rightImage.setImageResource(expanded ? R.drawable.ic_icon_up_arrow : R.drawable.ic_icon_down_arrow);
            binding.baseCardTop.rightText.setText(
                    context.getResources().getString(expanded ? R.string.right_txt_sq : R.string.right_txt_zk)
            );
            onExpandChanged(expanded);
            syncExpansion(CommonSearchItemView.this);
            if (expanded) {
                onUnfoldClick();
            }
        });
    }

    /**
     * Static entry point that forwards to the given card's updateVisibleViews.
     */
    public static void syncExpansion(CommonSearchItemView source) {
        source.updateVisibleViews();
    }

    // 展开时追加折叠部分的item，收起时移除多余的item
    public final void updateVisibleViews() {
        // Expanding appends rows from index 3 onward, so the container must hold exactly the
        // collapsed rows at that point. Collapsing removes children from the end down to the
        // number of collapsed rows actually built.
        if (expanded) {
            // With 5 items, expanding appends positions 3 and 4 after the collapsed rows; null
            // items and items whose view is null are skipped.
            if (items.size() > collapsedCount) {
                for (int i = collapsedCount; i < items.size(); i++) {
                    if (items.get(i) == null || createItemView(i) == null) {
                        continue;
                    }
                    View itemView = createItemView(i);
                    container.addView(itemView);
                }
            }
        } else {
            // Removal runs from the last child back to index collapsedRows, so with 3 collapsed
            // rows and 5 children, children 4 and then 3 are removed.
            if (container.getChildCount() > collapsedRows) {
                for (int i = container.getChildCount() - 1; i >= collapsedRows; i--) {
                    container.removeViewAt(i);
                }
            }
        }
    }
    /**
     * Builds the row view for items[position]; returning null skips that row in every render path.
     */
    public abstract View createItemView(int position);
    public void onItemClickForAnalytics(String type) {}
    public void onItemClickForAnalytics(int position, String value) {}
    public void onUnfoldClick() {}
    public void onExpandChanged(boolean expanded) {}
}
