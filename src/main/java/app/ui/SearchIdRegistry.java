/*
 * Keeps a process-wide set of ids and a comma-joined string of them that is rebuilt only when
 * needed. addId and removeId mark the cache dirty. joinIds rebuilds the string only while it is
 * dirty. joinIdsWithExtra appends OptimizerHelper's extra value when that value is non-empty.
 * Because the set is a HashSet, ids appear in hash order, not in the order they were added.
 */
package app.ui;

import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Iterator;

public final class SearchIdRegistry {
    public static final HashSet<String> ids;
    public static String cachedIds;
    public static boolean dirty;
    public static final void addId(final String element) {
        SearchIdRegistry.dirty = true;
        SearchIdRegistry.ids.add(element);
    }
    public static final String joinIdsWithExtra() {
        final String replaceLeakWithNull = OptimizerHelper.replaceLeakWithNull;
        // For example, ids "a,b" and extra "x" give "a,b,x"; an empty set gives ",x".
        if (replaceLeakWithNull != null && !replaceLeakWithNull.isEmpty()) {
            return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(SearchIdRegistry.joinIds()).append(",").append(replaceLeakWithNull));
        }
        return SearchIdRegistry.joinIds();
    }
    public static final String joinIds() {
        // If the set changes during iteration, the ConcurrentModificationException is swallowed
        // and dirty stays true. The previous cached string is then returned, and the next call
        // tries again.
        if (SearchIdRegistry.dirty) {
            try {
                final HashSet<String> ids = SearchIdRegistry.ids;
                String build;
                if (ids == null) {
                    build = null;
                }
                else {
                    final StringBuilder sb = new StringBuilder();
                    final Iterator<String> iterator = ids.iterator();
                    // n marks the first element so no leading comma is written; {"a","b"} yields
                    // "a,b".
                    int n = 1;
                    while (iterator.hasNext()) {
                        final String next = iterator.next();
                        if (n != 0) {
                            n = 0;
                        }
                        else {
                            sb.append(",");
                        }
                        sb.append(next.toString());
                    }
                    build = sb.toString();
                }
                SearchIdRegistry.cachedIds = build;
                SearchIdRegistry.dirty = false;
            }
            catch (ConcurrentModificationException ex) {}
        }
        return SearchIdRegistry.cachedIds;
    }
    public static final void removeId(final String element) {
        SearchIdRegistry.dirty = true;
        SearchIdRegistry.ids.remove(element);
    }
    static {
        ids = new HashSet<String>();
        // Starting dirty with an empty cache makes the first joinIds call build the string.
        SearchIdRegistry.cachedIds = "";
        SearchIdRegistry.dirty = true;
    }
}
