/*
 * Contract for a selection view that exposes a count, pending and selected contact sets, and an
 * enabled switch.
 */
package app.ui;

import java.util.Set;

public interface SelectionView {
    int getCount();

    Set<SelectorContactItem> getPending();

    Set<SelectorContactItem> getSelected();

    void setEnabled(boolean enabled);

    void updateSelection(boolean selected, Set items);
}
