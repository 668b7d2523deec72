package com.bytedance.ies.sdk.widgets;

import android.content.Context;
import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * Stands for the live widget library's widget: a part of a live room's screen with its context,
 * its content view and the room's data channel, which its widget manager gives it.
 */
public abstract class LiveWidget {
    public Context context;
    public View contentView;
    public DataChannel dataChannel;
}
