// Stand-in for the player factory of com.dueeeke.videoplayer (a video-player library that no
// registry serves): which decoder VideoView would use. The stand-in decodes nothing.
package com.dueeeke.videoplayer.player;

public abstract class PlayerFactory {
}
