/*
 * Holds a fixed account and display name used as one list item.
 */
package com.dalsalor.zero.bean.im

/**
 * @所有人
 */
class TeamMemberAllItemBean {
    val account: String = "all"
    val name: String = "所有人"
}
