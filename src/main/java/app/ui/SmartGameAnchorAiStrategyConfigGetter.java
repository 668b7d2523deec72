/*
 * Function0 that returns the smart game anchor AI strategy control config from its setting.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.game.SmartGameAnchorAiStrategyControlConfigSetting;

import kotlin.jvm.functions.Function0;

public final class SmartGameAnchorAiStrategyConfigGetter extends LambdaBase implements Function0 {
    public SmartGameAnchorAiStrategyConfigGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Calls getConfig on the setting every time invoke runs. The returned config is not kept
        // here.
        return SmartGameAnchorAiStrategyControlConfigSetting.INSTANCE.getConfig();
    }
}
