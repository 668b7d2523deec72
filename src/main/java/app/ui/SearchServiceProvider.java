/*
 * Looks up the ContentStore service from the shared registry by its class.
 */
package app.ui;

public final class SearchServiceProvider {
    public static final ContentStore getSearchService() {
        return (ContentStore) ServiceRegistry12.getRegistry().getService(ContentStore.class);
    }
}
