package com.dalsalor.zero.enums

/**
 * 省钱卡类型（接口字段 cardType）
 */
enum class InvestCardType(val type: Int) {
    NORMAL(1),
    SUPER(2),
    ZERO(3);

    companion object {
        /**
         * Unknown types fall back to NORMAL.
         */
        @JvmStatic
        fun fromType(type: Int): InvestCardType {
            return values().firstOrNull { it.type == type } ?: NORMAL
        }
    }
}
