package app.ui

import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.fragment.SpaceFeedGuestSettingDialogFragment
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.model.repository.SubOnlySpaceApi
import kotlin.jvm.internal.AFwS219S0000000_2

class SpaceQuitDialogListener(val fragment: SpaceFeedGuestSettingDialogFragment) : DialogAction4 {
    override fun onConfirm(dialog: LiveDialog) {
        val fragment = this.fragment
        val vm = fragment.viewModel
        if (vm == null) return
        val dismissAction = DismissDialogAction9(dialog, fragment)
        val errorAction = GuestSettingErrorAction(dialog, this.fragment)
        vm.currentFeedState()?.spaceId?.let {

            NetworkApiProvider.instance()
            RequestBuilder4.buildRequest(

                NetworkApiProvider.createApi(SubOnlySpaceApi::class.java).quitSpace(it),
                RequestType4.GENERAL,
                "SubSpaceFeedVM",
                "sub/space/quit",
                RequestExtras.create(),
                AFwS219S0000000_2.`get$arr$`(19)
            ).subscribeOn(IoScheduler2.get())
                .compose(IoMainSchedulerTransformer())
                .observeOn(MainScheduler2.get())
                .bind(LifecycleBinder5.bind(vm))
                ?.subscribe(
                    ExitSpaceConsumer2(vm, dismissAction),
                    SpaceExitErrorConsumer(errorAction)
                )

        }
    }
}
