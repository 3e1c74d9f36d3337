/*
 * Pairs a gift type with a mutable selected flag, which starts false.
 */
package com.dalsalor.zero.bean.gift

import com.dalsalor.zero.main.gift.enums.GiftType

data class GiftTypeSelectBean(val type: GiftType, var isSelected: Boolean = false)
