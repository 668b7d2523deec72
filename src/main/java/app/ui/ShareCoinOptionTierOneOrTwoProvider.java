/*
 * Each invoke builds a new gate through SettingsReader.createGate from a fresh TierOneOrTwoCheck
 * and false. FeatureFlags17 stores it as lazyShareCoinOptionTierOneOrTwo.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ShareCoinOptionTierOneOrTwoProvider extends LambdaBase implements Function0 {
    public ShareCoinOptionTierOneOrTwoProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsReader.createGate(new TierOneOrTwoCheck(), false);
    }
}
