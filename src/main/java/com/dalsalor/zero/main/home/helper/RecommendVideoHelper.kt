/*
 * Holds one shared, lazily created instance whose optional player reference can be paused by any
 * caller, but only while it reports playing.
 */
package com.dalsalor.zero.main.home.helper

import com.dalsalor.zero.custom.dkplayer.DkPlayerView

class RecommendVideoHelper private constructor() {

    companion object{
        private val INSTANCE by lazy { RecommendVideoHelper() }

        fun requireInstance() = INSTANCE
    }

    var player : DkPlayerView? = null

    fun pauseIfPlaying(){
        if(player?.isPlaying() == true){
            player?.pause()
        }
    }
}
