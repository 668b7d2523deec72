// Stands for the live SDK's LiveMode: how a room is broadcast.
package com.bytedance.android.livesdkapi.depend.model.live;

public enum LiveMode {
    VIDEO,
    AUDIO,
    SCREEN_RECORD,
    THIRD_PARTY,
    LIVE_STUDIO,
    LIVE_VOICE,
    GAME_LIVE,
    GAME_DUAL_DEVICE
}
