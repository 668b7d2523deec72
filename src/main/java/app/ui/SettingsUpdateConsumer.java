/*
 * Consumes a settings response. If the response carries data, the presenter applies it. Unless
 * skipViewUpdate is set, the view then gets the settingId and the wishes state. After that it
 * shows either a save-success message or, unless skipRefresh is set, a selection refresh with an
 * optional retry and an error report when the state is invalid. isDeleting is cleared at the end
 * in every case, and the call is wrapped in MethodTracer begin and end.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.viewer_picks.model.GetSettingsResponse;

public final class SettingsUpdateConsumer<T> implements Consumer {
    public final ViewerWishesSettingPresenter presenter;
    public final boolean skipViewUpdate;
    public final long settingId;
    public final boolean showSaveResult;
    public final boolean skipRefresh;

    public SettingsUpdateConsumer(ViewerWishesSettingPresenter viewerWishesSettingPresenter, boolean skipViewUpdate, long settingId, boolean showSaveResult, boolean skipRefresh) {
        this.presenter = viewerWishesSettingPresenter;
        this.skipViewUpdate = skipViewUpdate;
        this.settingId = settingId;
        this.showSaveResult = showSaveResult;
        this.skipRefresh = skipRefresh;
    }

    @Override
    public final void accept(Object obj) {
        MethodTracer.begin("ViewerWishesSettingsPresenter@547f.updateViewerWishesSettingsForServer$2");
        BaseResponse baseResponse = (BaseResponse) obj;
        GetSettingsResponse.Data data;
        // A null response is handled like one without data: only isDeleting is reset.
        if (baseResponse == null) {
            data = null;
        } else {
            data = (GetSettingsResponse.Data) baseResponse.data;
        }
        if (data != null) {
            this.presenter.applySettings(data, false);
            if (!this.skipViewUpdate) {
                this.presenter.view.setSettingId(this.settingId);
                boolean isValid = this.presenter.isValid();
                this.presenter.view.setWishesEnabled(isValid);
                // showSaveResult takes precedence; skipRefresh is checked only when showSaveResult
                // is false.
                if (this.showSaveResult) {
                    this.presenter.view.showSaveSuccess();
                } else if (!this.skipRefresh) {
                    ViewerWishesSettingPresenter.updateSelectionAndNotify(this.presenter, false, false, 7);
                    if (this.presenter.shouldRetry()) {
                        this.presenter.retryLoad();
                    }
                    if (!isValid) {
                        this.presenter.reportSetError();
                    }
                }
            }
        }
        // Cleared for every accepted response, including ones without data.
        this.presenter.isDeleting = false;
        MethodTracer.end("ViewerWishesSettingsPresenter@547f.updateViewerWishesSettingsForServer$2");
    }
}
