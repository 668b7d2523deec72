/*
 * Takes one Boolean and writes it to the static subOnlyEnabled field of
 * SubOnlyLiveSettingDialogNew, so every dialog instance shares the value.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingDialogNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Updates the companion-level sub-only enabled flag.
 */
public final class SubOnlyEnabledSetter extends LambdaBase implements Function1 {
    public SubOnlyEnabledSetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // Unboxing throws on null or non-Boolean input.
        boolean enabled = ((Boolean) value).booleanValue();
        // This only forces a throw when the companion is null.
        SubOnlyLiveSettingDialogNew.companion.getClass();
        SubOnlyLiveSettingDialogNew.subOnlyEnabled = enabled;
        return Unit.INSTANCE;
    }
}
