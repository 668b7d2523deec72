package app.ui;

/**
 * Binds the label for the tab at a given position.
 */
public interface TabLabelBinder {

    /**
     * Called before the tab is added, with the adapter index it will occupy.
     */
    void bind(TabItem4 item, int position);
}
