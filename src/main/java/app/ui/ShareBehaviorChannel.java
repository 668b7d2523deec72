/*
 * Collects share events from the data channel under the "share" feature key; the feature reads
 * true while any event is pending.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.ShareBehaviorEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ShareBehaviorChannel extends EventFeatureCollector {
    public ShareBehaviorChannel(DataChannel dataChannel) {
        super(dataChannel, ShareKey.INSTANCE, ShareBehaviorEvent.class);
    }

    @Override
    public Object hasPendingItems(CopyOnWriteArrayList list) {
        return Boolean.valueOf(!list.isEmpty());
    }
}
