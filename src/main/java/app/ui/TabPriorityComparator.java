/*
 * Orders DefaultBottomTabProtocol objects by ascending priority(), so priority 1 sorts before 2;
 * any other element type throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.homepage.DefaultBottomTabProtocol;

import java.util.Comparator;

public final class TabPriorityComparator<T> implements Comparator {
    @Override
    public final int compare(final Object o, final Object o2) {
        return CompareUtils.compareValues(((DefaultBottomTabProtocol) o).priority(), ((DefaultBottomTabProtocol) o2).priority());
    }
}
