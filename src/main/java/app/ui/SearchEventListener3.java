/*
 * Relays kit-view load errors to the host's onLoadError function as an error code and detail. The
 * key argument is ignored, and nothing happens when the host has no handler. The handler is read
 * on each error, so one set after construction is still used.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class SearchEventListener3 extends AbstractErrorListener {
    public final DynamicViewHost dynamicViewHost;

    public SearchEventListener3(DynamicViewHost dynamicViewHost) {
        this.dynamicViewHost = dynamicViewHost;
    }

    @Override
    public final void onLoadErrorInfo(KitView kitView, String key, ErrorInfo5 errorInfo) {
        LambdaBase function2 = this.dynamicViewHost.onLoadError;
        if (function2 != null) {
            ((Function2) function2).invoke(errorInfo.code, errorInfo.detail);
        }
    }
}
