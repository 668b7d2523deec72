/*
 * When the dialog exits, tells the host dialog's view model that the exit was confirmed.
 */
package app.ui;

public final class ShowDialogAction2 implements ExitPopupCallback {
    public final ManagedDialog host;

    public ShowDialogAction2(ManagedDialog host) {
        this.host = host;
    }

    @Override
    public void onExit() {
        this.host.getViewModel().onExitConfirmed();
    }
}
