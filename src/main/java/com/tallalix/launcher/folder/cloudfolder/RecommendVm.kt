/*
 * Builds the recommended-app list for a cloud folder. loadData decides whether a refresh is due,
 * and loadFromServer sends an encrypted device-profile request. The decrypted reply passes through
 * parseServerResponse and filterData into updateShortCut, which builds icons off the main thread.
 * Every outcome reaches the UI through the RecommendCallBack given to setCallBack: startLoading or
 * startLoadingOnlyIcon first, then loadSuccess, loadEmpty or loadFail. The shared lastSeverTime
 * throttles requests, while gettingData and mIsShortcutAdded keep a second request or icon build
 * from overlapping a running one.
 */
package com.tallalix.launcher.folder.cloudfolder

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.TextUtils
import androidx.annotation.WorkerThread
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.android.launcher3.icons.BaseIconFactory
import com.android.launcher3.icons.LauncherIcons
import com.android.launcher3.model.data.FolderInfo
import com.android.launcher3.model.data.WorkspaceItemInfo
import com.tallalix.statistic.utils.CommonDeviceInfo
import com.tallalix.freemelite.common.debug.DebugUtil
import com.tallalix.freemelite.common.http.HttpManager
import com.tallalix.freemelite.common.setting.TallalixSettings
import com.tallalix.freemelite.common.util.PackageUtil
import com.tallalix.launcher.utils.ad.GetAppsUpdateResp
import com.tallalix.launcher.utils.ad.UpdateUtils
import com.tallalix.statistic.info.StaticUploadObjectUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.util.Collections
import java.security.SecureRandom

class RecommendVm(application: Application) : AndroidViewModel(application) {
    private val TAG = "RecommendVm"
    /**
     * Set while updateShortCut's coroutine builds icons; cleared on the main thread when that
     * build finishes, whatever the outcome.
     */
    private var mIsShortcutAdded = false
    var vmCallBack: RecommendCallBack? = null
    /**
     * Checked at the top of loadFromServer; set only after the request body is encrypted, and
     * cleared in both OkHttp callbacks.
     */
    private var gettingData = false
    /**
     * loadData compares this with the time since lastSeverTime; 30 * 60 * 1000 = 1,800,000 ms.
     */
    private var refreshInterval = (30 * 60 * 1000); //30分钟上拉一次数据


    /**
     * Results still in flight are then dropped, because every callback use is null-safe.
     */
    fun clearCallBack() {
        vmCallBack = null
    }

    /**
     * Picks at most 12 apps: first those with companyType 3, then ones not installed, then
     * installed ones as filler. Example: of 40 apps, 2 have companyType 3 and 7 others are not
     * installed, giving 9; the first 3 installed apps met in the second pass fill it to 12.
     */
    private fun filterData(serverData: List<CloudApp>) {
        DebugUtil.e(TAG, "filterData serverdata size:" + serverData.size)

        // Shuffles the caller's list in place, so which apps make the cut varies between calls.
        Collections.shuffle(serverData)

        val filterData = ArrayList<CloudApp>()
        val advertiseList = ArrayList<String>()
        val alreadyInstalledList = ArrayList<CloudApp>()
        for (app in serverData) {
            if (app.companyType != null && app.companyType == 3) {
                filterData.add(app)
                advertiseList.add(app.pName)
            }
            if (filterData.size == 12) break
        }


        for (app in serverData) {
            if (filterData.size == 12) break
            // Matching is by package name, so any entry sharing a package name with a picked
            // companyType 3 app is skipped.
            if (advertiseList.contains(app.pName)) continue

            // The pass stops at 12, so installed apps after that point are never collected as
            // filler.
            if (!PackageUtil.isAppInstalled(getApplication(), app.pName)) {
                filterData.add(app)
            } else {
                alreadyInstalledList.add(app)
            }
        }

        if (filterData.size < 12) {
            val add = 12 - filterData.size
            if (alreadyInstalledList.size <= add) {
                filterData.addAll(alreadyInstalledList)
            } else {
                for (i in 0 until add) {
                    filterData.add(alreadyInstalledList[i])
                }
            }
        }

        filterData.shuffle()

        DebugUtil.e(TAG, "filterData result:$filterData")
        updateShortCut(filterData)
    }

    /**
     * A null contents list counts as empty, the same as zero items.
     */
    fun isFolderEmpty(folderInfo: FolderInfo): Boolean {
        val list: MutableList<WorkspaceItemInfo>? = folderInfo.contents
        return list == null || list.size <= 0
    }

    /**
     * errorCode 0 with apps in the first block goes to filterData; 0 with no apps calls loadEmpty.
     * A missing or other code, or any exception, including one thrown inside filterData, ends in
     * resetAndFail.
     */
    fun parseServerResponse(jsonStringData: String) {
        try {
            DebugUtil.e(TAG, "jsonStringData json:$jsonStringData")
            val recommendAppModel =
                Gson().fromJson(jsonStringData, RecommendAppModel::class.java)
            val code = recommendAppModel.errorCode
            if (code != null) {
                if (code == 0) {

                    if (recommendAppModel.data != null && recommendAppModel.data.blockList != null && recommendAppModel.data.blockList.isNotEmpty() && recommendAppModel.data.blockList[0].appList.isNotEmpty()) {
                        val appList: MutableList<CloudApp> = recommendAppModel.data.blockList[0].appList
                        filterData(appList)
                        return
                    }
                    vmCallBack?.loadEmpty()
                    return
                }
            }
            resetAndFail()
        } catch (e: Exception) {
            DebugUtil.e(TAG, "jsonStringData error")
            resetAndFail()
        }
    }

    /**
     * Wraps a fixed head and the Gson-serialized RecommendAppRequest, as a string, in one JSON
     * envelope, encrypts it with UpdateUtils and posts the raw bytes.
     */
    private fun loadFromServer() {
        if (gettingData) {
            DebugUtil.e(TAG, "loadFromServer isGettingData,return")
            return
        }
        // Stamped before sending, so throttling counts from the request start; resetAndFail zeroes
        // it on failure.
        lastSeverTime = System.currentTimeMillis()
        val PREFS_NAME = "overseas_statistics_cfg"
        val sharePref =
            getApplication<Application>().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        var udidStr: String? = sharePref.getString("udid", "")
        if (TextUtils.isEmpty(udidStr)) {
            DebugUtil.e(TAG, "udidStr is empty")
            udidStr = CommonDeviceInfo.getAndroidId(getApplication())
        }

        val mRequest = RecommendAppRequest()

        val tinfoDTO = RecommendAppRequest.TInfoDTO()

        val rofcno = StaticUploadObjectUtil.getRofchno()
        val rofcusno = StaticUploadObjectUtil.getRofcusno()
        val rofcusbr = StaticUploadObjectUtil.getRofcusbr()

        val locale = getApplication<Application>().resources.configuration.locale

        tinfoDTO.androidId = CommonDeviceInfo.getAndroidId(getApplication())
        tinfoDTO.apiLevel = Build.VERSION.SDK_INT
        tinfoDTO.brand = Build.BRAND
        tinfoDTO.channelId = rofcno
        tinfoDTO.areaCode = locale.country
        var supAbis = ""
        // Joined with a trailing comma, e.g. arm64-v8a and armeabi-v7a give
        // "arm64-v8a,armeabi-v7a,". armeabi is sent only when the device reports no ABI.
        for (i in Build.SUPPORTED_ABIS.indices) {
            supAbis = supAbis + Build.SUPPORTED_ABIS[i] + ","
        }

        val supportABIsStr = if (TextUtils.isEmpty(supAbis)) "armeabi" else supAbis
        tinfoDTO.cpuABIs = supportABIsStr
        tinfoDTO.customerId = rofcusno
        tinfoDTO.densityDpi =
            getApplication<Application>().resources.displayMetrics.densityDpi
        tinfoDTO.guid = udidStr
        tinfoDTO.language = locale.language
        tinfoDTO.manuFacture = Build.MANUFACTURER
        tinfoDTO.model = Build.MODEL
        tinfoDTO.pName = getApplication<Application>().packageName
        tinfoDTO.projectId = rofcusbr
        val packageInfo: PackageInfo = getApplication<Application>().packageManager.getPackageInfo(
            getApplication<Application>().packageName, 0
        )
        tinfoDTO.verCode = packageInfo.longVersionCode
        tinfoDTO.verName = packageInfo.versionName
        mRequest.tInfo = tinfoDTO

        val blocks = RecommendAppRequest.BlocksDTO()
        blocks.blockId = "01"
        // Asks for up to 40 apps in one block; filterData narrows these to 12.
        blocks.size = 40
        blocks.next = "1"
        val blocksList = ArrayList<RecommendAppRequest.BlocksDTO>()
        blocksList.add(blocks)
        mRequest.blocks = blocksList
        val requestBody = Gson().toJson(mRequest)
        DebugUtil.e(TAG, "requestUpdate body:$requestBody")
        val jsonObjectRoot = JSONObject()
        jsonObjectRoot.put("head", "{\"mcd\":101154}")
        jsonObjectRoot.put("body", requestBody)

        val s2 = UpdateUtils.KEY
        // Appends 0 to a random long, then keeps up to 16 characters after the first. For example,
        // 1234567890123456789 becomes "2345678901234567". The result is the first argument of
        // encryptWithAES.
        var s3 = java.lang.Long.toString(SecureRandom().nextLong()) + "0"
        s3 = s3.substring(1, 17.coerceAtMost(s3.length))
        val bs = UpdateUtils.encryptWithAES(s3, s2.toByteArray(), jsonObjectRoot.toString().toByteArray())

        if (bs == null) {
            resetAndFail()
            return;
        }
        gettingData = true
        val mediaType: MediaType? = "application/octet-stream".toMediaTypeOrNull()
        val body: RequestBody = bs.toRequestBody(mediaType)

        val request: Request  = Request.Builder()
            .url("https://recommend-api.example/v2/")
            .post(body)
            .build()

        // OkHttp runs these callbacks on its own worker thread, so loadFail and loadEmpty reached
        // from here are called off the main thread.
        HttpManager.buildSmHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                DebugUtil.e(TAG, "loadData onFailure:" + e.message)
                gettingData = false
                resetAndFail()
            }

            override fun onResponse(call: Call, response: Response) {
                DebugUtil.e(TAG, "loadData onResponse:$response")
                gettingData = false
                if (!response.isSuccessful || response.body == null) {
                    response.close()
                    resetAndFail()
                    return
                }

                try {
                    // Reads the body as text and decrypts its bytes with the same key used for the
                    // request.
                    val `is` = response.body!!.string()
                    val sk = s2.toByteArray()
                    val data = `is`.toByteArray()
                    val decodedBytes = UpdateUtils.decryptWithAES(sk, data)
                    if (decodedBytes == null) {
                        resetAndFail()
                        return
                    }

                    // The decrypted JSON is an outer response whose body field holds the inner
                    // JSON that parseServerResponse expects.
                    val resp: GetAppsUpdateResp = Gson().fromJson(String(decodedBytes), GetAppsUpdateResp::class.java)
                    DebugUtil.e(TAG, "requestUpdate fromJson:$resp")
                    if (resp.body != null) {
                        parseServerResponse(resp.body)
                    } else {
                        resetAndFail()
                    }
                } catch (e: Exception) {
                    DebugUtil.e(TAG, "loadData onResponse error:" + e.message)
                    resetAndFail()
                }

            }
        })
    }


    fun createShortcutInfo(
        intent: Intent,
        title: String?,
        appJson: String?
    ): WorkspaceItemInfo {
        val workspaceItemInfo = WorkspaceItemInfo()
        workspaceItemInfo.intent = intent
        // The serialized CloudApp travels as the recommend_app extra on an intent that names only
        // the package.
        intent.putExtra("recommend_app", appJson)
        workspaceItemInfo.title = title
        workspaceItemInfo.itemType = 11

        return workspaceItemInfo
    }

    private fun resetAndFail() {
        // Zeroing this lets the next loadData go to the server at once instead of waiting for the
        // interval.
        lastSeverTime = 0L
        vmCallBack?.loadFail()
    }

    private fun createWorkspaceItem(info: CloudApp): WorkspaceItemInfo {
        val intent = Intent()
        intent.setPackage(info.pName)
        return createShortcutInfo(intent, info.name, Gson().toJson(info))
    }

    /**
     * Does nothing until the launcher protocol is agreed. A request goes out when forceLoad is
     * true, the folder is empty, or refreshInterval has passed since lastSeverTime. For example,
     * 10 minutes after a request on a filled folder, it returns without any callback.
     */
    fun loadData(forceLoad: Boolean = false, folderInfo: FolderInfo) {
        if (!TallalixSettings.isLauncherProtocolAgreed) {
            DebugUtil.e(TAG, "loadData , TallalixSettings.isLauncherProtocolAgreed:" + TallalixSettings.isLauncherProtocolAgreed + " return")
            return;
        }

        val currentTime = System.currentTimeMillis()
        if ((currentTime - lastSeverTime) < refreshInterval && !forceLoad && !isFolderEmpty(folderInfo)) {
            DebugUtil.e(TAG, "loadData , time not ok ,forceLoad false ,return")
            return;
        }

        // The full loading state is shown only when the folder has nothing to keep on screen.
        if (isFolderEmpty(folderInfo)) {
            vmCallBack?.startLoading()
        }

        vmCallBack?.startLoadingOnlyIcon()
        loadFromServer()
    }


    // 切换到工作线程获取联网图标并构建UI
    @WorkerThread
    fun buildWorkspaceItems(workData: List<CloudApp>) : MutableList<WorkspaceItemInfo> {
        // Apps whose bitmap can't be fetched are skipped, so the list keeps workData's order but
        // can be shorter.
        val list = ArrayList<WorkspaceItemInfo>()
        for (info in workData) {
            val workItemInfo = createWorkspaceItem(info)
            val bitmap = RecommendUtils.getBitMBitmap(getApplication(), info.imgUrl)
            if(bitmap == null) {
                DebugUtil.e(TAG, "switchToWorkspaces bitmap null,continue")
                continue
            }
            // Runs the fetched bitmap through the launcher icon factory without shrinking
            // non-adaptive icons.
            workItemInfo.bitmap = LauncherIcons.obtain(getApplication<Application>()).createBadgedIconBitmap(
                    BitmapDrawable(getApplication<Application>().resources, bitmap),
                    BaseIconFactory.IconOptions().setShrinkNonAdaptiveIcons(false)
                )
            list.add(workItemInfo)
        }
        return list
    }


    fun updateShortCut(finalRecommendData: List<CloudApp>) {
        DebugUtil.e(TAG, "updateShortCut mIsShortcutAdded:$mIsShortcutAdded")
        // Prevents a second build while one is running. The flag is cleared once a result has
        // been delivered.
        if (mIsShortcutAdded) return
        if (finalRecommendData.isEmpty()) {
            vmCallBack?.loadEmpty()
            return;
        }

        mIsShortcutAdded = true
        // Icons are built on Dispatchers.Default and callbacks run on Dispatchers.Main. The job
        // belongs to viewModelScope, so it is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            var models: List<WorkspaceItemInfo> = ArrayList()

            withContext(Dispatchers.Default) {
                models = buildWorkspaceItems(finalRecommendData)
            }

            withContext(Dispatchers.Main) {

                // Empty here means no icon could be fetched.
                if (models.isEmpty()) {
                    mIsShortcutAdded = false
                    vmCallBack?.loadEmpty()
                } else {
                    vmCallBack?.loadSuccess(models, finalRecommendData)
                    mIsShortcutAdded = false
                }
            }

        }
    }

    fun setCallBack(callBack: RecommendCallBack) {
        vmCallBack = callBack
    }

    companion object {
        /**
         * Static, so every RecommendVm instance shares one throttle clock within the process.
         */
        @JvmStatic
        var lastSeverTime = 0L
    }
}
