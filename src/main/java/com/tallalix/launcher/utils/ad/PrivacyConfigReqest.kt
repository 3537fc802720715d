package com.tallalix.launcher.utils.ad

import java.io.Serializable

// 请求体
data class PrivacyConfigReqest(
    val packageName: String
) : Serializable
