/*
 * Notified with the current MediaSelection and a flag when the selection changes.
 */
package app.ui;

public interface SelectionChangeListener {
    void onSelectionChanged(MediaSelection mediaSelection, boolean z);
}
