/*
 * Handles a settings-list response for ViewerWishesSettingPresenter. It applies the returned data,
 * schedules a retry while attempts remain, and tells an optional callback of success or of failure
 * code 2. All of this runs between trace begin and end markers.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.viewer_picks.model.GetSettingsResponse;

public final class SettingsListCallback<T> implements ValueConsumer {
    public final ViewerWishesCallback $cb;
    public final int $retry;
    public final ViewerWishesSettingPresenter presenter;

    public SettingsListCallback(ViewerWishesSettingPresenter viewerWishesSettingPresenter,
            int i, ViewerWishesCallback viewerWishesCallback) {
        this.presenter = viewerWishesSettingPresenter;
        this.$retry = i;
        this.$cb = viewerWishesCallback;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin(
                "ViewerWishesSettingsPresenter@547f.requestSettingsList$1");
        BaseResponse it = (BaseResponse) o;
        // A null response or null data takes the failure path, and no retry is scheduled there.
        GetSettingsResponse.Data data = it != null ? (GetSettingsResponse.Data) it.data : null;
        if (data != null) {
            this.presenter.applySettings(data, true);
            if (!this.presenter.isSettingsLoaded()) {
                this.presenter.reportSetError();
            }
            // retry is the number of attempts left. With 2, the count drops to 1 and a retry
            // coroutine is launched in the view's lifecycle. With 1, it drops to 0 and the loading
            // timeout is handled instead. Zero or a negative value skips both.
            if (this.$retry > 0 && this.presenter.isRetryEnabled()) {
                ViewerWishesSettingPresenter viewerWishesSettingPresenter = this.presenter;
                int i = this.$retry - 1;
                if (i <= 0) {
                    viewerWishesSettingPresenter.handleLoadingTimeOut();
                } else {
                    ViewUtils.launchInLifecycle(viewerWishesSettingPresenter.view.getLifecycleOwner(),
                            null, new SettingListRetryCoroutine(i, viewerWishesSettingPresenter, null), 3);
                }
            }
            // Success is reported even when a retry was just scheduled or the settings failed to
            // load.
            ViewerWishesCallback cb = this.$cb;
            if (cb != null) {
                cb.onSuccess();
            }
        } else {
            ViewerWishesCallback cb2 = this.$cb;
            if (cb2 != null) {
                cb2.onFailed(2);
            }
        }
        TraceLogger.end("ViewerWishesSettingsPresenter@547f.requestSettingsList$1");
    }
}
