/*
 * Pairs an untyped data payload with a type string that callers read to interpret it.
 */
package com.dalsalor.zero.bean.details

data class ContentListBean (
        var data: Any,
        var type: String
) {
}
