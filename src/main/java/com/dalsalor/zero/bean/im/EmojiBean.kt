/*
 * Pairs an emoji title with its numeric index.
 */
package com.dalsalor.zero.bean.im

data class EmojiBean (var title: String, var index: Int)
