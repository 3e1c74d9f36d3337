/*
 * Single-method callback that receives the clicked item's position.
 */
package app.home.callback

/**
 * 条目点击监听
 */
interface ItemClickListener {
    fun onClick(position: Int)
}
