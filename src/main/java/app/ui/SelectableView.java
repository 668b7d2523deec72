/*
 * A click-anchored view with a text selector, a selection reset and selection-change listeners.
 */
package app.ui;

public interface SelectableView extends ClickAnchorSource {
    void addSelectionListener(SelectionChangeObserver selectionChangeObserver);

    void resetSelection();

    TextSelector getTextSelector();
}
