package com.bytedance.android.live.liveinteract.multimatch.widget;

import com.bytedance.ies.sdk.widgets.LiveWidget;

/**
 * Stands for the live SDK's base of the match (battle) widgets of a room, a live widget.
 */
public abstract class MatchBaseWidget extends LiveWidget {
}
