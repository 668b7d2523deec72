/*
 * Exposes through isEnabled the combined search_saf_preload_root_new and ViewCreatedGate check
 * from SearchSafPreloadRootSupplier, held in a DeferredValue.
 */
package app.ui;

public final class SearchSafPreloadRootGate {

    public static final DeferredValue valueLazy = LazyFactory.lazy(new SearchSafPreloadRootSupplier());

    public static boolean isEnabled() {
        return ((Boolean) valueLazy.getValue()).booleanValue();
    }
}
