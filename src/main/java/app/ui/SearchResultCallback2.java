/*
 * Single-method callback that receives a PatchDispatcher for a search result.
 */
package app.ui;

public interface SearchResultCallback2 {
    void onSearchResult(PatchDispatcher patchDispatcher);
}
