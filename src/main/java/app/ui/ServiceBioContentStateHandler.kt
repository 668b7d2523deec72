/*
 * Drives the service bio content assem through its load cycle. Before loading, it marks the view
 * model as loading, picks the room owner's avatar url and requests the service plus preview on the
 * IO scheduler, handing the results to two consumers. At that point it also stores the sku type
 * and schema tag as a baseline. On success it binds the cached display info and tracks a page show
 * once, using the reported flag. It also reports an event when the sku type or tag differs from
 * that baseline. While loading or after a failure, the content container is hidden.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.data.api.PcsApi
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem.PcsServiceBioContentAssem
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.viewmodel.PcsServiceBioVM
import com.bytedance.android.livesdk.livesetting.OptAvatarLargeUseSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector

class ServiceBioContentStateHandler(
    private val assem: PcsServiceBioContentAssem
) : (Any?, LoadStatus) -> Unit {

    override fun invoke(assemViewModel: Any?, loadStatus: LoadStatus) {
        when (loadStatus) {
            LoadStatus.BEFORE_LOAD_START -> {
                val vm = assem.viewModel
                // The flag is captured before this pass changes state and is passed to both
                // consumers, so they see the earlier value.
                val z = assem.viewModel.loading
                if (!z) {
                    // LoadingReducer is applied only when not already loading.
                    vm.setState(LoadingReducer())
                }
                val room = DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java) as Room?
                // The setting picks the thumbnail over the large avatar
                val avatarUrl: String? = if (OptAvatarLargeUseSetting.INSTANCE.enable()) {
                    room?.owner?.avatarThumb?.urls?.let { ListProtector.get(it, 0) as String? }
                } else {
                    room?.owner?.avatarLarge?.urls?.let { ListProtector.get(it, 0) as String? }
                }
                // A missing serviceInfo sends empty anchor and room ids.
                val pcsApi = ApiProvider.getInstance().getApi(PcsApi::class.java)
                val anchorId = vm.serviceInfo?.anchorId ?: ""
                val roomId = vm.serviceInfo?.roomId ?: ""
                val servicePlusPreview = pcsApi.getServicePlusPreview(anchorId, roomId)
                val showEntrance = vm.serviceInfo?.showEntrance ?: ""
                // The request runs on the IO scheduler and its result or error is delivered on the
                // main scheduler to the two consumers.
                ApiRequestHelper.request(servicePlusPreview, showEntrance, "/sub/smb/preview/")
                    .subscribeOn(IoScheduler.get())
                    .observeOn(MainScheduler.get())
                    .subscribe(SkuPreviewResponseDataConsumer(avatarUrl, vm, z), SkuPreviewThrowableConsumer(z, vm))
                // Resolved from the current skuList, not from the preview response subscribed
                // above.
                val strResolveSkuType = PcsServiceBioVM.resolveSkuType(assem.viewModel.skuList)
                // Setting reported here stops LOAD_SUCCESS from tracking the page show a second
                // time.
                if (assem.viewModel.loading) {
                    assem.updateMultiSkuVisibility()
                    assem.trackPageShow(strResolveSkuType)
                    assem.viewModel.reported = true
                } else {
                    val contentContainer = assem.contentContainer
                    if (contentContainer != null) {
                        ViewHider.setGone(contentContainer)
                    }
                }
                // currentTag and lastSkuType are set only here; LOAD_SUCCESS compares against them
                // to decide whether to report a change.
                assem.viewModel.currentTag = PcsServiceBioVM.resolveSchema(assem.viewModel.skuList)
                assem.viewModel.lastSkuType = strResolveSkuType
            }
            LoadStatus.LOAD_SUCCESS -> {
                val bioDisplayInfo = (assem.viewModel.state as PcsServiceBioVMState).cache
                // Without cached info, binding is skipped, but visibility, tracking and change
                // reporting still run.
                if (bioDisplayInfo != null) {
                    assem.bindData(bioDisplayInfo)
                    val source = assem.source
                    if (source != null) {
                        source.displayInfo = bioDisplayInfo
                    }
                }
                assem.updateMultiSkuVisibility()
                val strResolveSkuType2 = PcsServiceBioVM.resolveSkuType(assem.viewModel.skuList)
                // Tracks the page show only when neither the loading pass nor an earlier success
                // has done so.
                if (!assem.viewModel.loading && !assem.viewModel.reported) {
                    assem.trackPageShow(strResolveSkuType2)
                    assem.viewModel.reported = true
                }
                val viewModel = assem.viewModel
                // Multi before and multi now returns without reporting, even if the schema tag
                // changed.
                if (viewModel.lastSkuType == "multi" && strResolveSkuType2 == "multi") {
                    return
                }
                val z2 = viewModel.lastSkuType == strResolveSkuType2
                val sameTag = viewModel.currentTag == PcsServiceBioVM.resolveSchema(viewModel.skuList)
                // For any other pair, the event is reported when the type or the tag differs. For
                // example, a previous multi and a current type other than multi reports with
                // prev_sku_type multi.
                if (z2 && sameTag) {
                    return
                }
                val eventSink = Reporter.getEventSink()
                // With no event sink, the change is not reported.
                if (eventSink != null) {
                    val eventIndex = viewModel.eventIndex
                    val params = mutableMapOf(
                        Pair("curr_sku_type", strResolveSkuType2),
                        Pair("prev_sku_type", viewModel.lastSkuType)
                    )
                    eventSink.report(StringMapBundle(eventIndex, params))
                }
            }
            LoadStatus.IS_LOADING -> {
                val contentContainer = assem.contentContainer
                if (contentContainer != null) {
                    ViewHider.setGone(contentContainer)
                }
            }
            // Failure also clears the loading flag, so the next BEFORE_LOAD_START applies
            // LoadingReducer again.
            LoadStatus.LOAD_FAIL -> {
                val contentContainer = assem.contentContainer
                if (contentContainer != null) {
                    ViewHider.setGone(contentContainer)
                }
                assem.viewModel.loading = false
            }
        }
    }
}
