/*
 * Recomputes the element's link constraint whenever the multi-live RTC layout changes. It passes
 * the new layout and leaves the cross-room state null, so LinkLayoutConnector reads that state
 * from the data channel.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class RtcLayoutObserver extends DataChannelSceneObserver {
    public RtcLayoutObserver() {
        super(true);
    }

    @Override
    public final Class<MultiLiveRTCLayoutChannel> getType() {
        return MultiLiveRTCLayoutChannel.class;
    }

    @Override
    public final void onEvent(LayeredElementContext holder, ConstraintProperty property, Object event) {
        // A payload that is not an RtcLayoutEvent throws ClassCastException.
        RtcLayoutEvent layoutEvent = (RtcLayoutEvent) event;
        LinkLayoutConnector.applyLinkLayout(holder.getDataChannel(), property, layoutEvent, null);
    }
}
