package app.ui;

import com.ss.android.ugc.gamora.editorpro.bottom.panel.SmartTrimFragment;

/**
 * Closes the smart-trim panel whenever the cancelable dialog is about to be cancelled.
 */
public final class SmartTrimDismissListener implements PrepareCancelCallback {
    public final SmartTrimFragment fragment;

    public SmartTrimDismissListener(SmartTrimFragment smartTrimFragment) {
        this.fragment = smartTrimFragment;
    }

    @Override
    public final void onPrepareCancel(CancelableDialog cancelableDialog) {
        this.fragment.dismissFragment();
    }
}
