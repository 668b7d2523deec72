/*
 * Stream consumer that applies a preview data result to the SKU view model between trace begin and
 * end markers. Cached data always replaces the state, and server data fills it only while no
 * preview data is held, so cache never loses to a later server result here. Error results leave
 * the state as it is.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicesku.viewmodel.PcsServiceSkuVM;

public final class SmbPreviewDataConsumer<T> implements Consumer2 {
    public final PcsServiceSkuVM viewModel;

    public SmbPreviewDataConsumer(PcsServiceSkuVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("PcsServiceSkuVM@29a6.getSmbPreviewData$1");
        ErrorSource2 result = (ErrorSource2) o;

        if (result instanceof DataFromCache) {
            viewModel.setState(
                    new SmbPreviewStateMapper(
                            result));
        } else if (result instanceof DataFromServer) {
            if (((PcsServiceSkuVMState) viewModel.getState()).smbPreviewData == null) {
                // only update store when smbPreviewData is null
                viewModel.setState(
                        new PreviewDataMapper(
                                result));
            }
        } else if (!(result instanceof ErrorInfo6)) {
            // Any other result type throws, and the end trace marker is then skipped.
            throw new NoWhenBranchException();
        }
        TraceLogger.end("PcsServiceSkuVM@29a6.getSmbPreviewData$1");
    }
}
