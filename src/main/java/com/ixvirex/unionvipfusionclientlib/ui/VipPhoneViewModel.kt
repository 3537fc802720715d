/*
 * Backs a phone-number login screen: it validates the number before asking the repository for a
 * verification code, runs the login call off the main thread, and reports outcomes through
 * LiveData. Toasts and the login response are pushed with postValue, and the countdown state is
 * derived from the repository's captcha code. A UI observes toast, countDownTimer and
 * loginResponse.
 */
package com.ixvirex.unionvipfusionclientlib.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.ixvirex.unionvipfusionclientlib.captcha.TallalixCaptcha
import com.ixvirex.unionvipfusionclientlib.captcha.ResultCaptcha
import com.ixvirex.unionvipfusionclientlib.captcha.createFailure
import com.ixvirex.unionvipfusionclientlib.data.remote.model.ApiResponse
import com.ixvirex.unionvipfusionclientlib.data.remote.model.PhoneLoginResponse
import com.ixvirex.unionvipfusionclientlib.repository.VipRepository
import com.ixvirex.unionvipfusionclientlib.util.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class VipPhoneViewModel(val repository:VipRepository) :ViewModel(){
    private val mutableToast: MutableLiveData<TOAST> = MutableLiveData()
    val toast: LiveData<TOAST> = mutableToast

    /**
     * The mapper runs when repository.captchaCode changes while this LiveData has an active
     * observer, so nothing is computed until something observes it.
     */
    val countDownTimer: LiveData<CountDownTimerState> = repository.captchaCode.map(captchaCodeMapper())

    private val mutableLoginResponse:MutableLiveData<ApiResponse<PhoneLoginResponse>> = MutableLiveData()
    val loginResponse:LiveData<ApiResponse<PhoneLoginResponse>> = mutableLoginResponse

    /**
     * Checks run in order and stop at the first failure, each posting its own toast. For example,
     * a null number posts EMPTY_PHONE_NUMBER and the repository is not called.
     */
    fun onGetVerifiedCodeClick(phoneNum:String?,captcha: TallalixCaptcha){
        if (phoneNum.isNullOrEmpty()){
            mutableToast.postValue(TOAST.EMPTY_PHONE_NUMBER)
            return
        }

        if(!Utils.isPhoneNumber(phoneNum)){
            mutableToast.postValue(TOAST.INVALIDATE_PHONE_NUMBER)
            return
        }
        repository.getVerifyCode(phoneNum,captcha)
    }

    fun performLogin(phoneNum:String,verityCode:String,packageName:String){
        viewModelScope.launch {
            // The repository call runs on the IO dispatcher, which is why every update below uses
            // postValue, since setValue is only allowed on the main thread.
            withContext(Dispatchers.IO){
                // Any Throwable from phoneLogin is caught and wrapped as a failure, so errors
                // reach the failure branch below rather than escaping the coroutine.
                val result:ResultCaptcha<ApiResponse<PhoneLoginResponse>> = try {
                    ResultCaptcha(repository.phoneLogin(phoneNum,verityCode,packageName))
                } catch (e: Throwable) {
                    ResultCaptcha(createFailure(e))
                }

                // The code checks are independent. A 200 posts LOGIN_SUCCESS, 413 and 411 post
                // their own error toasts, and a 201 posts no toast and is not logged as another
                // code. Any other code is only logged.
                if (result.isSuccess){
                    val response = result.value
                    if (response is ApiResponse<*>){
                        if (response.code == 200){
                            val data = response.data as PhoneLoginResponse?
                            mutableToast.postValue(TOAST.LOGIN_SUCCESS)
                            Utils.logD("performLogin onSuccess ${data}")
                        }

                        if (response.code == 413){
                            val code = response.code
                            val msg = response.msg
                            mutableToast.postValue(TOAST.LOGIN_PHONE_ERR)
                            Utils.logE("performLogin onLoginPhoneErr $code,$msg")
                        }

                        if (response.code == 411){
                            val code = response.code
                            val msg = response.msg
                            mutableToast.postValue(TOAST.VERITY_CODE_ERR)
                            Utils.logE("performLogin onVerityCodeErr $code,$msg")
                        }

                        if (response.code !=200 && response.code != 201 && response.code != 413 && response.code != 411){
                            val code = response.code
                            val msg = response.msg
                            Utils.logE("performLogin onOtherCode $code,$msg")
                        }
                    }

                    // Whatever the code, a successful call forwards the full response to
                    // loginResponse, so observers must inspect its code themselves.
                    if (response is ApiResponse<*>){
                        val data = response as ApiResponse<PhoneLoginResponse>
                        Utils.logD("performLogin  response=${data}")
                        mutableLoginResponse.postValue(data)
                    }
                }

                val onFailure = result.exceptionOrNull()
                // When the call threw, the UI gets LOGIN_ERR plus a response with code -1 and null
                // data, so loginResponse observers still receive a value for the failed attempt.
                if (onFailure != null){
                    mutableToast.postValue(TOAST.LOGIN_ERR)
                    mutableLoginResponse.postValue(ApiResponse(-1,null,""))
                    Utils.logD("performLogin  onFailure=${onFailure}")
                }
            }
        }

    }
}
