package app.ui;

/**
 * Callback for media selection events.
 */
public interface SelectionListener {
    /**
     * Receives the positions of the selected items as an int array.
     */
    void onIndicesSelected(int[] indices);

    void onSelectionStateChanged(boolean hasSelection);
}
