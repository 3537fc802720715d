/*
 * Binds a list of strings to a RecyclerView, one text row per entry, by inflating
 * flipper_child_layout and writing each string into the holder's content TextView. The constructor
 * keeps the given list as is. setNewData replaces it with a CopyOnWriteArrayList copy and redraws
 * every row.
 */
package com.tallalix.launcher.rightscreen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.DDU.launcher.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FlipperAdapter extends RecyclerView.Adapter<VH> {
    public List<String> data;

    public FlipperAdapter(List<String> data){
        this.data = data;
    }

    /**
     * Returns null instead of throwing when the list is null or index falls outside 0..size-1; for
     * a 3-item list, index 3 or -1 gives null.
     */
    public String getCurrentData(int index){
        if (data==null||data.size()<0||index>=data.size()||index<0){
            return null;
        }
        return data.get(index);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setNewData(List<String> data){
        // A null or empty list is ignored, so the rows already shown stay in place.
        if (data == null||data.size()==0){
            return;
        }
        // The items are copied, so later edits to the caller's list no longer reach the adapter.
        this.data = new CopyOnWriteArrayList<>(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.content.setText(data.get(position));
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.flipper_child_layout,parent,false);
        return new VH(view);
    }
}
