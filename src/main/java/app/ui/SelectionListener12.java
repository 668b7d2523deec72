/*
 * Callback that receives a share channel together with the GroupCheckBox whose check state
 * changed.
 */
package app.ui;

public interface SelectionListener12 {
    void onSelected(ShareChannel2 channel, GroupCheckBox checkBox);
}
