/*
 * Immutable pair of a search scope and the dispatch registry that CacheBinding.bind bound it to.
 */
package app.ui;

public final class ScopeBinding<T extends CacheValue> {
    public final SearchScope scope;

    public final DispatchRegistry<T> registry;

    public ScopeBinding(SearchScope searchScope, DispatchRegistry<T> dispatchRegistry) {
        this.scope = searchScope;
        this.registry = dispatchRegistry;
    }
}
