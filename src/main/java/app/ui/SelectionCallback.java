package app.ui;

/**
 * Listener for reset, selection and unselection of TabLayoutItem tabs.
 */
public interface SelectionCallback<T extends TabLayoutItem> {
    void onReset();

    void onSelected(T t);

    void onUnselected(T t);
}
