package com.bytedance.ies.sdk.widgets;

import com.bytedance.android.widget.Widget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * Stands for the live widget library's widget: a part of a live room's screen with its context,
 * its content view and the room's data channel, which its widget manager gives it.
 */
public abstract class LiveWidget extends Widget {
    public DataChannel dataChannel;
}
