/*
 * Holds a background image and color string; isIntact needs both a non-empty image and a color
 * that parses.
 */
package com.dalsalor.zero.bean.details

import android.graphics.Color

data class GameInfoBackgroundBean(val backgroundImg: String = "", val backgroundColor: String = "") {

    private var colorValue: Int? = null

    fun isIntact(): Boolean {
        return backgroundImg.isNotEmpty() && getColor() != null
    }

    fun getColor(): Int? {
        colorValue?.let {
            return it
        }
        // Blank input returns null; a missing # is added, so "ff0000" parses as "#ff0000"; a
        // failed parse leaves the cache null, so the next call parses again.
        backgroundColor.trim().run {
            if (isEmpty()) {
                return null
            }
            var str = this
            if (!startsWith("#")) {
                str = "#$this"
            }
            try {
                colorValue = Color.parseColor(str)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return colorValue
    }
}
