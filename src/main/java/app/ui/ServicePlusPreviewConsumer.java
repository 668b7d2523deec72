/*
 * Applies each result of the moderator preview stream to its view model. A cache result moves the
 * view model to a done state. A server result is cached, saved as non-expiring prefetch data, and
 * turned into a preview state. An error result becomes an error state. Any other result type
 * throws.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.moderator.viewmodel.PcsServiceBioModeratorVM;

import kotlin.Pair;

import webcast.api.sub.SMBPreviewResponse;

public final class ServicePlusPreviewConsumer<T> implements Consumer2 {
    public final PcsServiceBioModeratorVM viewModel;
    public final String secAnchorId;
    public final String roomId;

    public ServicePlusPreviewConsumer(PcsServiceBioModeratorVM pcsServiceBioModeratorVM, String secAnchorId, String roomId) {
        this.viewModel = pcsServiceBioModeratorVM;
        this.secAnchorId = secAnchorId;
        this.roomId = roomId;
    }

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("PcsServiceBioModeratorVM@31cd.fetchServicePlusPreview$1");
        ErrorSource2 errorSource2 = (ErrorSource2) value;
        // The cached data itself is not read here; only the state changes.
        if (errorSource2 instanceof DataFromCache) {
            this.viewModel.setState(new DoneResultMapper());
        } else if (errorSource2 instanceof DataFromServer) {
            // The cache entry is keyed by the secure anchor id and room id passed to the
            // constructor, not by the ids inside the response.
            SMBPreviewResponse.ResponseData responseData = ((DataFromServer) errorSource2).data.data;
            String anchorId = this.secAnchorId;
            String room = this.roomId;
            SecondaryItemAdapter.cache.put(new BioPageCacheEntry(responseData), anchorId, room);
            PcsDataCenter pcsDataCenter = PcsDataCenter.instance;
            pcsDataCenter.savePrefetchData(new CacheConfig3(NoExpiry.INSTANCE), MapUtilsKt.mapOfPairs(new Pair<>("sec_anchor_id", anchorId), new Pair<>("room_id", room)), responseData);
            this.viewModel.setState(new PreviewDataToResultMapper(responseData));
        } else if (!(errorSource2 instanceof ErrorInfo6)) {
            // This branch covers result types that are neither cache, server nor error results.
            throw new NoWhenBranchException();
        } else {
            this.viewModel.setState(new ErrorToResultMapper(errorSource2));
        }
        TraceLogger.end("PcsServiceBioModeratorVM@31cd.fetchServicePlusPreview$1");
    }
}
