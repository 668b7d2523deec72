/*
 * Bridges a callback-style share link result into a coroutine. On accept it closes the loading
 * dialog for allowed channels and then resumes the waiting continuation with the received value.
 */
package app.ui;

public final class ShareLinkConsumer<T> implements Consumer2 {
    public final PanelItem pkg;
    public final LoadingDialog3 loadingDialog;
    public final CoroutineCallback<String> continuation;

    public ShareLinkConsumer(PanelItem pkg, LoadingDialog3 loadingDialog, CancellableCallback continuation) {
        this.pkg = pkg;
        this.loadingDialog = loadingDialog;
        this.continuation = continuation;
    }

    @Override
    public final void accept(Object it) {
        TraceLogger.begin("TTShareDefaultHandler@fd4a.getShareLink$2$2");

        // Dismissal comes before resuming, so the dialog is closed before the suspended caller
        // continues.
        if (ShareChannelFilter.isAllowedChannel(pkg.key())) {
            CallbackInvoker2.dismiss(loadingDialog);
        }

        CoroutineCallback<String> cont = this.continuation;
        Result2.constructor_impl(it);


        // Each accept resumes the continuation, and a continuation may be resumed only once.
        cont.resumeWith(it);

        TraceLogger.end("TTShareDefaultHandler@fd4a.getShareLink$2$2");
    }
}
