// Stand-in for DKPlayer (xyz.doikki.videoplayer, 3.2-style API): the controller view shown over a VideoView.
// It inflates the subclass's layout and follows the video view it is attached to.
package xyz.doikki.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class BaseVideoController extends FrameLayout {
    protected VideoView<?> mControlWrapper;
    protected boolean mEnableOrientation;
    protected int mPlayState;

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        }
    }

    protected abstract int getLayoutId();

    public void setMediaPlayer(VideoView<?> videoView) {
        mControlWrapper = videoView;
    }

    /**
     * Only stores the flag; in DKPlayer it turns on sensor-driven rotation between portrait and
     * fullscreen.
     */
    public void setEnableOrientation(boolean enableOrientation) {
        mEnableOrientation = enableOrientation;
    }

    /**
     * Only stores the state; DKPlayer's controller also hands each play state on to its control
     * components.
     */
    public void setPlayState(int playState) {
        mPlayState = playState;
    }

    public int getPlayState() {
        return mPlayState;
    }
}
