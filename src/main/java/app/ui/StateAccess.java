/*
 * Returns the lazily created SearchSessionHelper held by lazyValue.
 */
package app.ui;

public final class StateAccess {
    public static SearchSessionHelper getState() {
        return (SearchSessionHelper) SearchSessionHelper.lazyValue.getValue();
    }
}
