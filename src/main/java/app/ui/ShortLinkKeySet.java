/*
 * A HashSet of Strings whose contains and remove return false for any non-String argument without
 * touching the set; size goes through getSize.
 */
package app.ui;

import java.util.HashSet;

public final class ShortLinkKeySet extends HashSet<String> {
    public static final ShortLinkKeySetCompanion Companion = new ShortLinkKeySetCompanion();

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof String)) {
            return false;
        }
        // The cast selects the String overload, which calls HashSet, so there is no recursion.
        return contains((String) obj);
    }

    public boolean contains(String s) {
        return super.contains(s);
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof String)) {
            return false;
        }
        return remove((String) obj);
    }

    public boolean remove(String s) {
        return super.remove(s);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
