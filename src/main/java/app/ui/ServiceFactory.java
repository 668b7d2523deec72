/*
 * Factory contract that produces scoped objects, caches, stores and a configuration.
 */
package app.ui;

public interface ServiceFactory {
    Object create(Scope scope);

    <T> Cache<T> createCache();

    <T> Store<T> createStore();

    Config createConfig();
}
