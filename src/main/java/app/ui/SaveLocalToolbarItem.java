/*
 * Singleton toolbar item built by passing 25 and the name SaveLocal.
 */
package app.ui;

public final class SaveLocalToolbarItem extends ToolbarItem {
    public static final SaveLocalToolbarItem INSTANCE = new SaveLocalToolbarItem();

    public SaveLocalToolbarItem() {
        super(25, "SaveLocal");
    }
}
