package com.dalsalor.zero.enums

/**
 * 福利列表分组，按 canJoin：1 可申请，0 不可申请
 */
enum class WelfareType(val type: Int) {
    CAN_JOIN(1),
    CAN_NOT_JOIN(0);

    companion object {
        /**
         * Any value other than 1 counts as not applicable.
         */
        fun fromType(type: Int): WelfareType {
            return if (type == CAN_JOIN.type) CAN_JOIN else CAN_NOT_JOIN
        }
    }
}
