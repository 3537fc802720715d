/*
 * Declares a boolean test applied to an item together with its view and parent view.
 */
package com.tallalix.launcher.rightscreen.callback;

import android.view.View;

import com.android.launcher3.model.data.ItemInfo;

public interface ItemOperator {
	boolean evaluate(ItemInfo info, View view, View parent);

}
