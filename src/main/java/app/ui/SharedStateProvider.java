/*
 * Returns the ItemListHolder held by ItemListHolder.lazyInstance, obtained through getValue.
 */
package app.ui;

public final class SharedStateProvider {
    public static ItemListHolder getSharedState() {
        return ItemListHolder.lazyInstance.getValue();
    }
}
