/*
 * Handles a successful service preview response for the bio view model. It parses page metadata
 * and display items from the response data. A response with zero active SKUs is reported to the
 * view model as an error state. Any other response is put in the item cache and, when the service
 * info reports an active SKU, also saved as non-expiring prefetch data. Unless silent, the view
 * model then moves to a loaded state.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.viewmodel.PcsServiceBioVM;

import kotlin.Pair;

import webcast.api.sub.SMBPreviewResponse;

public final class ServicePlusBioPreviewConsumer<T> implements Consumer2 {
    public final String anchorId;
    public final PcsServiceBioVM viewModel;
    public final boolean silent;

    public ServicePlusBioPreviewConsumer(String anchorId, PcsServiceBioVM pcsServiceBioVM, boolean silent) {
        this.anchorId = anchorId;
        this.viewModel = pcsServiceBioVM;
        this.silent = silent;
    }

    @Override
    public final void accept(Object value) {
        // This begin call is paired with the end call at the bottom of the method.
        TraceLogger.begin("PcsServiceBioVM@5117.fetchPreview$1");
        BaseResponse baseResponse = (BaseResponse) value;
        BioPageMeta prefetchPageMeta = ServicePreviewParser.parseMeta((SMBPreviewResponse.ResponseData) baseResponse.data);
        BioDisplayInfo bioDisplayInfo = new BioDisplayInfo(ServicePreviewParser.buildPreviewItems((SMBPreviewResponse.ResponseData) baseResponse.data, this.anchorId, this.viewModel.getServiceInfo()), prefetchPageMeta, (SMBPreviewResponse.ResponseData) baseResponse.data);
        // With zero active SKUs, updateState runs even when silent is set, and no caching happens.
        if (prefetchPageMeta.activeSkuCount == 0) {
            PcsServiceBioVM.updateState(this.viewModel, bioDisplayInfo, new Throwable("activeSkuCount = 0"), 2);
        } else {
            PcsServiceBioSource infoWrapper = this.viewModel.getServiceInfo();
            String roomId = infoWrapper != null ? infoWrapper.roomId : null;
            PcsServiceBioSource infoWrapper2 = this.viewModel.getServiceInfo();
            String secAnchorId = infoWrapper2 != null ? infoWrapper2.secAnchorId : null;

            // The cache key is the secure anchor id and room id; either is null when the service
            // info is missing.
            BioItemAdapter.cache.put(bioDisplayInfo, secAnchorId, roomId);

            PcsServiceBioVM vm = this.viewModel;
            SMBPreviewResponse.ResponseData responseData = (SMBPreviewResponse.ResponseData) baseResponse.data;

            PcsServiceBioSource infoWrapper5 = vm.getServiceInfo();
            // Prefetch data is saved only when the service info reports an active SKU and the
            // response carries data, under the keys sec_anchor_id and room_id.
            if ((infoWrapper5 != null ? infoWrapper5.hasActiveSku() : false) && responseData != null) {
                PcsDataCenter instance = PcsDataCenter.instance;

                CacheConfig3 cacheConfig = new CacheConfig3(NoExpiry.INSTANCE);

                PcsServiceBioSource infoWrapper3 = vm.getServiceInfo();
                String pairSecAnchorId = infoWrapper3 != null ? infoWrapper3.secAnchorId : null;
                PcsServiceBioSource infoWrapper4 = vm.getServiceInfo();
                String pairRoomId = infoWrapper4 != null ? infoWrapper4.roomId : null;

                instance.savePrefetchData(cacheConfig, MapUtilsKt.mapOfPairs(
                        new Pair<>("sec_anchor_id", pairSecAnchorId),
                        new Pair<>("room_id", pairRoomId)
                ), responseData);
            }

            // A silent fetch still fills both caches but leaves the view model state unchanged.
            if (!this.silent) {
                PcsServiceBioVM vm2 = this.viewModel;
                vm2.setState(new LoadSuccessReducer(bioDisplayInfo));
            }
        }
        TraceLogger.end("PcsServiceBioVM@5117.fetchPreview$1");
    }
}
