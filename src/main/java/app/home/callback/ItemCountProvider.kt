package app.home.callback

/**
 *条目数量提供
 */
interface ItemCountProvider {
    /**
     * Number of items currently available; zero means nothing to show.
     */
    fun getItemCount(): Int
}
