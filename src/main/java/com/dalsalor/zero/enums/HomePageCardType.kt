package com.dalsalor.zero.enums

/**
 * 首页卡片类型（接口字段 type）
 */
enum class HomePageCardType(val type: Int) {
    GAME_CARD(1),
    TOPIC_CARD(2),
    EDITOR_RECOMMEND(3),
    RECOMMEND_WALL(4),
    UNKNOWN(-1);

    /** Known card types; only these are shown in the home feed. */
    fun isNormalCard(): Boolean = this != UNKNOWN

    /** Every known card type gets a title header in front of it. */
    val hasHeader: Boolean
        get() = this != UNKNOWN

    companion object {
        /**
         * Types the app does not know map to UNKNOWN.
         */
        fun from(type: Int): HomePageCardType {
            return values().firstOrNull { it.type == type } ?: UNKNOWN
        }
    }
}
