/*
 * Copies the three known keys from the result map into read-only properties and ignores all other
 * keys.
 */
package com.dalsalor.zero.bean.recharge

/**
 * 支付宝 payV2 返回结果，resultStatus 为 9000 表示支付成功
 */
class PayResult(rawResult: Map<String, String>?) {
    var resultStatus: String? = null
        private set
    var result: String? = null
        private set
    var memo: String? = null
        private set

    init {
        // A null map leaves every field null.
        rawResult?.forEach { (key, value) ->
            when (key) {
                "resultStatus" -> resultStatus = value
                "result" -> result = value
                "memo" -> memo = value
            }
        }
    }

    override fun toString(): String {
        // The braces are literal text, e.g. a map holding only resultStatus 9000 prints
        // resultStatus={9000};memo={null};result={null}.
        return "resultStatus={$resultStatus};memo={$memo};result={$result}"
    }
}
