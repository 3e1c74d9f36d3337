/*
 * A Throwable that carries a numeric code for paging failures.
 */
package com.dalsalor.zero.utils.paging

import com.dalsalor.huli.R
import app.im.util.toResString

class PagingLoadError(
    val code: Int,
    message: String?,
    cause: Throwable? = null
) : Throwable(message, cause) {
    companion object {
        /**
         * An existing PagingLoadError is returned unchanged; any other throwable is wrapped with
         * code -1 and a generic localized message, and is kept as the cause.
         */
        fun from(throwable: Throwable) =
            if (throwable is PagingLoadError) {
                throwable
            } else {
                PagingLoadError(-1, R.string.error_occurred.toResString(), throwable)
            }
    }
}
