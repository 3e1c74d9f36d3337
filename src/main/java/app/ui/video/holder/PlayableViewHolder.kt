package app.ui.video.holder

/**
 * 列表里带播放器的 ViewHolder：自动播放时可暂停，回收或离开窗口时释放播放器。
 * Holders override what they hold; the release calls of the adapters all free the players
 * through onRecycle.
 */
interface PlayableViewHolder {

    /** 暂停播放 */
    fun pausePlayer() {}

    /** 释放播放器 */
    fun onRecycle() {}

    fun release() = onRecycle()

    fun releasePlayers() = onRecycle()
}
