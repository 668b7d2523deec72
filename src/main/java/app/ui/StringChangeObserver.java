/*
 * Shared observer that hands each non-null string change to AutoCutNleCache.updateCacheKey and
 * ignores null.
 */
package app.ui;

public final class StringChangeObserver<T> implements ValueObserver {
    public static final StringChangeObserver INSTANCE = new StringChangeObserver();

    @Override
    public final void onChanged(Object o) {
        // A non-String value fails this cast with ClassCastException.
        String str = (String) o;
        if (str != null) {
            AutoCutNleCache.updateCacheKey(str);
        }
    }
}
