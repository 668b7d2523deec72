/*
 * Compares list items by getSortOrder, passing the second item first so that compareLong's order
 * is reversed.
 */
package app.ui;

import java.util.Comparator;

public final class SortOrderComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return CompareUtils.compareLong(((ListItemData) t2).getSortOrder(), ((ListItemData) t).getSortOrder());
    }
}
