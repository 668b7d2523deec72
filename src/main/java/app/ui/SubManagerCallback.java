/*
 * A Kotlin one-argument callback for the subscription management page. When it receives true while
 * ChannelFlagChecker is enabled, it clears that flag and shows one of two toasts. In every case it
 * then calls the view model's TF2 and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.management.vm.SubManagementPageVM;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveShowSuperFanTextInSubManagerPage;
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubManagerCallback extends LambdaBase implements Function1 {
    public final SubManagementPageVM viewModel;

    public SubManagerCallback(SubManagementPageVM subManagementPageVM) {
        super(1);
        this.viewModel = subManagementPageVM;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast straight to Boolean, so it must be a non-null Boolean.
        if (((Boolean) obj).booleanValue() && ChannelFlagChecker.isEnabled()) {
            // The first toast is chosen only when the super-fan text setting is enabled and the
            // fans club service's XP1 returns true for User.subSplitStatus.
            boolean z = LiveShowSuperFanTextInSubManagerPage.INSTANCE.enable() && ServiceLocator12.get(IFansClubService.class).XP1(User.subSplitStatus);
            // The flag is cleared before the toast, so later true calls show no toast until
            // something enables the flag again.
            ChannelFlagChecker.setEnabled(false);
            ToastUtils.show(z ? R.string.xnp : R.string.pvp);
        }
        // Runs whether or not a toast was shown.
        this.viewModel.TF2();
        return Unit.INSTANCE;
    }
}
