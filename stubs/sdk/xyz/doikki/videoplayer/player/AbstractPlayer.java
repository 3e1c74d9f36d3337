// Stand-in for DKPlayer (xyz.doikki.videoplayer, 3.2-style API; the served 3.3.7 differs and its ijk module
// is not served): the engine a VideoView drives. There is no decoder off-device: a player only keeps the
// source and its play state.
package xyz.doikki.videoplayer.player;

public abstract class AbstractPlayer {
    private String dataSource;
    private boolean playing;
    private boolean looping;
    private float volume = 1f;

    public void setDataSource(String path) {
        this.dataSource = path;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void start() {
        playing = dataSource != null;
    }

    public void pause() {
        playing = false;
    }

    public void release() {
        playing = false;
        dataSource = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setVolume(float left, float right) {
        this.volume = (left + right) / 2f;
    }

    public float getVolume() {
        return volume;
    }
}
