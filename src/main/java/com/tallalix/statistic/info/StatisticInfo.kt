/*
 * Gathers a one-shot snapshot of device and build identifiers when the object is built, and copies
 * the non-null ones into dataMap for a statistics upload. The persistent identity flags (aid,
 * first launch, first SIM) live in one of two stores. When this app is the current home launcher
 * they go through the StaticUploadObjectUtil setting helpers, and otherwise through
 * SharedPref-delegated properties. The first-launch and first-SIM flags are computed only for the
 * Event type. All collection runs in init, so the fields and dataMap are filled as soon as the
 * constructor returns; getCode is a separate suspend network call the caller must run.
 */
package com.tallalix.statistic.info

import android.content.Context
import android.os.Build
import android.util.Log
import com.tallalix.statistic.model.Results
import com.tallalix.statistic.network.RetrofitClient
import com.tallalix.statistic.provider.ShareContentProvider
import com.tallalix.statistic.service.SharedPref
import com.tallalix.statistic.utils.CommonDeviceInfo
import com.tallalix.statistic.utils.isDesk
import java.io.Serializable
import kotlinx.coroutines.MainScope

/**
 * The type is expected to be Property or Event from the companion; any value other than Event
 * skips the first-launch and first-SIM flags and the IMSI read.
 */
class StatisticInfo(
    context: Context,
    type: String,
) : Serializable {
    private val context: Context
    private val type: String

    private val scope = MainScope()
    /**
     * Each of these reads and writes its named preference through the SharedPref delegate, with
     * empty as the default; spAid, spFirst and spImsiFirst are consulted only on the non-launcher
     * path.
     */
    private var spAid: String by SharedPref(context,"sp_s_aid","")
    private var spCode: String by SharedPref(context,"sp_s_code","")
    private var spFirst: String by SharedPref(context,"sp_s_first","")
    private var spImsiFirst: String by SharedPref(context,"sp_s_imsi_first","")

    // Google的广告标识符
    var gaid: String? = null

    // 用户唯一ID
    var aid: String? = null

    // OEM客户编号
    var rofchno: String? = null

    // 定制版号
    var rofcusno: String? = null

    // 客户代码
    var rofcusbr: String? = null

    // Android SDK_INT(系统版本号)
    var sdk_int: String? = null

    // 系统版本
    var ver: String? = null

    // 系统编译的时间
    var utc_code: String? = null

    // 品牌 Brand
    var brand: String? = null

    // 机型
    var product_model: String? = null

    // 当前手机Locale或者用户选择的Locale
    var locale: String? = null

    // 国家简写
    var c_code: String? = null

    // 手机厂商
    var manufacturer: String? = null

    // 当前launcher
    var luncher: String? = null

    // 是否第一次启动，0:不是第一次，1：是第一次
    var isfirst: String? = null

    /**
     * These four default to empty rather than null, so they are always put into dataMap even when
     * not fetched; imsi is read only for Event, and fid only on a desk device.
     */
    var imsi: String = ""

    // 是否第一次插卡
    // 0:未插卡或者已插卡不是第一次插卡，1：是第一次插卡
    var isImsifirst: String? = null

    var imei: String = ""

    var sn: String = ""

    var fid: String = ""

    /**
     * Upload payload: nullable fields are added only when non-null, while imsi, imei, sn and fid
     * are always written.
     */
    var dataMap: MutableMap<String, String> = mutableMapOf()

    init {
        this.context = context
        this.type = type
        // Any Throwable below is caught and logged, so a failure midway leaves later fields null
        // and dataMap partly filled while construction still succeeds.
        try {
            Log.d("StatisticInfo", "ccc  home pkg:" + StaticUploadObjectUtil.getHomeLauncher(context))
            if (StaticUploadObjectUtil.getHomeLauncher(context) == context.packageName) {
                // 默认桌面
                aid = StaticUploadObjectUtil.getAndoidIdFromSetting(context)
                // If the launcher store has no id, it is fetched and written back so later
                // instances read the same value; a failed fetch leaves aid null and it is left out
                // of dataMap.
                if (aid.isNullOrEmpty()) {
                    runCatching {
                        StaticUploadObjectUtil.getAndroidId(context)
                    }.onSuccess {
                        aid = it
                        StaticUploadObjectUtil.putAndoidIdToSetting(this.context, aid)
                    }.onFailure {
                        Log.e("StatisticInfo", "aid fail:" + it.message)
                    }
                }
            } else {
                // 非默认桌面
                Log.e("StatisticInfo", "ccc  other")
                aid = spAid
                if (aid.isNullOrEmpty()) {
                    runCatching {
                        StaticUploadObjectUtil.getAndroidId(context)
                    }.onSuccess {
                        aid = it
                        spAid = it
                    }.onFailure {
                        Log.e("StatisticInfo", "aid 1:" + it.message)
                    }
                }
            }

            // 是事件上报的时候获取是否首次启动，和第一次插卡标识
            if (this@StatisticInfo.type == Event) {
                if (StaticUploadObjectUtil.getHomeLauncher(this.context) == this.context.packageName) {
                    // 默认桌面
                    isfirst = StaticUploadObjectUtil.getIsFirstFromSetting(this.context)
                    Log.d("StatisticInfo", "ccc first home:$isfirst")
                    // Example: the first instance finds the setting empty, reports "1" and stores
                    // "1"; every later instance finds "1" and reports "0", so "1" goes out once
                    // per store.
                    if (isfirst.isNullOrEmpty()) {
                        isfirst = "1"
                        StaticUploadObjectUtil.putIsFirstToSetting(this.context, isfirst)
                    } else {
                        isfirst = "0"
                    }
                } else {
                    // 非默认桌面
                    Log.d("StatisticInfo", "ccc first other")
                    // Same once-only rule as the launcher branch, but the "1" marker is kept in
                    // the spFirst preference.
                    if (spFirst.isNullOrEmpty()) {
                        isfirst = "1"
                        spFirst = isfirst!!
                    } else {
                        isfirst = "0"
                    }
                }
                imsi = CommonDeviceInfo.getImsi(this.context, true)

                Log.d("StatisticInfo", "ccc imsi:$imsi")

                if (StaticUploadObjectUtil.getHomeLauncher(this.context) == this.context.packageName) {
                    // 默认桌面
                    isImsifirst = StaticUploadObjectUtil.getIsImsiFirstFromSetting(this.context)
                    Log.d("StatisticInfo", "ccc isImsifirst:$isImsifirst")
                    // Reporting "1" needs both an empty stored flag and a non-empty imsi; with no
                    // SIM it reports "0" without writing, so the "1" stays available until a SIM
                    // appears.
                    if (isImsifirst.isNullOrEmpty()) {
                        if (imsi.isNotEmpty()) {
                            isImsifirst = "1"
                            StaticUploadObjectUtil.putIsImsiFirstToSetting(this.context, isImsifirst)
                        } else {
                            isImsifirst = "0"
                        }
                    } else {
                        isImsifirst = "0"
                    }
                } else {
                    // 非默认桌面
                    Log.d("StatisticInfo", "ccc first other")
                    // Mirrors the launcher branch using spImsiFirst, again writing only when an
                    // IMSI was read.
                    if (spImsiFirst.isNullOrEmpty()) {
                        if (imsi.isNotEmpty()) {
                            isImsifirst = "1"
                            spImsiFirst = isImsifirst!!
                        }else{
                            isImsifirst = "0"
                        }
                    } else {
                        isImsifirst = "0"
                    }
                }
            }
            rofchno = StaticUploadObjectUtil.getRofchno()
            rofcusno = StaticUploadObjectUtil.getRofcusno()
            rofcusbr = StaticUploadObjectUtil.getRofcusbr()
            ver = StaticUploadObjectUtil.getVer()
            // 带上系统编译时间
            utc_code = StaticUploadObjectUtil.getProperties("ro.build.date.utc", "0")
            // 机型信息
            product_model = Build.MODEL
            // 系统版本代号
            sdk_int = Build.VERSION.SDK_INT.toString()

            locale = StaticUploadObjectUtil.getLanguage(this.context)
            // 当前launcher
            luncher = StaticUploadObjectUtil.getHomeLauncher(this.context)
            // 型号商标 brand
            brand = Build.BRAND
            // 手机厂商代号  manufacturer
            manufacturer = Build.MANUFACTURER

            imei = CommonDeviceInfo.getImei(this.context, true)
            sn = CommonDeviceInfo.getDeviceSN(this.context, true)
            // Only on a desk device is fid derived from imei, sn, rofchno and rofcusbr, and imei
            // mirrored into the UDID preference; elsewhere fid stays empty.
            if (this.context.isDesk()) {
                fid = CommonDeviceInfo.getFid(this.context,
                    imei, sn,
                    rofchno,
                    rofcusbr)
                val pref = SharedPref(this.context, ShareContentProvider.UDID, "")
                // 保存的imei为空或与当前imei不同时写入当前imei
                var sp_imei: String by pref
                // Both branches store the current imei, so afterwards the preference matches imei
                // whenever it was empty or different.
                if (sp_imei.isEmpty()) {
                    sp_imei = imei
                } else if (sp_imei != imei) {
                    sp_imei = imei
                }
            }

            println("imei:$imei,sn:$sn,fid:$fid")

            // Null fields are skipped rather than sent as text; brand, product_model, locale,
            // luncher and manufacturer are collected but not put into the map.
            gaid?.run {
                dataMap["gaid"] = this
            }
            rofchno?.run {
                dataMap["rofchno"] = this
            }
            rofcusno?.run {
                dataMap["rofcusno"] = this
            }
            rofcusbr?.run {
                dataMap["rofcusbr"] = this
            }
            ver?.run {
                dataMap["ver"] = this
            }
            utc_code?.run {
                dataMap["utc_code"] = this
            }
            sdk_int?.run {
                dataMap["sdk_int"] = this
            }
            aid?.run {
                dataMap["aid"] = this
            }
            isfirst?.run {
                dataMap["isfirst"] = this
            }
            dataMap["imsi"] = imsi
            isImsifirst?.run {
                dataMap["isImsifirst"] = this
            }
            dataMap["imei"] = imei
            dataMap["sn"] = sn
            dataMap["fid"] = fid

            Log.d("StatisticInfo", "type:$type,ccc datamap:$dataMap")

        } catch (e: Throwable) {
            Log.e("StatisticInfo", "ccc " + e.message)
        }

    }

    /**
     * Strings compared with the constructor's type by equality, so any string equal to "Event"
     * selects the event branch.
     */
    companion object {
        val Property = "Property"
        val Event = "Event"
    }

    /**
     * Returns data when the response code is 0, null for any other code, and an empty string when
     * the call throws, so callers can tell a rejected response from a failed request; the result
     * is not stored in c_code here.
     */
    suspend fun getCode(): String? {
        var result: String?
        try {
            val results = RetrofitClient.apiService().getCountryCode()
            result = if (results.code == 0) {
                results.data
            } else {
                null
            }
        } catch (e: Throwable) {
            result = ""
            Log.e("StatisticInfo", "ccc get c_code:"+e)
        }
        return result
    }

    /**
     * Lists the identity and build fields only; imsi, imei, sn, fid, isImsifirst and dataMap are
     * not included.
     */
    override fun toString(): String {
        return "StatisticInfoPro{" +
                "gaid='" + gaid + '\'' +
                ", aid='" + aid + '\'' +
                ", rofchno='" + rofchno + '\'' +
                ", rofcusbr='" + rofcusbr + '\'' +
                ", rofcusno='" + rofcusno + '\'' +
                ", sdk_int=" + sdk_int +
                ", ver='" + ver + '\'' +
                ", utc_code='" + utc_code + '\'' +
                ", brand='" + brand + '\'' +
                ", product_model='" + product_model + '\'' +
                ", locale='" + locale + '\'' +
                ", c_code='" + c_code + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", luncher='" + luncher + '\'' +
                ", isfirst='" + isfirst + '\'' +
                '}'
    }
}
