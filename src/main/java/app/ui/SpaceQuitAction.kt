package app.ui

import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.fragment.SpaceFeedGuestSettingDialogFragment
import kotlin.jvm.internal.AFwS219S0000000_2

class SpaceQuitAction(@JvmField val fragment: SpaceFeedGuestSettingDialogFragment) : DialogAction4 {
    override fun onConfirm(sourceDialog: LiveDialog) {
        val viewModel = fragment.viewModel ?: return
        val successCallback = PgcDismissDialogAction(sourceDialog, fragment)
        val errorCallback = PgcGuestSettingErrorAction(sourceDialog, fragment)
        val fullId = viewModel.spaceState?.fullId ?: return
        val observable = LazyServiceHolder2.getService().quitSpace(fullId) ?: return
        val buildRequest = RequestBuilder4.buildRequest<Any?>(
            observable,
            RequestType4.GENERAL,
            "SubSpaceFeedVM",
            "sub/space/quit",
            RequestMonitor.defaultConfig(),
            AFwS219S0000000_2.`get$arr$`(19)
        ) ?: return

        buildRequest
            .subscribeOn(IoScheduler2.io())
            .compose(IoMainSchedulerTransformer())
            .observeOn(MainScheduler2.main())
            .autoDispose(viewModel.bind())
            ?.subscribe(
                ExitSpaceConsumer(viewModel, successCallback),
                FeedExitSpaceErrorConsumer(errorCallback)
            )
    }
}
