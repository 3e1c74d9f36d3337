// Stand-in for DKPlayer's ijk module (xyz.doikki.android.dkplayer:player-ijk, not served; the real one needs
// Android-only libijkplayer.so): a player that keeps state only, no decoding.
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.AbstractPlayer;

public class IjkPlayer extends AbstractPlayer {
    protected final Context mAppContext;

    public IjkPlayer(Context context) {
        this.mAppContext = context == null ? null : context.getApplicationContext();
    }
}
