/*
 * Holds a link label, a title and a URL as plain strings, unlike JumpInfo.
 */
package com.tallalix.lite.ui.dialog

data class JumpInfo2(
    val jumpText: String,
    val title: String,
    val url: String,
    val isUnderlineText: Boolean = false, //跳转显示是否带下划线
)
