// Stand-in for DKPlayer (xyz.doikki.videoplayer, 3.2-style API): holds the global VideoViewConfig.
package xyz.doikki.videoplayer.player;

public class VideoViewManager {
    private static VideoViewConfig config;

    private VideoViewManager() {
    }

    public static synchronized void setConfig(VideoViewConfig videoViewConfig) {
        // Each call replaces the config here, null included, unlike DKPlayer, which keeps the
        // first config set.
        config = videoViewConfig;
    }

    public static synchronized VideoViewConfig getConfig() {
        if (config == null) {
            config = VideoViewConfig.newBuilder().build();
        }
        return config;
    }
}
