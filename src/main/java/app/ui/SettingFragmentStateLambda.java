/*
 * Initial-state supplier that builds a SettingFragmentState from the captured fragment's
 * settingParams and isSuperFan. The values are read when invoke runs, not when the supplier is
 * created.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingFragment;

import kotlin.jvm.functions.Function0;

public final class SettingFragmentStateLambda extends LambdaBase implements Function0 {
    public final SubOnlyLiveSettingFragment fragment;

    public SettingFragmentStateLambda(SubOnlyLiveSettingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new SettingFragmentState(this.fragment.settingParams, this.fragment.isSuperFan);
    }
}
