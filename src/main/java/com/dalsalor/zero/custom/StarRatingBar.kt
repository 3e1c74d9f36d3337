package com.dalsalor.zero.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * The star rating of the write-comment screen: five whole stars. source is the rating shown
 * (set when a draft or an edited comment is restored), realSource the rating the user picked,
 * 0 while no star is chosen.
 */
class StarRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.ratingBarStyle
) : AppCompatRatingBar(context, attrs, defStyleAttr) {

    init {
        numStars = 5
        stepSize = 1f
        setIsIndicator(false)
    }

    var source: Float
        get() = rating
        set(value) {
            rating = value
        }

    val realSource: Float
        get() = rating
}
