/*
 * Failure handler for the settings request: it shows the error from the Throwable through
 * ErrorToaster using the fragment's context, empties and hides the loading container, and then
 * shows the status overlay.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.setting.view.fragment.SubSpaceSettingFragment;

public final class SettingsErrorConsumer<T> implements Consumer2 {
    public final SubSpaceSettingFragment fragment;

    public SettingsErrorConsumer(SubSpaceSettingFragment owner) {
        this.fragment = owner;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("SubSpaceSettingFragment@f10d.fetchData$2");

        Throwable it = (Throwable) o;
        ErrorToaster.showError(this.fragment.getContext(), it);

        // Loading is dismissed exactly as in the success path, each step skipped when the
        // container is null.
        FrameLayout loadingContainer = this.fragment.loadingContainer;
        if (loadingContainer != null) {
            ViewUtils5.clearViews(loadingContainer);
        }
        FrameLayout loadingContainer2 = this.fragment.loadingContainer;
        if (loadingContainer2 != null) {
            ViewUtils5.setVisibility(8, loadingContainer2);
        }

        ((StatefulOverlayController) this.fragment.statusOverlay.getValue()).setShown(true);

        // The trace section opened at the start is closed here with the same label.
        TraceLogger.end("SubSpaceSettingFragment@f10d.fetchData$2");
    }
}
