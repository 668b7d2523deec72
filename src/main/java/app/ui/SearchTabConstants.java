/*
 * Interface constant that exposes the default tab from SearchTabDefaults.
 */
package app.ui;

public interface SearchTabConstants {

    SearchTabDefaults defaultTab = SearchTabDefaults.defaultTab;
}
