/*
 * Applies the small screen optimisation rule from PublicScreenSmallScreenOptRuleConfig. An integer
 * strategy value is turned into a boolean and passed to the inherited channel under
 * LiveSmallScreenOptRule.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.LiveSmallScreenOptRule;
import com.bytedance.android.livesdk.livesetting.other.clientstrategy.PublicScreenSmallScreenOptRuleConfig;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class SmallScreenOptRuleStrategy extends BaseStrategyApplier<Integer> {

    public SmallScreenOptRuleStrategy(StrategyManager3 strategyManager, StrategyCallback3 callback, StrategySource strategySource, DataChannel dataChannel) {
        super(callback, strategySource, dataChannel, new StrategyValueParser<>(new IntegerParser(), strategyManager));
    }

    @Override
    public final String getType() {
        return PublicScreenSmallScreenOptRuleConfig.getValue().type;
    }

    @Override
    public final String getDetail() {
        return PublicScreenSmallScreenOptRuleConfig.getValue().detail;
    }

    @Override
    public final void onApplied(Integer num) {
        // Only exactly 1 means enabled, so 0, 2 and -1 all give false; a null value would throw
        // while unboxing.
        boolean enabled = num.intValue() == 1;
        // Uses this instance's channel, not DataChannelGlobal as the chat margin and angle
        // strategies do.
        this.channel.nU(LiveSmallScreenOptRule.class, enabled);
    }
}
