/*
 * Callback for banner ads: a success flag from getData, and a close notification.
 */
package com.tallalix.launcher.googlead

interface BannerAdCallBack {
    fun getData(success:Boolean)
    fun adClose()
}
