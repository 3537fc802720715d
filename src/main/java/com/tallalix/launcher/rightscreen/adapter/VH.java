/*
 * Holds the TextView with id content that FlipperAdapter fills with one string per row.
 */
package com.tallalix.launcher.rightscreen.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.bytedance.R;

 class VH extends RecyclerView.ViewHolder {
	public TextView content;
	public VH(@NonNull View itemView) {
		super(itemView);
		content = itemView.findViewById(R.id.content);
	}
}
