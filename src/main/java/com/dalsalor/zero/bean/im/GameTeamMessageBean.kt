/*
 * Holds a game team message's text content and its icon value.
 */
package com.dalsalor.zero.bean.im

data class GameTeamMessageBean(val content: String, val icon: String)
