/*
 * Shares one Gson instance, built on first use, through static helpers that turn objects into JSON
 * and parse JSON back. The paired names lead to the same code: toJson calls toJson2, and fromJson
 * calls fromJson2.
 */
package com.dalsalor.zero.utils

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type

class GsonUtils {
    companion object {

        /**
         * The SYNCHRONIZED lazy builds the instance once, even when the first calls come from
         * several threads at the same time.
         */
        private val gson: Gson by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Gson()
        }

        fun toJson2(data: Any?): String {
            return gson.toJson(data)
        }

        fun toJson(data: Any?): String = toJson2(data)

        fun <T> fromJson(json: String?, className: Class<T>): T? = fromJson2(json, className)

        /**
         * Only JsonSyntaxException is caught: malformed text prints a stack trace and returns
         * null. Any other exception from Gson reaches the caller.
         */
        fun <T> fromJson2(json: String?, className: Class<T>): T? {
            return try {
                gson.fromJson(json, className)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                return null
            }
        }

        /**
         * T is not checked against type, so the caller must ask for the same type it passes here.
         * Malformed JSON gives null, as in fromJson2.
         */
        fun <T> fromJsonType(json: String?, type: Type): T? {
            return try {
                gson.fromJson(json, type)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                return null
            }
        }
    }
}
