/*
 * Holds one shared SearchPoiFeedSelection created when the class loads.
 */
package app.ui;

public final class SearchCardHolder {
    public static final SearchPoiFeedSelection helper = new SearchPoiFeedSelection();
}
