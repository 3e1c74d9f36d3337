/*
 * Process-wide holder of one DkPlayerView that forwards pause and release to it; the single
 * instance is created on first access to instance.
 */
package app.home.player

import com.dalsalor.zero.custom.dkplayer.DkPlayerView

class PlayerManager private constructor() {

    var player: DkPlayerView? = null

    private object SingletonHolder {
        val shared = PlayerManager()
    }

    fun release(){
        player?.release()
        // Cleared after release(), so a second release does nothing.
        player = null
    }

    fun pause(){
        player?.pause()
    }

    companion object{
        val instance: PlayerManager
            get() = SingletonHolder.shared
    }

}
