/*
 * A phone login reports its outcome through this single callback, with the payload wrapped in an
 * ApiResponse.
 */
package com.ixvirex.unionvipfusionclientlib.util

import com.ixvirex.unionvipfusionclientlib.data.remote.model.ApiResponse

interface PhoneLoginResultCallback<T> {
    fun onPhoneLoginResult(result: ApiResponse<T>)
}
