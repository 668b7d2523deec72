/*
 * Returns the FoldedHashtagHelper held by that class's lazy field.
 */
package app.ui;

public final class SingletonAccessor {
    public static FoldedHashtagHelper getLazyInstance() {
        return FoldedHashtagHelper.lazy.getValue();
    }
}
