/*
 * Use case typed from PreviewRequest to SMBPreviewResponse.ResponseData that only stores the given
 * ServicePlusPreviewRepository in pageData; it declares no methods of its own.
 */
package app.ui;

import webcast.api.sub.SMBPreviewResponse;

public final class SmbPreviewResultWrapper extends ServiceBioUseCase<PreviewRequest, SMBPreviewResponse.ResponseData> {
    public final ServicePlusPreviewRepository pageData;

    public SmbPreviewResultWrapper(ServicePlusPreviewRepository servicePlusPreviewRepository) {
        this.pageData = servicePlusPreviewRepository;
    }
}
