/*
 * Turns a remote preview response into a server result, first storing it in the secondary item
 * cache under the configured anchor and room ids.
 */
package app.ui;

import webcast.api.sub.SMBPreviewResponse;

public final class ServicePlusPreviewMapper<T, R> implements ResultMapper4 {
    public final FetchParams config;

    public ServicePlusPreviewMapper(FetchParams fetchParams) {
        this.config = fetchParams;
    }

    @Override
    public final Object apply(Object value) {
        SMBPreviewResponse.ResponseData responseData = (SMBPreviewResponse.ResponseData) value;
        SecondaryItemAdapter.cache.put(new BioPageCacheEntry(responseData), this.config.secAnchorId, this.config.roomId);
        return new DataFromServer(new SmbPreviewData(responseData, DataSource4.REMOTE));
    }
}
