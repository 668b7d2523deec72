/*
 * Callback that takes a Boolean, unboxes it and returns Unit without changing any state.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingFragmentToggleLambda extends LambdaBase implements Function1 {
    public SettingFragmentToggleLambda(SubOnlyLiveSettingFragment fragment) {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
