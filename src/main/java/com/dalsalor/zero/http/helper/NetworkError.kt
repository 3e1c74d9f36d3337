/*
 * An error value carrying a numeric code and message, throwable as an exception.
 */
package com.dalsalor.zero.http.helper

data class NetworkError(val code: Int, val msg: String): Throwable()
