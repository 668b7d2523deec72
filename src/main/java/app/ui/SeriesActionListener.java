/*
 * Listener contract for adding and removing state watchers and for selection changes that carry an
 * initial flag.
 */
package app.ui;

public interface SeriesActionListener {
    void onAdd(StateListener watcher);

    void onRemove(StateListener watcher);

    void onSelectionChanged(UiState data, boolean isInitial);
}
