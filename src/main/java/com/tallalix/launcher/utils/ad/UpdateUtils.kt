/*
 * Checks whether a newer build of this app exists. It builds a JSON request with device details
 * and with this package's version and signing-certificate hash, encrypts it with AES-CBC under KEY
 * and a random IV, and posts it asynchronously. The reply is decrypted and its version code is
 * compared with the installed one. The hex, hash, date and cipher helpers all feed requestUpdate.
 * The date of the last answered check is shared through CommonPreferences under
 * UPDATE_CHECK_DATE_KEY, and it suppresses further automatic checks that day.
 */
package com.tallalix.launcher.utils.ad

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Base64

import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentManager

import com.DDU.launcher.R
import com.tallalix.freemelite.common.debug.DebugUtil
import com.tallalix.freemelite.common.http.HttpManager
import com.tallalix.freemelite.common.util.CommonPreferences
import com.tallalix.freemelite.common.util.ToastUtil
import com.tallalix.statistic.info.StaticUploadObjectUtil
import com.tallalix.swipedownsearch.utils.LogUtil
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.io.IOException
import java.lang.System.arraycopy
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONObject

object UpdateUtils {
    /**
     * Its bytes are the AES key both for encrypting the request and for decrypting the response.
     */
    const val KEY = "REPLACE_WITH_32_BYTE_AES_KEY_XXX"
    /**
     * Preference key holding the yyyyMMdd date of the last check whose decrypted reply carried a
     * body.
     */
    const val UPDATE_CHECK_DATE_KEY = "update_self_check_date"
    /**
     * Endpoint that receives the encrypted request body via POST.
     */
    const val BASE_URL = "https://market-api.example/v2/"

    private const val TAG = "UpdateUtils"

    /**
     * Produces lower-case hex with two characters per byte, so 0x0A gives "0a" and -1 gives "ff".
     * If anything throws, it returns "".
     */
    fun bytesToHex(bytes: ByteArray): String {
        return runCatching {
            val hex = StringBuilder(bytes.size)
            for (byte in bytes) {
                // Masking with 0xFF turns a negative byte into 0..255, so -1 becomes 255 and not a
                // sign-extended int.
                val hexString = Integer.toHexString(0xFF and byte.toInt())
                // Single-digit values such as "a" get a leading '0' so that every byte takes
                // exactly two characters.
                if (hexString.length < 2) {
                    hex.append(0)
                }
                hex.append(hexString)
            }
            hex.toString()
        }.getOrDefault("")
    }

    /**
     * Returns the digest bytes, or logs and returns null if the algorithm cannot be obtained.
     */
    fun sha256(src: ByteArray): ByteArray? {
        return runCatching {
            MessageDigest.getInstance("SHA256").apply {
                update(src)
            }.digest()
        }.getOrElse {
            DebugUtil.e(TAG, "getSHA256Bytes: ${it.message}")
            null
        }
    }

    /**
     * Opens this package's details through the appmarket: scheme and then shows a toast. If no
     * activity can handle the intent, the exception is only logged and no toast appears.
     */
    fun openMarket(context: Context, pkgName: String) {
        runCatching {
            val uri = Uri.parse("appmarket://details?id=${pkgName}")
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                // NEW_TASK is required when the given context is not an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
            ToastUtil.show(context, R.string.update_to_latest_version)
        }.getOrElse {
            LogUtil.e("Utils", ">>>>>startMarket err = $it")
        }
    }

    /**
     * Returns true only when the stored string equals today's date formatted as yyyyMMdd in the
     * default time zone. A missing or empty value gives false.
     */
    fun isUpdatedToday(): Boolean {
        val date = CommonPreferences.get().getString(UPDATE_CHECK_DATE_KEY, "")
        if (TextUtils.isEmpty(date)) {
            return false
        }

        val today = SimpleDateFormat("yyyyMMdd").format(Date(System.currentTimeMillis()))
        return TextUtils.equals(today, date)
    }

    /**
     * Expects Base64 of a 16-byte IV followed by CBC ciphertext, the layout that encryptWithAES
     * produces. Any failure, such as bad Base64, short input or bad padding, yields null.
     */
    fun decryptWithAES(keyData: ByteArray?, message: ByteArray?): ByteArray? {
        runCatching {
            val dataBytes = Base64.decode(message, Base64.DEFAULT)
            val iv = ByteArray(16)
            // A decoded length below 16 makes this size negative, which throws; runCatching then
            // swallows the exception and the function returns null.
            val data = ByteArray(dataBytes.size - iv.size)
            arraycopy(dataBytes, 0, iv, 0, iv.size)
            arraycopy(dataBytes, iv.size, data, 0, data.size)
            val secretKeySpec = SecretKeySpec(keyData, "AES")
            val ivSpec = IvParameterSpec(iv)
            val aesCipher = Cipher
                .getInstance("AES/CBC/PKCS5Padding").apply {
                    init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec)
                }
            // The return exits the whole function with the plaintext. Reaching the null return
            // below means an exception was swallowed.
            return aesCipher.doFinal(data, 0, data.size)
        }
        return null
    }

    /**
     * The bytes of ivStr must be exactly 16 long for CBC, or init throws and null is returned. The
     * output is Base64 of the IV followed by the ciphertext.
     */
    fun encryptWithAES(ivStr: String, keyData: ByteArray?, message: ByteArray): ByteArray? {
        runCatching {
            val secretKeySpec = SecretKeySpec(keyData, "AES")
            // 使用传入的随机iv，不使用自定义key推倒的固定iv
            val iv = ivStr.toByteArray()
            val ivSpec = IvParameterSpec(iv)
            val aesCipher = Cipher
                .getInstance("AES/CBC/PKCS5Padding").apply {
                    init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec)
                }
            val encrypted = aesCipher.doFinal(message, 0, message.size)
            // Prepending the IV lets the receiver split it off the front, as decryptWithAES does.
            val res = ByteArray(iv.size + encrypted.size)
            arraycopy(iv, 0, res, 0, iv.size)
            arraycopy(encrypted, 0, res, iv.size, encrypted.size)
            return Base64.encode(res, Base64.DEFAULT)
        }
        return null
    }

    /**
     * Returns the hex SHA-256 of the package's first signing certificate. Every failure path
     * returns "" rather than null.
     */
    fun getAppSHA256Str(context: Context, packageName: String): String? {
        return runCatching {
            val pInfo: PackageInfo? = context.packageManager
                .getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            if (pInfo == null) {
                DebugUtil.d(TAG, "getAppSHA256Str：pInfo==null")
                return@runCatching ""
            }

            // Only the first signature is hashed.
            val signature = pInfo.signatures[0].toByteArray()
            val sha256 = sha256(signature)
            val sign = sha256?.let { bytesToHex(it) }
            if (TextUtils.isEmpty(sign)) {
                DebugUtil.d(TAG, "getAppSHA256Str：Apk sign not match: $sign")
                return@runCatching ""
            }
            sign
        }.getOrElse {
                DebugUtil.d(TAG, "checkApkInfo: ${it.message}")
                return@getOrElse ""
            }
    }

    /**
     * Sends the update query unless a check already got an answer today. The reply is handled
     * later in the enqueued callback. When fromSetting is true, a newer version opens the market
     * page instead of the dialog, and a toast reports when nothing newer was returned.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    fun requestUpdate(context: Context, supportFragmentManager: FragmentManager, fromSetting: Boolean = false) {
        // fromSetting forces the check even if one already completed today.
        if (!isUpdatedToday() || fromSetting) {
            val chnno = StaticUploadObjectUtil.getRofchno()
            val cusno = StaticUploadObjectUtil.getRofcusno()
            val compId = StaticUploadObjectUtil.getRofcusbr()
            val lang = context.resources.configuration.locale.language
            val sdkInt = Build.VERSION.SDK_INT

            val terminal = Terminal(sdkInt, lang, cusno, chnno, compId)
            val packageInfo: PackageInfo = context.packageManager
                .getPackageInfo(context.packageName, 0)
            val verCodeValue = packageInfo.longVersionCode
            // Because getAppSHA256Str returns "" on failure, an empty signature is sent and this
            // line does not throw.
            val sign = getAppSHA256Str(context, context.packageName)!!

            val appLst = listOf(
                InstalledAppInfoBto(
                    context.packageName,
                    verCodeValue,
                    packageInfo.versionName,
                    sign
                )
            )
            val req = GetAppsUpdateReq(appLst, terminal)
            // Only fields carrying Gson's @Expose annotation are written into the body.
            val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
            val body = gson.toJson(req)
            // Both head and body are stored as JSON strings inside the envelope, so the server
            // receives nested, escaped JSON.
            val bodyJson = JSONObject().apply {
                put("head", "{\"mcd\":101134}")
                put("body", body)
            }
            DebugUtil.e(TAG, "request body:$body")
            val random = SecureRandom()
            // Android 使用了限长16位的iv
            val ivStr = (1..16).joinToString("") { random.nextInt(10).toString() }
            val encrypt = encryptWithAES(ivStr, KEY.toByteArray(), bodyJson.toString().toByteArray())
            // If encryption fails, nothing is sent and no date is stored, so the next call tries
            // again.
            if (encrypt != null) {
                val requestBody = encrypt.toRequestBody("application/octet-stream".toMediaType())
                val request = Request.Builder()
                    .url(BASE_URL)
                    .post(requestBody)
                    .build()
                HttpManager.buildSmHttpClient().newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        DebugUtil.e(TAG, "requestUpdate onFailure:${e.message}")
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // Non-2xx replies are dropped without recording the date.
                        if (!response.isSuccessful) {
                            response.close()
                            return
                        }
                        val responseBody = response.body ?: return
                        val resStr = responseBody.string()
                        runCatching {
                            // The reply is expected as Base64 text in the same IV-plus-ciphertext
                            // layout as the request.
                            val decryptWithAES = decryptWithAES(KEY.toByteArray(), resStr.toByteArray())
                            if (decryptWithAES != null) {
                                val decryptJson = String(decryptWithAES)
                                val respData = Gson().fromJson(decryptJson, GetAppsUpdateResp::class.java)
                                DebugUtil.e(TAG, "requestUpdate fromJson:$respData")

                                respData?.run {
                                    // The date is saved only once a decrypted reply carries a
                                    // body. Failed or empty replies therefore let the check run
                                    // again the same day.
                                    if (this.body != null) {
                                        val formatDate = SimpleDateFormat("yyyyMMdd")
                                            .format(Date(System.currentTimeMillis()))
                                        CommonPreferences.get().put(UPDATE_CHECK_DATE_KEY, formatDate)
                                        DebugUtil.e(TAG, "requestUpdate saveFormatDate")

                                        // body is itself a JSON string and is parsed a second time
                                        // into ResponseData; only the first app entry is used.
                                        val data = Gson().fromJson(this.body, ResponseData::class.java)
                                        val updateAppInfoBto = data?.data?.appLst?.takeIf {
                                            it.isNotEmpty()
                                        }?.get(0)
                                        updateAppInfoBto?.run {
                                            DebugUtil.e(TAG, "requestUpdate updateAppInfoBto:$updateAppInfoBto")

                                            // A server verCode above the installed longVersionCode
                                            // means an update exists. Because run is inline, these
                                            // returns leave onResponse entirely.
                                            if (verCodeValue < updateAppInfoBto.verCode!!) {
                                                if (fromSetting) {
                                                    openMarket(context, context.packageName)
                                                    return
                                                }

                                                UpdateAppFragment().show(supportFragmentManager)
                                                DebugUtil.e(TAG, "requestUpdate need update")
                                            }
                                            // An entry that is not newer also ends here, so the
                                            // no-update toast appears only when the list is
                                            // missing or empty.
                                            return
                                        }

                                        if (fromSetting)
                                            ToastUtil.show(context, R.string.update_check_no_update)
                                    }
                                }
                            }
                        }.getOrElse {
                            // Decryption and parse exceptions are only logged, and the date may
                            // already have been saved before the second parse failed.
                            DebugUtil.e(TAG, "requestUpdate error:${it.message}")
                        }
                    }
                })
            }
        } else
            DebugUtil.e(TAG, "requestUpdate updateSameDate return")
    }
}
