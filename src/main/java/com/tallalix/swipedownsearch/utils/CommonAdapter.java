/*
 * Base RecyclerView adapter that inflates the same layout for every row of a list of items.
 * Subclasses supply the binding by overriding onBindViewHolder, which is empty here. setItems
 * swaps in a new list and has every row rebound.
 */
package com.tallalix.swipedownsearch.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonAdapter.ListViewHolder> {
    public Context context;

    public List<T> items;

    public String tag;

    public int layoutId;

    public CommonAdapter(@NonNull Context context, int layoutId, List<T> items) {
        this.layoutId = layoutId;
        this.context = context;
        this.items = items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
        //需要继承并且重写

    }

    /**
     * Replaces the list reference itself and asks RecyclerView to rebind every row, since no finer
     * change information is given; tag is stored for subclasses to read.
     */
    public void setItems(List<T> elements, String tag) {
        this.items = elements;
        this.tag = tag;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the layout's own layout params apply.
        View v = LayoutInflater.from(context).inflate(layoutId, parent, false);
        ListViewHolder listViewHolder = new ListViewHolder(v);
        return listViewHolder;
    }

    public static class ListViewHolder extends RecyclerView.ViewHolder {
        /**
         * This holder never sets it; it stays null unless a subclass assigns it.
         */
        public ViewBinding viewBinding;

        public ListViewHolder(View itemView) {
            super(itemView);
        }
    }
}
