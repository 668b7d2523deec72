/*
 * Ties a status view and a target view to a ShareDialogViewModel. The constructor registers
 * observers on its loading, state and enabled LiveData for the given lifecycle owner, and
 * setLoading switches between the loading and idle looks.
 */
package app.ui;

import Y.AObserverS201S0100000_14;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.im.sharepanel.impl.share.viewmodel.ShareDialogViewModel;

public final class ShareLoadingBinder {
    public final StatusView4 statusView;
    public final View targetView;
    public final ShareDialogViewModel viewModel;
    public final boolean loadingEnabled;

    public ShareLoadingBinder(StatusView4 statusView, View view, ShareDialogViewModel shareDialogViewModel, boolean z, LifecycleOwner lifecycleOwner) {
        this.statusView = statusView;
        this.targetView = view;
        this.viewModel = shareDialogViewModel;
        this.loadingEnabled = z;
        shareDialogViewModel.loadingData.observe(lifecycleOwner, new AObserverS201S0100000_14(this, 59));
        shareDialogViewModel.stateData.observe(lifecycleOwner, new AObserverS201S0100000_14(this, 60));
        shareDialogViewModel.enabledData.observe(lifecycleOwner, new AObserverS201S0100000_14(this, 61));
    }

    public final void setLoading(boolean z) {
        // When built with loadingEnabled false, setLoading changes neither view.
        if (!this.loadingEnabled) {
            return;
        }
        if (!z) {
            this.targetView.setEnabled(true);
            ViewUtils5.setVisibility(this.statusView, 8);
            return;
        }
        // Loading shows and starts the status view, resets the target's state and disables it. The
        // false branch above re-enables the target and sets the status view to 8, the value of
        // View.GONE.
        ViewUtils5.setVisibility(this.statusView, 0);
        this.statusView.startLoading();
        ViewUtils5.updateState(0, this.targetView);
        this.targetView.setEnabled(false);
    }
}
