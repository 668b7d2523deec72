package app.ui

import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.fragment.DetailSettingDialogFragment
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.model.repository.SubOnlySpaceApi
import kotlin.jvm.internal.AFwS219S0000000_2

class SubPostDeleteAction(
    @JvmField val fragment: DetailSettingDialogFragment
) : DialogAction4 {
    override fun onConfirm(sourceDialog: LiveDialog) {
        val viewModel = fragment.viewModel ?: return
        val deleteAction = DeletePostDialogAction(sourceDialog, fragment)
        val errorAction = DetailSettingErrorAction(sourceDialog, fragment)
        viewModel.sourceCache?.let { sourceCache ->
            val updateTime = sourceCache.lastUpdateTime
            val api = ServiceLocator12
                .getInstance()
                .getService(SubOnlySpaceApi::class.java) as SubOnlySpaceApi
            val observable = api.deletePost(updateTime)
            val transformed = RequestBuilder4.buildRequest<Any?>(
                observable,
                RequestType4.GENERAL,
                "SubSpaceDetailVM",
                "sub/space/post/delete",
                RequestMonitor.defaultConfig(),
                AFwS219S0000000_2.`get$arr$`(19)
            )
                .subscribeOn(IoScheduler2.io())
                .compose(IoMainSchedulerTransformer())
                .observeOn(MainScheduler2.main())
            val disposable = transformed
                .autoDispose(viewModel.bind())
            disposable?.subscribe(
                SubSpaceDeletePostConsumerB(deleteAction, viewModel, updateTime),
                DetailDeletePostFailConsumer(errorAction)
            )
            viewModel.eventTracker.track("delete")
        }
    }
}
