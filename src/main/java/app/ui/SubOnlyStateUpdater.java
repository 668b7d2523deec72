/*
 * Switches the dialog view model to the state produced by SubOnlyEnableState, then shows a fixed
 * string-resource toast, as a suspend lambda that captures only the view model. invoke calls
 * create to build a fresh instance carrying the same view model and the new continuation. It then
 * runs invokeSuspend with Unit, and the body returns Unit without suspending.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vm.SubOnlyLiveSettingDialogVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vm.SubOnlyLiveSettingDialogVM$callUpdateBtnLiveSubOnlyApi$1$1$1$1$3$1", f = "SubOnlyLiveSettingDialogVM.kt", l = {}, m = "invokeSuspend")
public final class SubOnlyStateUpdater extends SuspendLambda implements Function2 {
    public final SubOnlyLiveSettingDialogVM $viewModel;

    public SubOnlyStateUpdater(SubOnlyLiveSettingDialogVM subOnlyLiveSettingDialogVM, Continuation<? super SubOnlyStateUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.$viewModel = subOnlyLiveSettingDialogVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SubOnlyLiveSettingDialogVM@b5ff.callUpdateBtnLiveSubOnlyApi$1$1$1$1$3$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, so neither the state change nor the toast
        // happens.
        ResultUtils.throwOnFailure(obj);
        // The state change comes first, so the toast appears only after setState has returned.
        this.$viewModel.setState(new SubOnlyEnableState());
        ToastUtils.showToast(com.ss.android.ugc.tiktok.lite.R.string.omh);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SubOnlyLiveSettingDialogVM@b5ff.callUpdateBtnLiveSubOnlyApi$1$1$1$1$3$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation subOnlyStateUpdater = new SubOnlyStateUpdater(this.$viewModel, (Continuation) continuation);
        return (Continuation<Unit>) subOnlyStateUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubOnlyStateUpdater) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
