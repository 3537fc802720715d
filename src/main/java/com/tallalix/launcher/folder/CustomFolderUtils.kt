/*
 * Gates folder clicks behind a one-time agreement dialog and builds that dialog's privacy text.
 * xySwitch checks the hot_app_xy_switch flag in CommonPreferences. Before agreement it shows an
 * XyMainDialog and returns false. Accepting stores the flag, calls protoOk on
 * CustomFolderProtoManger and replays the click through ItemClickHandler. The shown dialog is kept
 * in one shared field so closeXieDialog can cancel it from outside.
 */
package com.tallalix.launcher.folder

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import com.DDU.launcher.R
import com.android.launcher3.touch.ItemClickHandler
import com.tallalix.commonxy.XyMainUtil
import com.tallalix.commonxy.XySpanStyle
import com.tallalix.commonxy.dialog.XyMainDialog
import com.tallalix.commonxy.view.XyMainView
import com.tallalix.freemelite.common.util.CommonPreferences
import com.tallalix.launcher.guilde.CustomFolderProtoManger
import com.tallalix.utils.Logcat

object CustomFolderUtils {

    const val TAG = "Launcher.Recommend"
    /**
     * Only one dialog is tracked, and each new xySwitch call made before agreement overwrites it.
     */
    var xyMainDialog: XyMainDialog? = null

    /**
     * Cancels the dialog only if it is still showing, but always clears the reference so no stale
     * dialog is kept.
     */
    @JvmStatic
    fun closeXieDialog() {
        if (xyMainDialog != null && xyMainDialog!!.isShowing) {
            xyMainDialog?.cancel()
        }
        xyMainDialog = null

    }


    /**
     * Returns true when the caller may go on with the click and false when the dialog was shown
     * instead. The flag defaults to false, so a first-time user always sees the dialog.
     */
    @JvmStatic
    fun xySwitch(view: View): Boolean {
        var isShow = CommonPreferences.get().getBoolean("hot_app_xy_switch", false)
        Logcat.d(TAG, "CustomFolderUtils onClickFolderIcon xySwitch")
        if (!isShow) {
            xyMainDialog =
                XyMainDialog(
                    view.context,
                    XyMainUtil.Builder()
                        .content1(
                            view.context.getString(
                                R.string.hotapp_xy_wellcome
                            )
                        )
                        .content2(view.context.getString(R.string.hotapp_xy_title))
                        .content3(view.context.getString(R.string.hotapp_xy_detail))
                        .icon(view.context.getDrawable(R.mipmap.def_app_icon))
                        .spann(
                            buildPrivacyContent(view.context)
                        ).viewInterface(object : XyMainView.XyMainViewInterface {
                            override fun cancel() {
                                xyMainDialog?.cancel()
                                xyMainDialog = null
                            }

                            // The flag is stored before ItemClickHandler.onClick replays the
                            // click, so any check of hot_app_xy_switch during that click already
                            // sees true.
                            override fun agree() {

                                xyMainDialog?.cancel()
                                Log.e("wwwwww", "onAgree: " + view.toString())
                                CustomFolderProtoManger.instance
                                    .protoOk(view.context)
                                CommonPreferences.get().put("hot_app_xy_switch", true)

                                logProtoOk(view.context)
                                ItemClickHandler.onClick(view)
                            }
                        }).build()
                )
            xyMainDialog!!.setCancelable(true)
            xyMainDialog?.show()
            return false
        } else {
            // The flag can be true while the manager is not initialized, for example in a fresh
            // process. protoOk then receives the application context rather than the view's
            // context.
            if (!CustomFolderProtoManger.instance.isInit) {
                CustomFolderProtoManger.instance
                    .protoOk(view.context.applicationContext)
            }
            return true
        }
    }

    /**
     * Concatenates four string resources in order and makes only the fourth clickable, over its
     * whole length. SPAN_EXCLUSIVE_EXCLUSIVE keeps that span from growing when text is inserted at
     * its edges.
     */
    fun buildPrivacyContent(context: Context): SpannableStringBuilder {
        val part1 =
            SpannableString(context.resources.getString(R.string.hotapp_xy_content1))
        val part2 =
            SpannableString(context.resources.getString(R.string.hotapp_xy_content2))
        val part3 =
            SpannableString(context.resources.getString(R.string.hotapp_xy_content3))
        val part4 =
            SpannableString(context.resources.getString(R.string.hotapp_xy_content4))
        part4.setSpan(
            XySpanStyle.clickSpan(
                context,
                "https://os.example/launcher/privacyPolicy.html"
            ),
            0,
            part4.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val builder = SpannableStringBuilder()
        builder.append(part1)
        builder.append(part2)
        builder.append(part3)
        builder.append(part4)
        return builder

    }

    fun logProtoOk(context: Context) {
        Logcat.d(TAG, "CustomFolderUtils protoOk.")
    }
}
