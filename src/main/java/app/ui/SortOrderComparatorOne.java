/*
 * Comparator that orders ListItemData by sort order, highest first, because the arguments are
 * compared in swapped order.
 */
package app.ui;

import java.util.Comparator;

public final class SortOrderComparatorOne<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return CompareUtils.compareValues(((ListItemData) t2).getSortOrder(), ((ListItemData) t).getSortOrder());
    }
}
