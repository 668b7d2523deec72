/*
 * Dialog cancel listener that reports an "exit" click with the swipe-down type. Its INSTANCE holds
 * no state and can be reused across dialogs.
 */
package app.ui;

import android.content.DialogInterface;

public final class SwipeDownExitListener implements DialogInterface.OnCancelListener {
    public static final SwipeDownExitListener INSTANCE = new SwipeDownExitListener();

    @Override
    public final void onCancel(DialogInterface dialog) {
        ShareTracker.reportMoreFunctionalPanelClick(
                "exit",
                ExitButtonType.SWIPE_DOWN.getValue()
        );
    }
}
