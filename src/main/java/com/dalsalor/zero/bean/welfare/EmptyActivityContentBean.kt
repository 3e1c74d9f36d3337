/*
 * A data class with four mutable properties and no defaults, so every value must be passed in.
 */
package com.dalsalor.zero.bean.welfare

data class EmptyActivityContentBean(
        var money: String,
        var content: String,
        var activityContentId: Int,
        var moneyDescription: String)
