/*
 * Subclasses the launcher's base icon factory without adding anything, so the theme code can
 * construct one directly.
 */
package com.tallalix.launcher.icons.theme

import android.content.Context

import com.android.launcher3.icons.BaseIconFactory

class ThemeIconFactory2(context: Context, iconDpi: Int, iconBitmapSize: Int) :
    BaseIconFactory(
        context, iconDpi, iconBitmapSize
    )
