/*
 * Lists the share channels the share dialog can offer, each with an icon and a label, and builds
 * the list to show by asking ShareManager which platforms are usable; copying the link is always
 * offered.
 */
package com.dalsalor.zero.utils.share

import androidx.annotation.DrawableRes
import app.im.util.getStringRes
import e.b.e.k.share.ShareManager
import com.dalsalor.huli.R

/**
 * 分享渠道
 */
enum class ShareTarget(
    @DrawableRes
    val drawableRes: Int, val targetName: String
) {

    /**
     * Labels are resolved through getStringRes once, when the enum is first loaded, so targetName
     * keeps that text afterwards.
     */
    WX_FRIENDS(R.drawable.ic_game_detail_share_wechat, getStringRes(R.string.wechat_friends)),
    WX_MOMENTS(R.drawable.ic_game_detail_share_circle, getStringRes(R.string.wechat_moments)),
    QQ_FRIENDS(R.drawable.ic_share_qq_friends, getStringRes(R.string.qq_friends)),
    QQ_ZONE(R.drawable.ic_share_qq_zone, getStringRes(R.string.qq_zone)),
    COPY_LINK(R.drawable.ic_game_detail_share_copylink, getStringRes(R.string.copy_link));


    companion object {
        /**
         * 获取所有可用的分享渠道，根据渠道的支持情况自动过滤
         */
        fun availableTargets(): List<ShareTarget> {
            val availableTargets = ArrayList<ShareTarget>()
            // Only a -2 result drops the pair; any other code, such as -1, keeps it listed, and
            // the check made on each tap handles it then.
            if (ShareManager.checkWxShareAvailable() != -2) {
                availableTargets.add(WX_FRIENDS)
                availableTargets.add(WX_MOMENTS)
            }
            if (ShareManager.checkQqShareAvailable() != -2) {
                availableTargets.add(QQ_FRIENDS)
                availableTargets.add(QQ_ZONE)
            }
            availableTargets.add(COPY_LINK)
            return availableTargets
        }
    }
}
