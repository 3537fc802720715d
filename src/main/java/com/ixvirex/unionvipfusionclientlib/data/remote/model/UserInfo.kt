package com.ixvirex.unionvipfusionclientlib.data.remote.model

/**
 *
 * id	int	用户id
openID	string	集团vip ID
displayName	string	用户名/昵称。
displayNameFlag	int	displayName 是否为用户自定义，是:1，不是:0。
email	string	最终绑定的邮箱/账号
accountID	string	当前登录的id。也就是手机号或者 emial。
headPictureUrl	string	头像的全路径。当值为空时，需要 app 自行设置一个默认头像。
orderCnt	int	订单数量
wxOpenID	string	微信账号的 openid
aliOpenID	string	支付宝账号的 openid
hwOpenID	string	华为账号的 openid
phnOpenID	string	手机号的 openid

* */
data class UserInfo(
        val accountID: String,
        val aliOpenID: String,
        val displayName: String,
        val displayNameFlag: Int,
        val email: String,
        val headPictureUrl: String,
        val hwOpenID: String,
        val id: Int,
        val openID: String,
        val orderCnt: Int,
        val phnOpenID: String,
        val wxOpenID: String
)
