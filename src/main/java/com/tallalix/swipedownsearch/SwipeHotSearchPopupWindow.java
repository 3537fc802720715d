/*
 * Focusable, wrap-content popup that lists hot search words from the swipe_hot_search string array
 * in a vertical RecyclerView. The constructor builds the adapter and fills it with that data.
 * Callers then supply one click listener that every row shares, and the listener can read the
 * tapped word from the row's tag.
 */
package com.tallalix.swipedownsearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ArrayUtils;
import com.tallalix.swipedownsearch.databinding.SwipeHotSearchPopupLayoutBinding;
import com.tallalix.swipedownsearch.databinding.SwipeSearchHotItemBinding;

import java.util.ArrayList;
import java.util.List;

public class SwipeHotSearchPopupWindow extends PopupWindow {
    public Context context;
    public SwipeHotSearchPopupLayoutBinding binding;
    public MyAdapter adapter;


    public SwipeHotSearchPopupWindow(Context context, SwipeHotSearchPopupLayoutBinding binding) {
        // The final true makes the popup focusable, so it takes input focus while shown.
        super(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.binding = binding;
        this.context = context;
        setupRecyclerView();
    }


    public final void setupRecyclerView() {
        adapter = new MyAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The data is set before setAdapter, so this first fill needs no change notification.
        String[] stringArray = context.getResources().getStringArray(R.array.swipe_hot_search);
        adapter.setData(ArrayUtils.asList(stringArray));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * The listener is attached only when row holders are created, so it should be set before the
     * popup is shown and its rows are laid out; rows created earlier get no listener.
     */
    public void setOnItemClick(View.OnClickListener onItemClick) {
        adapter.setOnItemClick(onItemClick);
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Item layouts must have a TextView root, because onBindViewHolder casts itemView to
         * TextView.
         */
        public MyViewHolder(@NonNull TextView itemView) {
            super(itemView);
        }
    }

    public static class MyAdapter extends RecyclerView.Adapter {
        public List<String> data = new ArrayList<>();
        public View.OnClickListener onItemClickListener;

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String content = data.get(position);
            TextView textView = (TextView) holder.itemView;
            textView.setText(content);
            // The tag repeats the text so the shared click listener can recover the word from
            // whichever view was clicked.
            textView.setTag(content);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SwipeSearchHotItemBinding binding = SwipeSearchHotItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            MyViewHolder holder = new MyViewHolder(binding.getRoot());
            // With a null listener the rows are not clickable; this check runs once per holder,
            // not on each rebind.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(onItemClickListener);
            }
            return holder;
        }

        public void setData(List<String> data) {
            // Replaces the list reference without notifying the adapter, so a later change needs a
            // notify call before it shows.
            this.data = data;
        }

        public void setOnItemClick(View.OnClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }
    }
}
