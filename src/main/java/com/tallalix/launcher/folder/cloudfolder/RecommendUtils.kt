/*
 * Decides whether the cloud folder feature is on, opens its settings screen, loads icons
 * synchronously and stamps a status badge onto them. cloudFolderEnable needs both the stored
 * preference and the partner flag from cloudFolderSupport. getBitMBitmap blocks its caller until
 * Glide returns a bitmap, falling back to a bundled icon. drawDownloadBadge draws onto a copy of
 * the icon, so the caller's bitmap stays unchanged.
 */
package com.tallalix.launcher.folder.cloudfolder

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.drawable.BitmapDrawable

import androidx.appcompat.content.res.AppCompatResources

import annotations.BlockingCall

import com.DDU.launcher.R
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.tallalix.freemelite.common.Partner
import com.tallalix.freemelite.common.debug.DebugUtil
import com.tallalix.freemelite.common.util.CommonPreferences

object RecommendUtils {

	const val PREF_ENABLE_COMMON_FOLDER = "pref_enable_common_folder"
	const val DEF_SUPPORT_RECOMMOND_FOLDER = "def_support_recommond_folder"

	@JvmStatic
	fun cloudFolderEnable(context: Context): Boolean {
		// Both checks default to true when unset, so the feature is off only if one of them is
		// explicitly false.
		return CommonPreferences.get()
			.getBoolean(PREF_ENABLE_COMMON_FOLDER, true) && cloudFolderSupport(context)
	}

	@JvmStatic
	fun cloudFolderSupport(context: Context): Boolean {
		return Partner.getBoolean(context, DEF_SUPPORT_RECOMMOND_FOLDER, true)
	}

	@JvmStatic
	fun startSetting(context: Context) {
		val intent = Intent(context, CloudAppSettingActivity::class.java)
		// This flag is required when the context is not an Activity, such as an application
		// context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		context.startActivity(intent)
	}

	// Blocks until the image is loaded; falls back to the default icon on failure.
	@BlockingCall
	@JvmStatic
	fun getBitMBitmap(context: Context?, url: String): Bitmap? {
		val time = System.currentTimeMillis()

		var result: Bitmap? = null
		try {
			// A null context makes both this and the fallback throw, so the method returns null.
			val future = Glide.with(context!!)
				.asBitmap()
				.load(url)
				.priority(Priority.IMMEDIATE)
				.submit(200, 200)

			// get() blocks until the 200x200 load finishes or fails; a failure jumps to the
			// default-icon load.
			result = future.get()
			future.cancel(false)
		} catch (e: Exception) {
			e.printStackTrace()
			try {
				val future = Glide.with(context!!)
					.asBitmap()
					.load(R.drawable.default_icon)
					.priority(Priority.IMMEDIATE)
					.submit(200, 200)

				result = future.get()
				future.cancel(false)
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}

		val duration = System.currentTimeMillis() - time

		DebugUtil.debugRecommend("getBitMBitmap", "time:$duration,$url")

		return result
	}

	@JvmStatic
	fun drawDownloadBadge(
		context: Context,
		icon: Bitmap,
		install: Boolean
	): BitmapDrawable {
		// Canvas needs a mutable bitmap, so a mutable ARGB_8888 copy is drawn on instead of the
		// input.
		val result = icon.copy(Bitmap.Config.ARGB_8888, true)
		val canvas = Canvas(result)
		canvas.save();
		canvas.setDrawFilter(
			PaintFlagsDrawFilter(
				0,
				Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
			)
		)
		val padding = context.resources.getDimensionPixelOffset(
			R.dimen.folder_download_bage_padding
		)
		val markDrawable = if (install) {
			AppCompatResources
				.getDrawable(context, R.drawable.cloudfolder_installed)!!
		} else {
			AppCompatResources.getDrawable(context, R.drawable.folder_download_bage)!!
		}

		// For a 192px icon, a 48px badge and 8px padding, x = 192 - 48 - 8 = 136, which leaves the
		// badge 8px from the right edge.
		canvas.translate(
			(icon.width - markDrawable.intrinsicWidth - padding).toFloat(),
			(icon.height - markDrawable.intrinsicHeight - padding).toFloat()
		)
		markDrawable.setBounds(
			0,
			0,
			markDrawable.intrinsicWidth,
			markDrawable.intrinsicHeight
		)
		markDrawable.draw(canvas)
		// Restores the state saved before the draw filter and translation.
		canvas.restore()

		return BitmapDrawable(result)
	}

	const val CLOUD_REFRESH_CLICK = "cloud_refresh_click"
	const val CLOUD_CLOSE_CLICK = "cloud_close_click"
	const val CLOUD_FOLDER_CLICK = "cloud_folder_click"
	const val CLOUD_ITEMS_SHOW = "cloud_items_show"
	const val CLOUD_ITEM_CLICK = "cloud_item_click"
	const val COMMON_DEFAULT_INTENT_EXTRA_DATA_KEY = "recommend_app"
}
