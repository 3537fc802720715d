/*
 * Shows RightFolderInfo items in a RecyclerView by placing each item's ready-made icon view inside
 * the row's root RelativeLayout, rather than building row content here. A row click is resolved to
 * its current position and passed to the registered ClickDragListener. The list is shared by
 * reference: getData returns the same list that setFolderInfo refills in place, so code that
 * reorders that list changes what is shown.
 */
package com.tallalix.launcher.rightscreen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.DDU.launcher.R;
import com.tallalix.launcher.rightscreen.bean.RightFolderInfo;

import java.util.ArrayList;
import java.util.List;

public class RightContentAdapter extends RecyclerView.Adapter<RightContentAdapter.ViewHolder> {
	public List<RightFolderInfo> folderInfos = new ArrayList<>();
	public ClickDragListener  clickListener;

	public List<RightFolderInfo> getData(){
		return folderInfos;
	}
	public RightContentAdapter(List<RightFolderInfo> appInfoList){
		folderInfos = appInfoList;
	}
	@Override
	public int getItemCount() {
		if(this.folderInfos == null){
			return 0;
		}
		return this.folderInfos.size();
	}

	/**
	 * Clears and refills the existing list instead of swapping it, so a list obtained earlier from
	 * getData still reflects the adapter's contents.
	 */
	public void setFolderInfo(List<RightFolderInfo> folderInfo){
		this.folderInfos.clear();
		this.folderInfos.addAll(folderInfo);
		notifyDataSetChanged();
	}

	public void setListener(ClickDragListener listener){
		this.clickListener = listener;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		RightFolderInfo folderInfo = folderInfos.get(position);
		// A view can have only one parent, so the icon is detached from whatever row held it
		// before; removeAllViews on that old parent also drops any other children it had.
		holder.root.removeAllViews();
		ViewGroup parent = (ViewGroup) folderInfo.icon.getParent();
		if (parent!=null){
			parent.removeAllViews();
		}
		holder.root.addView(folderInfo.icon);
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.overlay_right_item_layout,parent,false);
		ViewHolder holder = new ViewHolder(view);
		// The listener is attached once per holder, and the position is read at click time so it
		// follows later moves and rebinds.
		view.setOnClickListener(view1 -> onItemClick(holder,view1));
		return holder;
	}
	private void onItemClick(ViewHolder holder,View view){
		// RecyclerView reports NO_POSITION while a holder is being removed or the data is being
		// refreshed; clicks in that state are dropped.
		int pos = holder.getBindingAdapterPosition();
		if (pos==RecyclerView.NO_POSITION){
			return;
		}
		RightFolderInfo info = folderInfos.get(pos);
		if (clickListener != null){
			clickListener.onClickItem(info);
		}
	}
	public interface ClickDragListener {
		void onClickItem(RightFolderInfo info);
	}
	/**
	 * Holds the row's root container, which receives the folder icon view on each bind.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		public RelativeLayout root;
		public ViewHolder(View view){
			super(view);
			root = view.findViewById(R.id.root);
		}
	}
}
