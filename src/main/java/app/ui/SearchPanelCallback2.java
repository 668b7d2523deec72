/*
 * Declares search panel callbacks for query changes, result selection and clearing.
 */
package app.ui;

public interface SearchPanelCallback2 {
	void clearData();

	void onQueryChanged(String str);

	void onResultSelected(SearchResult searchResult);
}
