/*
 * Each invoke builds a new gate through SettingsReader.createGate from a fresh
 * TierThreeEqualsCheck and false. The result is stored as lazyShareCoinOption.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ShareCoinOptionProvider extends LambdaBase implements Function0 {
    public ShareCoinOptionProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsReader.createGate(new TierThreeEqualsCheck(), false);
    }
}
