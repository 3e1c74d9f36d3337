package com.dalsalor.zero.enums

/**
 * 性别，value 为接口中的 sex
 */
enum class Gender(val value: Int) {
    MALE(1),
    FEMALE(2)
}
