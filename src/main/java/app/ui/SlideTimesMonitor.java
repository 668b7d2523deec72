/*
 * Counts public-screen slide events from the data channel under publicscreen_slide_times; with a
 * no-op eviction window, stored entries never expire.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.PublicScreenSlideTimesChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.concurrent.CopyOnWriteArrayList;

// 公屏滑动次数
public final class SlideTimesMonitor extends TimedMessageChannel {


    public SlideTimesMonitor(DataChannel dataChannel) {
        super(dataChannel, SlideTimesSetting.INSTANCE,
                PublicScreenSlideTimesChannel.class,
                new NoOpEntryWindow<>());
    }

    @Override
    public final Object aggregate(CopyOnWriteArrayList entries) {
        // The aggregate is the number of stored entries, not a sum of their values.
        return entries.size();
    }

}
