/*
 * Reports a failed bio preview fetch to the view model as an error state, unless the fetch is
 * silent.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.viewmodel.PcsServiceBioVM;

public final class ServicePlusPreviewErrorConsumer<T> implements Consumer2 {
    public final boolean silent;
    public final PcsServiceBioVM viewModel;

    public ServicePlusPreviewErrorConsumer(boolean silent, PcsServiceBioVM pcsServiceBioVM) {
        this.silent = silent;
        this.viewModel = pcsServiceBioVM;
    }

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("PcsServiceBioVM@5117.fetchPreview$2");
        Throwable error = (Throwable) value;
        // A silent fetch swallows the error, so the current state stays in place.
        if (!this.silent) {
            PcsServiceBioVM.updateState(this.viewModel, null, error, 3);
        }
        TraceLogger.end("PcsServiceBioVM@5117.fetchPreview$2");
    }
}
