/*
 * Implements LiveFeatureGate3 on top of the search card warm-up setting. The enable flag acts as
 * the master switch, and each card-type check also requires it.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.performance.LiveSearchCardWarmUpOpt;

public final class SearchCardWarmUpConfigImpl implements LiveFeatureGate3 {
    @Override // X.LiveFeatureGate3
    public final boolean enable() {
        // Returns the master flag alone. The per-card flags are not consulted here.
        return LiveSearchCardWarmUpOpt.INSTANCE.getValue().enable;
    }

    @Override // X.LiveFeatureGate3
    public final boolean isEcCardWarmUp() {
        LiveSearchCardWarmUpOpt liveSearchCardWarmUpOpt = LiveSearchCardWarmUpOpt.INSTANCE;
        // Returns true only when ecCardWarmUp and enable are both true.
        if (!liveSearchCardWarmUpOpt.getValue().ecCardWarmUp || !liveSearchCardWarmUpOpt.getValue().enable) {
            return false;
        }
        return true;
    }

    @Override // X.LiveFeatureGate3
    public final boolean isFeedEnabled() {
        LiveSearchCardWarmUpOpt liveSearchCardWarmUpOpt = LiveSearchCardWarmUpOpt.INSTANCE;
        // Feed warm-up needs at least one of the ec or mix card flags. With only mixCardWarmUp and
        // enable set, the result is true.
        if (!liveSearchCardWarmUpOpt.getValue().ecCardWarmUp && !liveSearchCardWarmUpOpt.getValue().mixCardWarmUp) {
            return false;
        }
        // Even when a card flag is set, the master enable flag must also be true.
        if (!liveSearchCardWarmUpOpt.getValue().enable) {
            return false;
        }
        return true;
    }

    @Override // X.LiveFeatureGate3
    public final boolean isMixCardWarmUp() {
        LiveSearchCardWarmUpOpt liveSearchCardWarmUpOpt = LiveSearchCardWarmUpOpt.INSTANCE;
        // Returns true only when mixCardWarmUp and enable are both true.
        if (!liveSearchCardWarmUpOpt.getValue().mixCardWarmUp || !liveSearchCardWarmUpOpt.getValue().enable) {
            return false;
        }
        return true;
    }

    @Override // X.LiveFeatureGate3
    public final boolean isOtherWarmUpEnabled() {
        // Delegates to SearchCardWarmUpChecker, so both paths use one rule.
        return SearchCardWarmUpChecker.isOtherWarmUpEnabled();
    }
}
