/*
 * Holds the shared constants of the VIP client library: the service package and service class
 * names, function codes, broadcast actions, dialog intent extras, provider paths and string keys.
 * Both dialog actions build their intent from the Dialog* members here, so whatever handles that
 * intent must use the same action and extra keys.
 */
package com.ixvirex.unionvipfusionclientlib

object Config {

    /**
     * 手机是否有安全服务
     * "true" 有， 其他没有
     */
    const val supportHmsRo: String = "ro.build.freemeos_label"
    const val servicePackageName: String = "com.tallalix.secureguard"
    const val vipServiceName: String = "com.ixvirex.unionvipfusionclientlib.VipConfigService"
    const val META_FUNCTION_KEY: String = "unionvip.support.functions"
    /**
     * These are numeric function codes. FUN_LOGIN_PHONE is a String rather than an Int, so it
     * cannot be compared with the others as a number.
     */
    const val FUN_HASLISTENER = 1
    const val FUN_DEVICE_VIP = 2
    const val FUN_CHECK_DIALOG = 3
    const val FUN_VIP_LOGOUT = 4
    const val FUN_LOGIN_WECHAT = 5
    const val FUN_LOGIN_PHONE = "phoneLogin"
    const val ACTION_VIP_FUNCTION_ENABLE = "ACTION_VIP_FUNCTION_ENABLE"
    const val ACTION_VIP_SERVICE_START = "ACTION_VIP_SERVICE_START"
    const val ACTION_GOTO_VIP_CENTER_PAGE = "goto.vip.center.page"

    /**
     * These are the action and extra keys for the VIP dialog intent. ActivityVipDialogAction and
     * FragmentVipDialogAction put vipPkg and mealExpireName under them.
     */
    const val DialogIntentAction = "com.tallalix.vip.DIALOG"
    const val DialogTypeExtra = "vipDialogTypeExtra"
    const val DialogVipPkgExtra = "vipPkg"
    const val DialogMealExpireNameExtra = "mealExpireName"

    /**
     * These are the values for DialogTypeExtra; both dialog actions in this library send
     * DialogTypeVip.
     */
    const val DialogTypeVip = 1
    const val DialogTypeExpirationVip = 2


    //24小时毫秒数
    const val VipDialogCloseTime: Int = 86400000

    //vip功能生效
    const val SecurityProviderVipFunctionEnablePath = "VipFunctionEnableV2"

    const val SecurityProviderSignPath = "sign/state"

    const val SecurityProviderLoginPath = "login/state"

    /**
     * Vip状态
     */
    const val SecurityProviderVipPath = "userAndDeviceVip/state"


    const val SecurityProviderTimePath = "client/time"

    /**
     * The annotation directs callers to SecurityProviderVipPath instead.
     */
    @Deprecated("1.0.7", ReplaceWith("SecurityProviderVipPath"))
    const val SecurityVipPath = "vip/state"


    const val key_mealExpireName = "mealExpireName"
    const val ServerNotifyReceiveVipKey = "requestReceiveVip"
    const val ServerNotifyLocalHuaweiOpenIdKey = "requestLocalHuaweiOpenId"
    const val vip_callback_action = "com.tallalix.secureguard.ACTION_ABOUT_CALLBACK"
    const val communication_action = "com.tallalix.secureguard.ACTION_ABOUT_ACOUNT_NEW"

    const val hmsPkgName = "com.huawei.hwid"

    /**
     * 获取登录信息请求次数
     */
    const val RequestLoginInfoTime = "vip_request_Login_time"

    /**
     * 获取mealExpire次数，跟mealExpire相关
     */
    const val RequestMealExpireTime = "vip_request_mealExpire_time"


    const val RequestServerLoginInfoTime = "vip_server_request_Login_time"

    /**
     * 获取mealExpire次数，跟mealExpire相关
     */
    const val RequestServerMealExpireTime = "vip_server_request_mealExpire_time"

    const val SecurityProviderAgreePrivacyPath = "isAgreePrivacy"
}
