/*
 * Describes a sub-account that can receive a gift, storing the default flag as an Int where 1
 * means default.
 */
package com.dalsalor.zero.bean.gift

/**
 * nickName: 账号昵称
 * gameUserId: 账号ID
 * isDefault: 是否默认账号
 * isSelected: 是否被选中
 * */
data class ReceivableSubAccountBean(
    val gameUserId: String = "",
    val id: String = "",
    val nickName: String = "",
    var isDefault: Int = 0,
    var isSelected: Boolean = false
) {

    /**
     * Any isDefault value other than 1, such as 0 or 2, counts as not default.
     */
    fun isDefaultAccount(): Boolean {
        return isDefault == 1
    }

    fun setDefault(default: Boolean) {
        isDefault = if (default) 1 else 0
    }

    fun setDefault() {
        isDefault = 1
    }
}
