/*
 * Singleton holder that exposes one lazily created schema value from a lookup table entry.
 */
package app.ui;

public final class SchemaHolder {
    public static final SchemaHolder INSTANCE = new SchemaHolder();

    public static final DeferredValue2 schema = LazyFactory2.createLazy(ArrayLookup.get(176));
}
