/*
 * Plain data holder of five mutable, non-null Int fields, compared by value.
 */
package com.dalsalor.zero.bean.welfare

data class ApplayListBean(
        var appUserId : Int,
        var applyResultId : Int,
        var listSize : Int,
        var classifygameId : Int,
        var waitChoiceAwardSize : Int
)
