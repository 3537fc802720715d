/*
 * Chooses the icon drawable for a BubbleTextView item. For item type 11 it checks whether the
 * intent's package is installed and returns a new FastBitmapDrawable with RecommendUtils' download
 * badge drawn on the bitmap; for any other item it returns the given drawable unchanged.
 */
package com.tallalix.launcher.folder.cloudfolder

import android.content.Context
import com.android.launcher3.BubbleTextView
import com.android.launcher3.icons.FastBitmapDrawable
import com.android.launcher3.model.data.ItemInfoWithIcon
import com.tallalix.freemelite.common.util.PackageUtil

/**
 * 更新图标和标签的内容
 * @param info ItemInfoWithIcon
 * @param context Context
 */
fun BubbleTextView.updateIconAndLabel(
    info: ItemInfoWithIcon,
    context: Context,
    iconDrawable: FastBitmapDrawable
): FastBitmapDrawable {

    // 类型为 11 的条目需要绘制下载标志
    if (info.itemType == 11) {
        // Stays false when the intent or its package is missing, so such items are badged as not
        // installed.
        var downloaded = false
        val pn = info.intent?.`package`
        // 检查应用是否已安装
        if (!pn.isNullOrEmpty()) {
            downloaded = PackageUtil.isAppInstalled(context, pn)
        }
        // 更新图标，绘制下载标志
        val bitmap = iconDrawable.bitmap
        val bf = RecommendUtils.drawDownloadBadge(context, bitmap, downloaded)
        return FastBitmapDrawable(bf.bitmap)
    }
    return iconDrawable
}
