/*
 * Static helpers that hide the soft keyboard for an activity's window and read one frame from a
 * video source.
 */
package com.welnelio.controller.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.inputmethod.InputMethodManager;

public class PhotoUtil {
    //隐藏键盘
    public static void hideKeyboard(Activity activity) {
        //获取系统InputMethodManager服务
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the decor view's window token, so it works whichever view has
        // focus.
        if (imm != null) {
            //隐藏软件盘
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    //获取视频的一帧
    public static Bitmap getBitmapFormUrl(String v_url) {
        // Exceptions from setDataSource reach the caller, but finally still releases the
        // retriever.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(v_url);
            // With no time argument the retriever picks the frame; the result can be null.
            Bitmap bitmap = mmr.getFrameAtTime();
            return bitmap;
        } finally {
            try {
                mmr.release();
            } catch (Exception ignored) {
            }
        }
    }
}
