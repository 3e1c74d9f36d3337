/*
 * A data class, so equality, hashing and `copy` use all three mutable properties.
 */
package com.dalsalor.zero.bean.welfare

data class CheckPriceResult(var amountMsg: String,
                            var reach: Boolean,
                            var activityDateApply: Boolean)
