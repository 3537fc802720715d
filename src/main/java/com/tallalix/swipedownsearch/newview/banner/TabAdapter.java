/*
 * Drives a row of tabs whose items are Integer view-type codes, ShopBannerDTO objects or any other
 * object, and turns each into an icon and a title. getItemViewType maps an item to a MultiAdapter
 * type constant, and onBindViewHolder picks the icon and text from that type. The shared
 * selectedPosition field decides which tab is drawn selected. A click stores the new position
 * there and forwards it to ClickItemListener, while setSelectPos lets the owner move the selection
 * and redraw every tab.
 */
package com.tallalix.swipedownsearch.newview.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.bean.SearchConfig;
import com.tallalix.swipedownsearch.databinding.BannerTabItemBinding;
import com.tallalix.swipedownsearch.viewmodel.HotWordViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * tab列表的adapter
 */
public class TabAdapter extends RecyclerView.Adapter {

    /**
     * Mixed element types are allowed on purpose, because the runtime class of each element
     * decides its view type in getItemViewType.
     */
    public List<Object> items = new ArrayList<>();

    public Context context;

    /**
     * Starts at 0, so the first tab shows as selected until it is changed; it is compared with the
     * adapter position in both binding and click handling.
     */
    public int selectedPosition;
    public ClickItemListener listener;

    public TabAdapter(Context context, ClickItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * There is no bounds check, so a position outside items throws IndexOutOfBoundsException from
     * the list.
     */
    public Object getData(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {

        if (items == null) {
            return 0;
        }

        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        Object item = items.get(position);

        // An Integer element is returned unchanged as the view type, so the owner can insert a
        // type code such as MultiAdapter.BANNER_AD directly.
        if (item instanceof Integer) {
            return (Integer) item;
        } else if (item instanceof SearchConfig.DataDTO.ShopBannerDTO) {
            return MultiAdapter.BANNER_VIEW;
        } else {
            // Every other element, including null (instanceof is false for null), is treated as a
            // hot-word tab.
            return MultiAdapter.HOT_WORD_VIEW;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        TabViewHolder viewHolder = (TabViewHolder) holder;

        // Both views are set on every bind so that a recycled holder never keeps the selected
        // state of the position it showed before.
        viewHolder.binding.tabRoot.setSelected(selectedPosition == position);
        viewHolder.binding.tabTitle.setSelected(selectedPosition == position);

        // 2: 商城, 1: 热词, 6: 推荐
        if (getItemViewType(position) == MultiAdapter.BANNER_VIEW) {
            viewHolder.binding.icon.setImageResource(R.mipmap.tab_shop);
            viewHolder.binding.tabTitle.setText(context.getString(R.string.tab_shop));
        } else if (getItemViewType(position) == MultiAdapter.HOT_WORD_VIEW) {
            // The static HotWordViewModel.mHotWordSource is read at bind time, so a change of
            // source shows only after the tab is rebound.
            if (HotWordViewModel.mHotWordSource == HotWordViewModel.HotWordSourceForBaidu) {
                viewHolder.binding.icon.setImageResource(R.mipmap.tab_hot_bd);
            } else {
                viewHolder.binding.icon.setImageResource(R.mipmap.tab_hot_tt);
            }
            viewHolder.binding.tabTitle.setText(context.getString(R.string.hotword_text));
        } else if (getItemViewType(position) == MultiAdapter.BANNER_AD) {
            viewHolder.binding.icon.setImageResource(R.mipmap.tab_recommond);
            viewHolder.binding.tabTitle.setText(context.getString(R.string.tab_recommond));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All view types share one layout, so viewType is not used here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_tab_item, parent, false);

        TabViewHolder holder = new TabViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {

                    // The position is read when the click happens, not when the holder is created,
                    // so it stays correct after items move.
                    int position = holder.getAdapterPosition();

                    // A click on the tab that is already selected is ignored, and the listener is
                    // not called.
                    if (selectedPosition == position) {
                        return;
                    }

                    // Only the field changes here, without a notify, so the selected look of the
                    // tabs updates once they are rebound, for example through setSelectPos or
                    // setData.
                    selectedPosition = position;
                    TabAdapter.this.listener.clickItem(position);
                }
            }
        });

        return holder;
    }

    /**
     * The same list object is refilled, and selectedPosition is kept, so it may point past the end
     * of a shorter list.
     */
    public void setData(List<Object> datas) {
        items.clear();
        items.addAll(datas);
        notifyDataSetChanged();
    }

    public void setSelectPos(int index) {
        selectedPosition = index;
        notifyDataSetChanged();
    }

    public class TabViewHolder extends RecyclerView.ViewHolder {

        public BannerTabItemBinding binding;

        public TabViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = BannerTabItemBinding.bind(itemView);
        }
    }

    public interface ClickItemListener {
        void clickItem(int position);
    }
}
