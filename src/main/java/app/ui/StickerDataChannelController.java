/*
 * Extends BroadcastListener with calls to start, destroy and detach a controller, and to hand it a
 * DataChannel.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface StickerDataChannelController extends BroadcastListener {
    void start();
    void destroy();
    void detachView();
    void setDataChannel(DataChannel dataChannel);
}
