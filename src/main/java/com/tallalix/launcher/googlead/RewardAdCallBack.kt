/*
 * Callback that delivers a single Boolean result through rewardComplete.
 */
package com.tallalix.launcher.googlead

interface RewardAdCallBack {
    fun rewardComplete(reward:Boolean)
}
