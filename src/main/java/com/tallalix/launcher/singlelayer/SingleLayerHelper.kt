/*
 * Helpers driven by the SINGLE_LAYER feature flag. Preference keys are prefixed by the current
 * mode, so each mode keeps its own stored values. Application items that fail a launcher-app check
 * are flagged only while the flag is on.
 */
package com.tallalix.launcher.singlelayer

import android.content.ComponentName
import android.content.Context
import android.os.UserHandle
import android.text.TextUtils
import android.util.Log

import com.android.launcher3.LauncherSettings
import com.tallalix.launcher.config.TallalixFeatureFlags
import com.tallalix.launcher.utils.UtilitiesExt

object SingleLayerHelper {
	private const val TAG = "SingleLayerHelper"
	const val PREFERENCE_KEY = "pref_single_layer"

	private const val SINGLE_LAYER_PREFIX = "single_layer_"
	private const val DUAL_LAYER_PREFIX = "dual_layer_"

	@JvmStatic
	fun getKeyByMode(originalKey: String): String {
		return buildModeKey(originalKey, TallalixFeatureFlags.SINGLE_LAYER.get())
	}

	/**
	 * For example, "grid" becomes "single_layer_grid" or "dual_layer_grid". An empty key is logged
	 * with a stack trace and returned without a prefix.
	 */
	private fun buildModeKey(originalKey: String, isSingleMode: Boolean): String {
		if (TextUtils.isEmpty(originalKey)){
			Log.e(TAG,"getKeyByMode: originalKey = $originalKey", Exception("empty key:"))
			return originalKey
		}
		return if (isSingleMode)
			SINGLE_LAYER_PREFIX + originalKey
		else
			DUAL_LAYER_PREFIX + originalKey
	}

	@JvmStatic
	fun isInvalidAppItem(context: Context, cn: ComponentName, itemType: Int, user: UserHandle): Boolean {
		// Short-circuiting means checkItemIsLauncherApp runs only when the flag is on and the item
		// is an application.
		return TallalixFeatureFlags.SINGLE_LAYER.get()
				&& itemType == LauncherSettings.Favorites.ITEM_TYPE_APPLICATION
				&& !UtilitiesExt.checkItemIsLauncherApp(context, cn, user)
	}
}
