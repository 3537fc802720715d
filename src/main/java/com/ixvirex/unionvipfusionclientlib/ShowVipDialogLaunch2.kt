/*
 * Calls action with the privacy flag. Only if it returns without throwing is the close time
 * recorded on the IO dispatcher; a thrown exception is logged and not rethrown.
 */
package com.ixvirex.unionvipfusionclientlib

import com.ixvirex.unionvipfusionclientlib.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun showVipDialogLaunch2(action: (c: Boolean) -> Unit, isAgreePrivacy: Boolean) {
    runCatching {
        action(isAgreePrivacy)
    }.onSuccess {
        withContext(Dispatchers.IO) {
            showVipDialogInsertCloseTime2()
        }
    }.onFailure {
        Utils.logE("showVipDialog: onFailure", it)
    }
}
