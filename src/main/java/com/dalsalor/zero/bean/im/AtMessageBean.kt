/*
 * One mention entry parsed from atJson; every field defaults to empty.
 */
package com.dalsalor.zero.bean.im

data class AtMessageBean(var account: String = "", var nickname: String = "", var fromName: String = "")
