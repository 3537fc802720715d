// Stand-in for the launcher framework's com.android.launcher3.allapps.AllAppsGridAdapter: one
// icon per app of the store, with the click handlers the container hands it.
package com.android.launcher3.allapps;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.model.data.AppInfo;

public class AllAppsGridAdapter extends RecyclerView.Adapter<AllAppsGridAdapter.ViewHolder> {
    private final AllAppsStore mStore;
    private View.OnClickListener mOnIconClickListener;
    private View.OnLongClickListener mOnIconLongClickListener;

    public AllAppsGridAdapter(AllAppsStore store) {
        mStore = store;
    }

    public void setOnIconClickListener(View.OnClickListener listener) {
        mOnIconClickListener = listener;
    }

    public void setOnIconLongClickListener(View.OnLongClickListener listener) {
        mOnIconLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // The count covers the store's apps only; AOSP Launcher3 builds its rows from an ordered
        // list that also holds dividers and search results, each with its own view type.
        return mStore.getApps().length;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new BubbleTextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppInfo info = mStore.getApps()[position];
        BubbleTextView icon = (BubbleTextView) holder.itemView;
        icon.setText(info.title);
        icon.setTag(info);
        icon.setOnClickListener(mOnIconClickListener);
        icon.setOnLongClickListener(mOnIconLongClickListener);
        icon.setLongClickable(mOnIconLongClickListener != null);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);
        }
    }
}
