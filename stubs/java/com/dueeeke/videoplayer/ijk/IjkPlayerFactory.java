// Stand-in for com.dueeeke.videoplayer.ijk.IjkPlayerFactory (a video-player library that no
// registry serves): the native-decoder factory the app hands to VideoView; a plain value here.
package com.dueeeke.videoplayer.ijk;

import com.dueeeke.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }
}
