/*
 * A plain holder for four mutable values read from an apply check; it has no value equality, so
 * two instances with equal fields still differ under `==`.
 */
package com.dalsalor.zero.bean.welfare

class CheckApplyInfoResult(
    var applyMsg: String,
    var applyResultId: Int,
    var haveApplied: Boolean,
    var todayApplied: Boolean
)
