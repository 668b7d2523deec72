/*
 * Returns the value held by SearchTabConfig3.instanceLazy on every call.
 */
package app.ui;

public final class SingletonAccessor {
    public static SearchTabConfig3 getInstance() {
        return SearchTabConfig3.instanceLazy.getValue();
    }
}
