/*
 * Computes pixel sizes for the right screen's layout once, in the constructor, from the real
 * display width and dp values that a TallalixPartner may override, with built-in defaults
 * otherwise. Spacing values are read as dp and converted with the default display's metrics; icon
 * and big-folder widths are then derived from the real screen width minus that spacing.
 */
package com.tallalix.launcher.rightscreen.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.android.launcher3.Partner;
import com.tallalix.launcher.config.TallalixPartner;

public class RightSize {
    public int iconDrawablePaddingPx;
    public int searchPadding;
    public int screenWidth;
    public int gap;
    public int previewGap;
    public int padding;
    public int bigFolderGap;
    public int bigFolderPadding;
    public int previewPadding;
    public int bigFolderPreviewGap;
    public int iconSizePx;
    public int folderIconSizePx;
    public int bigFolerEachWidth;

    public static final String DEF_RIGHTSIZE_TOTAL_PADDING
            = "def_rightsize_total_padding";
    public static final String DEF_RIGHTSIZE_TOTAL_GAP
            = "def_rightsize_total_gap";
    public static final String DEF_RIGHTSIZE_COMMON_ICON_TEXT_PADDING
            = "def_rightsize_common_icon_text_padding";
    public static final String DEF_RIGHTSIZE_SEARCH_PADDING
            = "def_rightsize_search_padding";
    public static final String DEF_RIGHTSIZE_COMMON_ICON_PADDING
            = "def_rightsize_common_icon_padding";
    public static final String DEF_RIGHTSIZE_COMMON_ICON_GAP
            = "def_rightsize_common_icon_gap";
    public static final String DEF_RIGHTSIZE_BIGFOLER_ICON_GAP
            = "def_rightsize_bigfoler_icon_gap";

    public RightSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        Point initialSize = new Point();
        wm.getDefaultDisplay().getRealSize(initialSize);
        TallalixPartner partner = (TallalixPartner) Partner.get(context.getPackageManager());

        searchPadding = pxFromDp(
                getRightScreenUiSize(partner, DEF_RIGHTSIZE_SEARCH_PADDING, 16), dm);
        padding = pxFromDp(
                getRightScreenUiSize(partner, DEF_RIGHTSIZE_TOTAL_PADDING, 16), dm);
        gap = pxFromDp(
                getRightScreenUiSize(partner, DEF_RIGHTSIZE_TOTAL_GAP, 16), dm);

        this.iconDrawablePaddingPx = pxFromDp(
                getRightScreenUiSize(partner, DEF_RIGHTSIZE_COMMON_ICON_TEXT_PADDING, 6), dm);
        this.previewPadding = pxFromDp(
                getRightScreenUiSize(partner, DEF_RIGHTSIZE_COMMON_ICON_PADDING, 10), dm);
        this.previewGap = pxFromDp(
                getRightScreenUiSize(partner, DEF_RIGHTSIZE_COMMON_ICON_GAP, 6), dm);

        // Two columns share the width left after padding on both sides and one gap; on a 1080 px
        // wide screen at density 3, padding and gap are 48 px, giving (1080 - 48 - 96) / 2 = 468
        // px.
        this.iconSizePx = this.folderIconSizePx = (initialSize.x - gap - padding * 2) / 2;

        this.bigFolderPadding = previewPadding;
        this.bigFolderGap = previewGap;
        this.bigFolderPreviewGap = pxFromDp(
                getRightScreenUiSize(partner, DEF_RIGHTSIZE_BIGFOLER_ICON_GAP, 3), dm);
        // Each big-folder cell is half of an icon column minus its two side paddings and the inner
        // gap; continuing the example with 30 px padding and 18 px gap, (468 - 60 - 18) / 2 = 195
        // px, integer division dropping any remainder.
        this.bigFolerEachWidth = ((initialSize.x - padding * 2 - gap) / 2
                - 2 * bigFolderPadding - bigFolderGap)
                / 2;
    }

    public static int getRightScreenUiSize(TallalixPartner partner, String rightscreenSizeKey, int rightscreenSizeDefault) {
        // A null partner yields the default without a lookup.
        return partner == null ? rightscreenSizeDefault : partner.getRightScreenUiSize(rightscreenSizeKey, rightscreenSizeDefault);
    }

    public static int pxFromDp(float size, DisplayMetrics metrics) {
        // Multiplies dp by the display density and rounds to the nearest pixel, so 6 dp at density
        // 2.625 is 15.75, returned as 16.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, metrics));
    }
}
