/*
 * Page strategy for the slogan scene, with a static page style chosen from three switches.
 */
package app.ui;

import unnamed.NujStrategyType;

public final class SloganPageStrategy extends PageStrategy {
    public SloganPageStrategy() {
        this(false);
    }

    public SloganPageStrategy(boolean z) {
        super(NujStrategyType.STRATEGY_SCENE_SLOGAN_PAGE, z);
    }

    public static final String getPageStyle() {
        // Returns "online" only when ForceLocalConfig is off, the experiment level is 0 or below,
        // and the slogan animation switch is off; otherwise it returns "revamp".
        if (!((Boolean) ForceLocalConfig.lazyEnabled.getValue()).booleanValue()) {
            if (((Number) NujExperimentConfig.lazyLevel.getValue()).intValue() <= 0) {
                if (!SloganAnimationSwitch.isEnabled()) {
                    return "online";
                }
            }
        }
        return "revamp";
    }
}
