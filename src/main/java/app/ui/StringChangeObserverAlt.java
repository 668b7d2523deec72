/*
 * Shared observer passing every non-null string it is notified with to
 * AutoCutNleCache.updateCacheKey; null values are dropped.
 */
package app.ui;

public final class StringChangeObserverAlt<T> implements ValueObserver {
    public static final StringChangeObserverAlt INSTANCE = new StringChangeObserverAlt();

    @Override
    public final void onChanged(Object o) {
        String str = (String) o;
        if (str != null) {
            AutoCutNleCache.updateCacheKey(str);
        }
    }
}
