/*
 * VideoRenderView that can also be given a DataChannel, a room id and a layout strategy for smooth
 * entry.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface RoomWidgetBinder extends VideoRenderView {
    void setDataChannel(DataChannel dataChannel);

    void setRoomID(Long roomId);

    void setSmoothEnterHandler(LiveLayoutStrategy LiveLayoutStrategy);
}
