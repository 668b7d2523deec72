/*
 * Holds one shared TabState instance that is created when the class loads.
 */
package app.ui;

public final class TabStateHolder {
    public static final TabState INSTANCE = new TabState();
}
