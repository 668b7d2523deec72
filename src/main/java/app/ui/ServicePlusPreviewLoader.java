/*
 * Builds the preview result stream from a fetch policy. It combines a synchronous lookup, which
 * wraps the repository's result in a cache result, with an asynchronous remote call that emits a
 * server result. A missing cached response still yields a cache result, with null data.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.api.PcsApi;

import webcast.api.sub.SMBPreviewResponse;

public final class ServicePlusPreviewLoader extends ServiceBioUseCase<FetchParams, Observable4<ErrorSource2>> {
    public final ServicePlusPreviewRepository repository;

    public ServicePlusPreviewLoader(ServicePlusPreviewRepository servicePlusPreviewRepository) {
        this.repository = servicePlusPreviewRepository;
    }

    public final Observable4<ErrorSource2> load(FetchParams fetchParams) {
        FetchParams params = fetchParams;
        FetchPolicy2 fetchPolicy = params.fetchPolicy;
        switch (fetchPolicy) {
            case FETCH_FROM_CACHE_ONLY:
                return loadCached(params, false);
            case IGNORE_CACHE:
                // Passing true skips the lookup, so subscribers first see a cache result with null
                // data and then the remote result.
                return Observable4.concat(loadCached(params, true), fetchRemote(params));
            case FETCH_REMOTE_WHEN_NO_CACHE:
                // The fallback mapper fetches remotely only when the cached data is null.
                return loadCached(params, false).onErrorResume(new CacheFallbackMapper<>(this, params), false);
            case FETCH_CACHE_THEN_FETCH_REMOTE:
                return Observable4.concat(loadCached(params, false), fetchRemote(params));
            default:
                throw new NoWhenBranchException();
        }
    }

    public final ObservableJust loadCached(FetchParams fetchParams, boolean ignoreCache) {
        SmbPreviewData previewData = null;
        if (!ignoreCache) {
            SMBPreviewResponse.ResponseData responseData = ServicePlusPreviewRepository
                    .fetchPreviewData(new AnchorParams3(fetchParams.secAnchorId, fetchParams.roomId, fetchParams.remoteAllowed));
            if (responseData != null) {
                previewData = new SmbPreviewData(responseData, DataSource4.CACHE);
            }
        }
        return Observable4.just(new DataFromCache(previewData));
    }

    public final ObservableRemote fetchRemote(FetchParams fetchParams) {
        // The request runs on the IO scheduler. The response body is extracted and mapped to a
        // server result, which also updates the item cache. Failures become a value rather than a
        // stream error.
        return ((PcsApi) NetworkServiceProvider.getInstance().getService(PcsApi.class)).getServicePlusPreview(fetchParams.secAnchorId, fetchParams.roomId).subscribeOn(IoScheduler2.getInstance()).map((ResultMapper4) BaseResponseDataExtractor.INSTANCE).map(new ServicePlusPreviewMapper<>(fetchParams)).onErrorReturn(ThrowableWrapperMapper.INSTANCE);
    }
}
