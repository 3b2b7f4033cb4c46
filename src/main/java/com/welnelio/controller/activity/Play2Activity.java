package com.welnelio.controller.activity;

import android.os.Bundle;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.welnelio.controller.R;

/**
 * Plays the swallowing or breathing video of a case; CaseDetailActivity passes its address in the
 * "videoUrl" extra. Set up the way JiXunDetailAdapter sets up its video rows.
 */
public class Play2Activity extends BaseActivity {

    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play2);
        showStatusBar(true);
        setTitleVisible(true, "视频播放");
        videoView = findViewById(R.id.player);
        videoView.setUrl(getIntent().getStringExtra("videoUrl"));
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("视频播放", false);
        videoView.setVideoController(controller);
        videoView.setPlayerFactory(IjkPlayerFactory.create());
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.release();
    }
}
