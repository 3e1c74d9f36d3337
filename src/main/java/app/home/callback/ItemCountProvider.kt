package app.home.callback

/**
 *条目数量提供
 */
interface ItemCountProvider {
    /**
     * The page's vertical scroll offset in pixels, which the home screen fades its header by;
     * zero at the top.
     */
    fun getItemCount(): Int
}
