/*
 * Sends phone-login and verify-code requests through NetworkService and tracks the captcha
 * validate token in captchaCode. getVerifyCode clears that token, then hands the phone number and
 * this repository to the captcha's validate. sendPhone publishes its token before the network
 * call. The companion holds shared process-wide values and one lazily created repository.
 */
package com.ixvirex.unionvipfusionclientlib.repository

import android.text.SpannableStringBuilder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import annotations.VerifyCodeEntry
import com.ixvirex.unionvipfusionclientlib.captcha.TallalixCaptcha
import com.ixvirex.unionvipfusionclientlib.data.remote.NetworkService
import com.ixvirex.unionvipfusionclientlib.data.remote.model.ApiResponse
import com.ixvirex.unionvipfusionclientlib.data.remote.model.PhoneLoginRequest
import com.ixvirex.unionvipfusionclientlib.data.remote.model.PhoneLoginResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class VipRepository(
        private val service: NetworkService,
        private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    // Last validate token passed to sendPhone; cleared when a new verify code is requested
    private val captchaCodeData = MutableLiveData<String>()
    val captchaCode: LiveData<String> = captchaCodeData

    @VerifyCodeEntry
    fun getVerifyCode(phoneNum: String, captcha: TallalixCaptcha) {
        // postValue dispatches to the main thread later, so if sendPhone posts before that runs,
        // observers may see only the newer token.
        captchaCodeData.postValue("")
        captcha.validate(phoneNum, this@VipRepository)
    }


    /**
     * Arguments go unchanged into one PhoneLoginRequest, and the service response is returned as
     * is.
     */
    suspend fun phoneLogin(
            phoneNum: String,
            verityCode: String,
            packageName: String): ApiResponse<PhoneLoginResponse> = service.phoneLogin(
            PhoneLoginRequest(
                    phone = phoneNum,
                    code = verityCode,
                    packageName = packageName
            ))

    suspend fun sendPhone(phoneNum: String, validate: String): ApiResponse<Any> {
        captchaCodeData.postValue(validate)
        return service.sendPhone(phoneNum, validate)
    }


    companion object {
        /**
         * Plain companion vars, readable and writable by any caller for the life of the process.
         */
        var packageLabel: String = ""
        var captchaText: SpannableStringBuilder? = null
        var phoneBuild: String = ""

        fun resetPhoneBuild() {
            phoneBuild = ""
        }

        // For Singleton instantiation
        @Volatile
        private var instance: VipRepository? = null
        /**
         * Double-checked locking with the volatile field creates at most one repository. Later
         * calls return it and ignore their plantService argument.
         */
        fun getInstance(plantService: NetworkService): VipRepository {
            return instance ?: synchronized(this) {
                instance ?: VipRepository(plantService).also { instance = it }
            }
        }
    }
}
