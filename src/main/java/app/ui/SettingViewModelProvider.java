/*
 * Kotlin no-argument function that, on each call, returns DataChannelProvider.create applied to a
 * ViewModelProvider scoped to the given setting fragment and to that same fragment.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingFragment;

import kotlin.jvm.functions.Function0;

public final class SettingViewModelProvider extends LambdaBase implements Function0 {
    public final SubOnlyLiveSettingFragment fragment;

    public SettingViewModelProvider(SubOnlyLiveSettingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider provider = ViewModelProviders.of(fragment);
        SubOnlyLiveSettingFragment fragment = this.fragment;
        return DataChannelProvider.create(provider, fragment);
    }
}
