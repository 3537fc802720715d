package com.evvito.permissionx

/**
 * 权限请求结果回调接口,请求权限结果通过此接口回调回来
 */
fun interface PermissionResultCallback {
    /**
     * 请求权限回调
     * @param result 请求权限结果 包含 授予的权限和拒绝的权限，并提供了方法用于判断用户是否全部授予了权限
     */
    fun onPermissionResult(result: PermissionResult)
}
