/*
 * Registers and releases listeners like its base class, but handleCountdownMessage does nothing,
 * so countdown messages are dropped while fan-ticket messages still reach the callback.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import webcast.im.CountdownMessage;

public final class SilentCountdownChannel extends BaseCountdownChannel {
    public SilentCountdownChannel(DataChannel dataChannel, CountdownCallback5 countdownCallback) {
        super(dataChannel, countdownCallback);
    }

    @Override
    public final void handleCountdownMessage(CountdownMessage countdownMessage) {
    }
}
