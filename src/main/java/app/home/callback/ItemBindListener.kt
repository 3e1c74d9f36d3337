/*
 * Lets a caller fill a position's text and image views, and mark a position selected.
 */
package app.home.callback

import android.widget.ImageView
import android.widget.TextView

interface ItemBindListener {

    fun bindItem(position: Int, textView: TextView, imageView: ImageView)

    fun select(position: Int)
}
