// Stands for the live SDK's UserIsAnchorChannel: the data channel key under which a live room
// keeps whether its user is the anchor; with nothing written it holds nothing.
package com.bytedance.android.livesdk.dataChannel;

import app.ui.WritableValueHolder;

public final class UserIsAnchorChannel extends WritableValueHolder<Boolean> {
}
