/*
 * Hands out one lazily created VideoProxy whose Cache returns the playback URL unchanged, so
 * instance.cache().proxyUrl(url) always yields the same string it was given.
 */
package app.lib.main.component.video.cache.proxy

/**
 * 视频播放地址代理。没有本地缓存服务时，代理地址就是原地址，播放器直接拉流。
 */
class VideoProxy private constructor() {

    private val cache = Cache()

    fun cache(): Cache = cache

    class Cache {
        /** 返回播放器应使用的地址；空地址原样返回。 */
        fun proxyUrl(url: String): String = url
    }

    companion object {
        @JvmStatic
        val instance: VideoProxy by lazy { VideoProxy() }
    }
}
