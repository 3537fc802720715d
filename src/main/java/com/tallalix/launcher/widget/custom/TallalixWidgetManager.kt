/*
 * Extends the launcher's custom widget manager with providers found by querying broadcast
 * receivers for a dedicated action. At construction, each receiver becomes provider info that is
 * kept in customWidgets and given a key in the inherited id map, and stream lists these providers
 * ahead of the inherited ones. When a host view is created for such a provider, its layout is
 * inflated by hand. The launcher's own widgets may get a light-background variant, and the clean
 * widget is rebuilt as a themed app icon.
 */
package com.tallalix.launcher.widget.custom

import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.DDU.launcher.R
import com.android.launcher3.BubbleTextView
import com.android.launcher3.Launcher
import com.android.launcher3.icons.FastBitmapDrawable
import com.android.launcher3.icons.LauncherIcons
import com.android.launcher3.model.data.LauncherAppWidgetInfo
import com.android.launcher3.util.Themes
import com.android.launcher3.widget.LauncherAppWidgetHostView
import com.android.launcher3.widget.LauncherAppWidgetProviderInfo
import com.android.launcher3.widget.custom.CustomWidgetManager
import com.tallalix.launcher.icons.theme.ThemeManager
import java.util.stream.Stream

class TallalixWidgetManager(private val context: Context) : CustomWidgetManager(context) {

    companion object {
        const val TAG = "TallalixWidgetManager"
        const val TALLALIX_APP_WIDGET_ACTION = "android.appwidget.action.TALLALIX_WIDGET"
        const val CLEAN_WIDGET_PROVIDER_CLASS_NAME = "com.tallalix.cleanwidget.CleanWidgetProvider"
    }

    /**
     * Filled only in init and read by stream and getInstalledProvidersForPackage.
     */
    private val customWidgets: MutableList<LauncherAppWidgetProviderInfo> = mutableListOf()

    init {
        val pm = context.packageManager
        val intent = Intent(TALLALIX_APP_WIDGET_ACTION)
        // GET_META_DATA lets newInfo read each receiver's meta-data and widget XML.
        val activityInfos = pm.queryBroadcastReceivers(intent, PackageManager.GET_META_DATA)
        for (resolveInfo in activityInfos) {
            val activityInfo = resolveInfo.activityInfo
            try {
                val widget = TallalixAppWidgetProviderInfo.newInfo(context,
                    ComponentName(
                        activityInfo.packageName,
                        activityInfo.name))
                customWidgets.add(widget)
                // Each provider is keyed by the current mAutoProviderId, and the counter then
                // advances so the next provider gets a new key.
                mWidgetsIdMap.put(mAutoProviderId, widget.provider)
                mAutoProviderId++
            } catch (e: Exception) {
                // A receiver whose info cannot be built is logged and left out, and the scan goes
                // on to the next one.
                Log.e(TAG, "fromTallalixWidgetComponent activityInfo fail : $activityInfo", e)
            }
        }
    }

    // make clean widget style same with app
    private fun setupCleanWidget(appWidgetHostView : LauncherAppWidgetHostView) {
        // Padding is cleared so the icon fills the host view.
        appWidgetHostView.setPadding(0, 0, 0, 0)
        appWidgetHostView.findViewById<ViewGroup>(R.id.clean_widget).apply {
            val workspace = Launcher.getLauncher(this.context).workspace
            // The icon is inflated with the current workspace page's context and given that page
            // as parent for layout params, but it is not attached to the page.
            val layoutInflater = LayoutInflater.from(
                (workspace.getChildAt(workspace.currentPage) as ViewGroup).context)
                val icon = layoutInflater.inflate(R.layout.app_icon,
                    workspace.getChildAt(workspace.currentPage) as ViewGroup?,
                    false) as BubbleTextView
                icon.text = appWidgetHostView.appWidgetInfo.loadLabel(
                    this@TallalixWidgetManager.context.packageManager)
                val themeService = ThemeManager.getInstance(appWidgetHostView.context)
                // A theme drawable with this name is preferred; only when the theme has none is
                // the widget's own icon, loaded at the display density, passed through the theme
                // icon factory.
                var themeDrawable: Drawable? = themeService.getThemeResProvider().readThemeLiteDrawable(
                    "lite_rom_oneclean")
                if (themeDrawable == null) {
                    themeDrawable = themeService.getThemeIconFactory().mackThemeIconDrawable(
                        appWidgetHostView.appWidgetInfo.loadIcon(appWidgetHostView.context,
                            appWidgetHostView.context.resources.displayMetrics.densityDpi
                        )
                    )
                }
                // use releases the LauncherIcons instance once the scaled bitmap, drawn without
                // shadow, has been made.
                val fastBitmapDrawable = FastBitmapDrawable(
                    LauncherIcons.obtain(this@TallalixWidgetManager.context).use { li ->
                    li.createScaledBitmapWithoutShadow(themeDrawable, false)
                })
                icon.setIcon(fastBitmapDrawable)
                icon.tag = "clean_widget"
                // Whatever the layout inflated into the container is replaced by the single icon.
                removeAllViews()
                addView(icon);
            }
    }

    fun getInstalledProvidersForPackage(packageName: String): List<AppWidgetProviderInfo> {
        val result: MutableList<AppWidgetProviderInfo> = mutableListOf()
        for (info in customWidgets) {
            if (packageName == info.provider.getPackageName()) {
                result.add(info)
            }
        }
        return result
    }

    /**
     * Finds the first map entry whose provider matches and turns its key k into CUSTOM_WIDGET_ID -
     * k, so key 2 gives CUSTOM_WIDGET_ID - 2; a provider that is not in the map gives 0.
     */
    override fun getWidgetIdForCustomProvider(provider: ComponentName): Int {
        var index = -1
        var i = 0
        val n = mWidgetsIdMap.size()
        while (i < n) {
            if (mWidgetsIdMap.valueAt(i) == provider) {
                index = i
                break
            }
            i++
        }
        return if (index >= 0) LauncherAppWidgetInfo.CUSTOM_WIDGET_ID - mWidgetsIdMap.keyAt(index) else 0
    }

    override fun onViewCreated(appWidgetHostView: LauncherAppWidgetHostView) {
        val providerInfo = appWidgetHostView.appWidgetInfo
        if (providerInfo is TallalixAppWidgetProviderInfo) {
            val packageName = providerInfo.provider.packageName
            // Providers in the launcher's own package inflate with the host view's context; others
            // need a context created for their package so that their layout ids resolve.
            if (packageName == context.packageName) {
                // Use the light background layout when the workspace shows dark text
                val inflater = LayoutInflater.from(appWidgetHostView.context)
                // The light layout is used only when one was declared and the theme's
                // isWorkspaceDarkText is true; otherwise initialLayout is inflated into the host
                // view.
                inflater.inflate(
                    if (providerInfo.getLightBackgroundLayout() > 0
                        && Themes.getAttrBoolean(appWidgetHostView.context, R.attr.isWorkspaceDarkText))
                            providerInfo.getLightBackgroundLayout()
                    else
                        providerInfo.initialLayout, appWidgetHostView)
                if (providerInfo.provider.className == CLEAN_WIDGET_PROVIDER_CLASS_NAME) {
                    setupCleanWidget(appWidgetHostView)
                }
            } else {
                try {
                    // If the package context cannot be created or inflation fails, the error is
                    // only logged.
                    val layoutInflater = LayoutInflater.from(
                        Launcher.getLauncher(context).createPackageContext(
                            packageName, 0))
                    layoutInflater.inflate(providerInfo.initialLayout, appWidgetHostView)
                } catch (e: Exception) {
                    Log.e(TAG, "onViewCreated: ", e)
                }
            }
        } else {
            // Providers whose info was not built by TallalixAppWidgetProviderInfo go to the
            // inherited handling.
            super.onViewCreated(appWidgetHostView)
        }
    }

    override fun stream(): Stream<LauncherAppWidgetProviderInfo> {
        // Providers from customWidgets come first, followed by those of the base manager.
        return Stream.concat(customWidgets.stream(), super.stream())
    }
}
