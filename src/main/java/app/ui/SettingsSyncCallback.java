/*
 * Passes a settings request result to a single-value emitter, like GiftListSyncCallback but
 * reporting failures under "settings". On success it also retries the load when the presenter asks
 * for it, whether or not the emitter was disposed.
 */
package app.ui;

public final class SettingsSyncCallback implements ViewerWishesCallback {
    public final ResolveEmitter<String> emitter;
    public final ViewerWishesSettingPresenter presenter;

    public SettingsSyncCallback(CreateEmitter createEmitter, ViewerWishesSettingPresenter viewerWishesSettingPresenter) {
        this.emitter = createEmitter;
        this.presenter = viewerWishesSettingPresenter;
    }

    @Override // app.ui.ViewerWishesCallback
    public final void onSuccess() {
        if (!this.emitter.isDisposed()) {
            this.emitter.onSuccess("");
        }
        if (this.presenter.shouldRetry()) {
            this.presenter.retryLoad();
        }
    }

    @Override // app.ui.ViewerWishesCallback
    public final void onFailed(int code) {
        // Errors are neither emitted nor reported after the subscriber has disposed.
        if (!this.emitter.isDisposed()) {
            ResolveEmitter<String> resolveEmitter = this.emitter;
            resolveEmitter.onError(new Throwable(""));
            ViewerWishesSettingPresenter viewerWishesSettingPresenter = this.presenter;
            ViewerWishesReporter.reportSettingPageRequestResult(viewerWishesSettingPresenter.createTime, code, "settings", false);
        }
    }
}
