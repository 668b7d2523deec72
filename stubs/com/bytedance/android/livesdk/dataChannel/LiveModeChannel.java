// Stands for the live SDK's LiveModeChannel: the data channel key under which a live room's
// broadcast mode (LiveMode) is kept; with nothing written it holds no mode.
package com.bytedance.android.livesdk.dataChannel;

import app.ui.WritableValueHolder;

import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;

public final class LiveModeChannel extends WritableValueHolder<LiveMode> {
}
