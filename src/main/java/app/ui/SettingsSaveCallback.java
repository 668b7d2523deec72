/*
 * Applies the outcome of a presenter request to its view. On success it hides loading, enables
 * wishes only when the presenter is valid, refreshes the selection and reports an error if
 * invalid. On failure it hides loading, shows an error and disables wishes.
 */
package app.ui;

public final class SettingsSaveCallback implements ViewerWishesCallback {
    public final ViewerWishesSettingPresenter presenter;

    public SettingsSaveCallback(ViewerWishesSettingPresenter viewerWishesSettingPresenter) {
        this.presenter = viewerWishesSettingPresenter;
    }

    @Override // app.ui.ViewerWishesCallback
    public final void onSuccess() {
        // Validity is read once and used for both the view state and the error report.
        boolean isValid = this.presenter.isValid();
        this.presenter.view.hideLoading();
        this.presenter.view.setWishesEnabled(isValid);
        ViewerWishesSettingPresenter.updateSelectionAndNotify(this.presenter, false, false, 7);
        if (!isValid) {
            this.presenter.reportSetError();
        }
    }

    @Override // app.ui.ViewerWishesCallback
    public final void onFailed(int code) {
        this.presenter.view.hideLoading();
        this.presenter.view.showError();
        this.presenter.view.setWishesEnabled(false);
    }
}
