/*
 * State reducer for a cached result that ignores the previous state and builds a new one from the
 * cached preview data alone; the wrapper must be a DataFromCache or invoke throws.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SmbPreviewStateMapper extends LambdaBase implements Function1 {
    public final ErrorSource2 wrapper;

    public SmbPreviewStateMapper(ErrorSource2 error) {
        super(1);
        this.wrapper = error;
    }

    @Override
    public final Object invoke(Object state) {
        SmbPreviewData data = ((DataFromCache) wrapper).data;
        return new PcsServiceSkuVMState(data);
    }
}
