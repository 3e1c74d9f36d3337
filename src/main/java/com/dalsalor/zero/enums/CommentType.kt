package com.dalsalor.zero.enums

/**
 * 发布评论的类型：评价 / 攻略，带各自的字数上限
 */
enum class CommentType(val type: Int, val title: String, val inputLength: Int) {
    COMMENT(1, "评价", 500),
    STRATEGY(2, "攻略", 5000);

    companion object {
        /**
         * Unknown types fall back to COMMENT.
         */
        fun fromType(type: Int): CommentType {
            return values().firstOrNull { it.type == type } ?: COMMENT
        }
    }
}
