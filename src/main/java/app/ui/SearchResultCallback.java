/*
 * Callback for district search results: item selection, reload, and the result count reported when
 * the popup closes.
 */
package app.ui;

public interface SearchResultCallback<T> {
    public void onItemSelected(DistrictSearchItem<T> item, int optionPosition, int position);
    public void onReload();


    public void onResultCount(int count);
}
