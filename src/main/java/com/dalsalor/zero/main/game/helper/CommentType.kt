/*
 * Maps the integer codes 0, 1 and 2 to comment categories, and any other value falls back to ALL.
 */
package com.dalsalor.zero.main.game.helper

enum class CommentType(val value: Int) {
    ALL(0), COMMENT(1), RAIDERS(2);

    companion object {
        fun fromValue(value: Int): CommentType {
            return when (value) {
                0 -> ALL
                1 -> COMMENT
                2 -> RAIDERS
                else -> ALL
            }
        }
    }
}
