package com.dalsalor.common.utils.qiyu

import android.app.Activity
import app.util.SpUtils
import com.dalsalor.common.utils.Constant

/**
 * Stand-in for the customer-service (QiYu) entry points. The customer-service SDK is not part of
 * this build, so no service page opens; each entry only records when customer service was last
 * asked for, which the application reads at start (Constant.QIYU_LAST_USE_TIME).
 */
object QiYuKit {

    @JvmStatic
    fun initQiYu() {
    }

    private fun markUsed(activity: Activity) {
        SpUtils.putLong(activity, Constant.QIYU_LAST_USE_TIME, System.currentTimeMillis())
    }

    /**
     * Customer service from a web page; [params] is the page's JSON text.
     */
    @JvmStatic
    fun homeJump(activity: Activity, params: String?) = markUsed(activity)

    /**
     * Customer service from the login screens, with [title] as the entry's source.
     */
    @JvmStatic
    fun loginJump(activity: Activity, title: String?) = markUsed(activity)

    @JvmStatic
    fun welfare(activity: Activity, title: String?) = markUsed(activity)

    @JvmStatic
    fun JumoGD(activity: Activity, source: String?) = markUsed(activity)
}
