/*
 * Consumes the settings response for the dialog. It stores the sub-only config from the response
 * data, or null when the data is absent, builds the views, then updates the loading view. All of
 * this happens inside a named trace section.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingDialogNew;

import webcast.api.sub.SubManagementResponse;

public final class SubOnlyConfigConsumer<T> implements Consumer2 {
    public final SubOnlyLiveSettingDialogNew dialog;
    public final View view;

    public SubOnlyConfigConsumer(SubOnlyLiveSettingDialogNew dialog, View view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public final void accept(Object result) {
        TraceLogger.begin("SubOnlyLiveSettingDialogNew@e757.onViewCreated$2");
        BaseResponse resp = (BaseResponse) result;

        // Assigned before setupViews is called, so the dialog already holds the new config,
        // possibly null, when the views are built.
        this.dialog.subOnlyConfig = resp.data == null ? null : ((SubManagementResponse.Data) resp.data).liveSubOnlyConfig;
        this.dialog.setupViews(this.view);

        // Each loadingView step has its own null guard; a null loading view skips both.
        if (this.dialog.loadingView != null) {
            ViewUtils.setGone(this.dialog.loadingView);
        }
        if (this.dialog.loadingView != null) {
            this.dialog.loadingView.startAnimation();
        }

        TraceLogger.end("SubOnlyLiveSettingDialogNew@e757.onViewCreated$2");
    }
}
