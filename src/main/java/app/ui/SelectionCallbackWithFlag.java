package app.ui;

/**
 * Tab selection listener with an extra selection hook that carries a boolean flag.
 */
public interface SelectionCallbackWithFlag extends SelectionCallback<TabLayoutItem> {
    void onSelectedWithFlag(TabLayoutItem tabLayoutItem, boolean z);
}
