/*
 * Supplies the view and placement for the guide overlay that highlights the freezer folder's add
 * cell. FreezerFolder.showAddGuide adds an instance to its GuideBuilder, which then asks it for
 * the anchor, fit position, offsets and view.
 */
package com.tallalix.launcher.freezer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.DDU.launcher.R;
import com.binioter.guideview.Component;
import com.tallalix.freemelite.common.util.DisplayUtil;

/**
 * 快捷方式添加提示
 */
public class AddImageComponent implements Component {

	public Context context;

	public AddImageComponent(Context context) {
		this.context = context;
	}

	@Override
	public int getAnchor() {
		return 4;
	}

	@Override
	public int getFitPosition() {
		return 16;
	}

	@Override
	public int getXOffset() {
		// Both offsets convert a pixel dimension resource to dp through px2dip; this one is
		// negated.
		return -DisplayUtil.px2dip(context,
				context.getResources().getDimensionPixelOffset(R.dimen.grid_folder_page_view_padding));
	}

	@Override
	public int getYOffset() {
		return DisplayUtil.px2dip(context,
				context.getResources().getDimensionPixelOffset(R.dimen.freezer_guide_padding_top));
	}

	@Override
	public View getView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.guide_freezer_add_layout, null);
	}
}
