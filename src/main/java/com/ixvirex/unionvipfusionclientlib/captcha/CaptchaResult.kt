/*
 * Wraps API calls in ResultCaptcha and lets callers chain handlers on the outcome.
 * runCatchingForApi turns a thrown exception into a Failure and a returned ApiResponse into a
 * success. Each on* extension then checks isSuccess and the response code, runs its action only on
 * a match, and returns the same receiver so the next handler can follow. Codes 200, 201, 411 and
 * 413 each have their own handler, onOtherCode takes every other code, and onResult sees every
 * successful response whatever its code.
 */
package com.ixvirex.unionvipfusionclientlib.captcha

import com.ixvirex.unionvipfusionclientlib.data.remote.model.ApiResponse

/**
 * description：图形验证码
 *全局错误码
 */

const val TOO_OFTEN = 201 //请求太频繁

const val LOGIN_PHONE_ERR = 413 //绑定手机号登录-手机号错误
const val VERITYCODE_ERR = 411 //绑定手机号登录-验证码错误

//接口请求失败
fun createFailure(exception: Throwable): Any = ResultCaptcha.Failure(exception)

//判断接口通信失败
inline fun <T> ResultCaptcha<T>.onFailure(action: (exception: Throwable) -> Unit): ResultCaptcha<T> {
    // Runs only when the call threw, since exceptionOrNull is null for any stored response.
    exceptionOrNull()?.let { action(it) }
    return this
}

//接口单次返回失败具体业务错误情况下的code
inline fun <T>ResultCaptcha<ApiResponse<T>>.onOtherCode(action:(code:Int,message:String)->Unit): ResultCaptcha<ApiResponse<T>>{
    val responses = value
    if (isSuccess&&responses is ApiResponse<*>){
        // Skips the codes that have their own handlers, so a 201 goes only to onTooOften and not
        // here as well; code 500 reaches this action.
        if (responses.code!=200&&responses.code!=TOO_OFTEN&&responses.code!=LOGIN_PHONE_ERR&&responses.code!=VERITYCODE_ERR){
            action(responses.code,responses.msg)
        }
    }
    return this
}

//接口返回OK 的情况
inline fun <T>ResultCaptcha<ApiResponse<T>>.onSuccess(action:(data:T)->Unit): ResultCaptcha<ApiResponse<T>>{
    val response = value
    if (isSuccess&&response is ApiResponse<*>){
        if (response.code==200){
            action(response.data as T)
        }
    }
    return this
}

//请求太频繁
inline fun <T>ResultCaptcha<ApiResponse<T>>.onTooOften(action:(code:Int,message:String)->Unit): ResultCaptcha<ApiResponse<T>>{
    val response = value
    if (isSuccess&&response is ApiResponse<*>){
        if (response.code==TOO_OFTEN){
            action(response.code,response.msg)
        }
    }
    return this
}

//绑定手机号登录-验证码错误
inline fun <T>ResultCaptcha<ApiResponse<T>>.onVerityCodeErr(action:(code:Int,message:String)->Unit): ResultCaptcha<ApiResponse<T>>{
    val response = value
    if (isSuccess&&response is ApiResponse<*>){
        if (response.code==VERITYCODE_ERR){
            action(response.code,response.msg)
        }
    }
    return this
}

//绑定手机号登录-手机号错误
inline fun <T>ResultCaptcha<ApiResponse<T>>.onLoginPhoneErr(action:(code:Int,message:String)->Unit): ResultCaptcha<ApiResponse<T>>{
    val response = value
    if (isSuccess&&response is ApiResponse<*>){
        if (response.code==LOGIN_PHONE_ERR){
            action(response.code,response.msg)
        }
    }
    return this
}

//接口单次返回的数据
inline fun <T>ResultCaptcha<ApiResponse<T>>.onResult(action:(result:ApiResponse<T>)->Unit): ResultCaptcha<ApiResponse<T>>{
    val responses = value
    if (isSuccess&&responses is ApiResponse<*>){
        action(responses as ApiResponse<T>)
    }
    return this
}

inline fun <R> runCatchingForApi(block: () -> ApiResponse<R>): ResultCaptcha<ApiResponse<R>> {
    return try {
        ResultCaptcha.success(block())
    } catch (e: Throwable) {
        ResultCaptcha.failure<ApiResponse<R>>(e)
    }
}
