/*
 * Each invoke builds a new gate through SettingsReader.createGate from a fresh
 * UserQuestDowngradeCheck and false. FeatureFlags17 keeps the result in
 * lazyShareCoinOptionDowngrade.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ShareCoinOptionDowngradeProvider extends LambdaBase implements Function0 {
    public ShareCoinOptionDowngradeProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsReader.createGate(new UserQuestDowngradeCheck(), false);
    }
}
