/*
 * Applies the stream comment adaption switch. BooleanParser2, wrapped in StrategyValueParser,
 * produces a Boolean; type and detail come from LiveStreamCommentAdaptionConfigSetting; and the
 * value goes to the inherited channel under StreamAdaptionInputEnableEvent.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.StreamAdaptionInputEnableEvent;
import com.bytedance.android.livesdk.livesetting.other.clientstrategy.LiveStreamCommentAdaptionConfigSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class StreamCommentAdaptionStrategy extends BaseStrategyApplier<Boolean> {

    public StreamCommentAdaptionStrategy(StrategyManager3 strategyManager, StrategyCallback3 callback, StrategySource strategySource, DataChannel dataChannel) {
        super(callback, strategySource, dataChannel, new StrategyValueParser<>(new BooleanParser2(), strategyManager));
    }

    @Override
    public final String getType() {
        // Type and detail are read from the setting on each call, so they follow setting updates
        // without rebuilding this object.
        return LiveStreamCommentAdaptionConfigSetting.INSTANCE.getValue().type;
    }

    @Override
    public final String getDetail() {
        return LiveStreamCommentAdaptionConfigSetting.INSTANCE.getValue().detail;
    }

    @Override
    public final void onApplied(Boolean bool) {
        // The Boolean is unboxed before the channel call, so a null value throws before the
        // channel is reached.
        this.channel.Py0(StreamAdaptionInputEnableEvent.class, bool.booleanValue());
    }
}
