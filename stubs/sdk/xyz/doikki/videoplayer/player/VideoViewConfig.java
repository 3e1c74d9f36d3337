// Stand-in for DKPlayer (xyz.doikki.videoplayer, 3.2-style API): the global settings, here the player factory.
package xyz.doikki.videoplayer.player;

public class VideoViewConfig {
    public final PlayerFactory<? extends AbstractPlayer> mPlayerFactory;

    private VideoViewConfig(Builder builder) {
        // This stub leaves the factory null when none was set, unlike DKPlayer, which defaults to
        // its MediaPlayer factory.
        this.mPlayerFactory = builder.playerFactory;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private PlayerFactory<? extends AbstractPlayer> playerFactory;

        public Builder setPlayerFactory(PlayerFactory<? extends AbstractPlayer> playerFactory) {
            this.playerFactory = playerFactory;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
