/*
 * Splits a map of permission names to grant flags into granted and denied lists, so a caller can
 * judge the whole request at once.
 */
package com.evvito.permissionx

class PermissionResult(result: MutableMap<String, Boolean>) {
    val grantedList = mutableListOf<String>()
    val deniedList = mutableListOf<String>()

    init {
        for (p in result.keys) {
            // A false flag or a null lookup counts as denied.
            if (result[p] == true) {
                grantedList.add(p)
            } else {
                deniedList.add(p)
            }
        }
    }

    fun isAllGranted() = (deniedList.isEmpty())
    
    override fun toString(): String {
        return "PermissionResult{" +
                "grantedList=" + grantedList +
                ", deniedList=" + deniedList +
                '}'
    }
}
