/*
 * Dialog callback adding a confirm action to the InteractionReporter contract.
 */
package app.ui;

public interface StoryDialogListener extends InteractionReporter {
   void onConfirm();
}
