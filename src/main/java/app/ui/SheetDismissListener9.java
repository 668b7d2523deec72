/*
 * Callback that receives the share channel and GroupCheckBox involved in a dismiss request.
 */
package app.ui;

public interface SheetDismissListener9 {
    void onDismissRequested(ShareChannel2 channel, GroupCheckBox checkBox);
}
