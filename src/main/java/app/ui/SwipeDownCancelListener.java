/*
 * Reports an "exit" click tagged with the swipe-down button type whenever a dialog it listens to
 * is cancelled. The shared INSTANCE keeps no state, so one object can serve several dialogs.
 */
package app.ui;

import android.content.DialogInterface;

public final class SwipeDownCancelListener implements DialogInterface.OnCancelListener {
    public static final SwipeDownCancelListener INSTANCE = new SwipeDownCancelListener();

    @Override
    public final void onCancel(DialogInterface dialog) {
        ShareTracker.reportMoreFunctionalPanelClick(
                "exit",
                ExitButtonType.SWIPE_DOWN.getValue()
        );
    }
}
