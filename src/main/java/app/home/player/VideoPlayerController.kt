package app.home.player

import com.dalsalor.zero.custom.dkplayer.DkPlayerView
import xyz.doikki.videoplayer.player.VideoView

class VideoPlayerController private constructor() {

    var player: DkPlayerView? = null

    private object SingletonHolder {
        val shared = VideoPlayerController()
    }

    /**
     * Keeps one current player. When a different view takes over, pause() is called on the previous
     * one first; the same view changes nothing.
     */
    private fun switchPlayer(mpVideoPlayer: DkPlayerView?) {
        when {
            player == null ->{
                player = mpVideoPlayer
            }
            player != mpVideoPlayer ->{
                player?.pause()
                player = mpVideoPlayer
            }
        }
    }

    fun release(){
        player?.release()
        // Cleared after release(), so later pause or release calls do nothing.
        player = null
    }

    fun pause(){
        player?.pause()
    }

    fun bindStateListener(videoView : DkPlayerView){
        videoView.setOnStateChangeListener(object : VideoView.OnStateChangeListener{
            override fun onPlayerStateChanged(playerState: Int) {

            }

            override fun onPlayStateChanged(playState: Int) {
                // The current player changes only when isPlaying() is true for this view.
                if (videoView.isPlaying()){
                    switchPlayer(videoView)
                }
            }
        })
    }

    companion object{
        val instance: VideoPlayerController
            get() = SingletonHolder.shared
    }

}
