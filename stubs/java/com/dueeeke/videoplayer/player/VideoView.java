// Stand-in for com.dueeeke.videoplayer.player.VideoView (a video-player library that no registry
// serves). The real one is a decoder and renderer, which is not rebuilt: this view takes the
// address and the calls the app makes (setUrl, setVideoController, setPlayerFactory, start,
// pause, resume, release), keeps the address and the play state readable, and shows the
// controller over a black box.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

public class VideoView extends FrameLayout {

    private String url;
    private StandardVideoController controller;
    private PlayerFactory playerFactory;
    private boolean playing;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Replaces the controller shown over the video.
     */
    public void setVideoController(StandardVideoController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            addView(controller,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setPlaying(playing);
        }
    }

    public void setPlayerFactory(PlayerFactory playerFactory) {
        this.playerFactory = playerFactory;
    }

    public void start() {
        setPlaying(true);
    }

    public void pause() {
        setPlaying(false);
    }

    public void resume() {
        setPlaying(true);
    }

    public void release() {
        setPlaying(false);
    }

    public boolean isPlaying() {
        return playing;
    }

    private void setPlaying(boolean playing) {
        this.playing = playing;
        if (controller != null) {
            controller.setPlaying(playing);
        }
    }
}
