/*
 * Describes a guide-view component that shows the freezer thaw hint layout. The anchor, fit
 * position and offsets are returned as fixed or resource-derived values, and the offsets are
 * converted from pixels to dp through DisplayUtil.
 */
package com.tallalix.launcher.freezer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.DDU.launcher.R;
import com.binioter.guideview.Component;
import com.tallalix.freemelite.common.util.DisplayUtil;

public class ThawImageComponent implements Component {

    public Context context;

    public ThawImageComponent(Context context) {
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.guide_freezer_thaw_layout,null);
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

    @Override
    public int getXOffset() {
        // Folder page padding plus twice the target padding, both in dp; for example, 8 dp and 4
        // dp give 16.
        int padding = DisplayUtil.px2dip(context, context.getResources().getDimensionPixelOffset(R.dimen.grid_folder_page_view_padding));
        int targetPadding = DisplayUtil.px2dip(context, context.getResources().getDimensionPixelOffset(R.dimen.freezer_guide_thaw_target_padding));
        return padding + targetPadding * 2;
    }

    @Override
    public int getYOffset() {
        // Top offset comes from a dimension resource converted to dp.
        return DisplayUtil.px2dip(context, context.getResources().getDimensionPixelOffset(R.dimen.freezer_guide_padding_top));
    }
}
