package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ss.android.ugc.gamora.editorpro.bottom.panel.SmartTrimFragment;

/**
 * Lets the back key close the progress dialog and the smart-trim panel together.
 */
public final class SmartTrimBackKeyListener implements DialogInterface.OnKeyListener {
    public final LoadingProgressHUD dialog;
    public final SmartTrimFragment fragment;

    public SmartTrimBackKeyListener(LoadingProgressHUD hUD, SmartTrimFragment smartTrimFragment) {
        this.dialog = hUD;
        this.fragment = smartTrimFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Back key released
        if (i == 4 && keyEvent.getAction() == 1) {
            DialogDismissHelper.dismissSafely(this.dialog);
            this.fragment.dismissFragment();
            // Only the release is consumed. The press and every other key return false.
            return true;
        }
        return false;
    }
}
