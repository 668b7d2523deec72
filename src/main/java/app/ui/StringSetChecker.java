/*
 * Holds two lazy values built from ArrayLookup entries; containsKey forces stringSetLazy on first
 * use and tests whether the key is a member.
 */
package app.ui;

import java.util.Set;

public final class StringSetChecker {

    public static final LazyValue stringSetKeysLazy =
            LazyFactory.createLazy(ArrayLookup.getArray(259));

    public static final LazyValue stringSetLazy =
            LazyFactory.createLazy(ArrayLookup.getArray(258));

    public static boolean containsKey(String key) {
        return ((Set) stringSetLazy.getValue()).contains(key);
    }
}
