// Stand-in for com.dueeeke.videocontroller.StandardVideoController (a video-player library that no
// registry serves): the controls laid over the video; here a title line and the play state.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StandardVideoController extends FrameLayout {

    private final TextView titleView;
    private final TextView stateView;

    public StandardVideoController(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        stateView = new TextView(context);
        stateView.setTextColor(Color.WHITE);
        stateView.setText("▶");
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));
        addView(stateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    /**
     * Shows the title; isLive is kept by the real controls for live streams and unused here.
     */
    public void addDefaultControlComponent(String title, boolean isLive) {
        titleView.setText(title);
    }

    /**
     * Called by VideoView when playback starts or stops.
     */
    public void setPlaying(boolean playing) {
        stateView.setText(playing ? "❚❚" : "▶");
    }
}
