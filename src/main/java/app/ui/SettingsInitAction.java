/*
 * Lazy initializer for PrivacyInit.settingsLazy: runs PrivacyInit.init, then yields the
 * PrivacySettingsManager singleton.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SettingsInitAction extends LambdaBase implements Function0 {
    public SettingsInitAction() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PrivacyInit.init();
        return PrivacySettingsManager.INSTANCE;
    }
}
