/*
 * Dialog list button of type 2 built from a DialogAction2, used for the confirm entry of the
 * decline follow-up dialog.
 */
package app.ui;

public final class SecondaryDialogButton extends ActionItem3 {
    @Override
    public final int getButtonType() {
        return 2;
    }

    public SecondaryDialogButton(DialogAction2 dialogAction) {
        super(dialogAction);
    }
}
