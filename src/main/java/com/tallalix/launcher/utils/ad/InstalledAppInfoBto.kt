package com.tallalix.launcher.utils.ad

import com.google.gson.annotations.Expose

import java.io.Serializable

//返回应用程序信息
data class InstalledAppInfoBto(

    @field:Expose
    var pName: String? = null,// 应用程序名称

    @field:Expose
    var ver: Long = 0,// 版本号

    @field:Expose
    var versionName: String? = null,// 版本号名

    @field:Expose
    var sha256: String? = null

) : Serializable
