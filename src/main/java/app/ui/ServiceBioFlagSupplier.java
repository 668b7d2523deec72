/*
 * Supplies a Boolean that is true only when the captured success state's preview data counts
 * exactly one item, recomputed on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ServiceBioFlagSupplier extends LambdaBase implements Function0 {
    public final LoadSuccess state;

    public ServiceBioFlagSupplier(LoadSuccess loadSuccess) {
        super(0);
        this.state = loadSuccess;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(SmbPreviewHelper.countItems(state.smbPreviewData.data) == 1);
    }
}
