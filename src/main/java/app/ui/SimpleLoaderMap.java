/*
 * Lazily creates one PreloadService per LoaderType through LoaderFactory and caches it. Loaders
 * are neither initialised nor started here, and settings are ignored.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class SimpleLoaderMap implements LoaderProvider {
    public final Map<LoaderType, PreloadService> loaders = new HashMap<>();

    @Override
    public PreloadService getLoader(LoaderType type, PlayerSettings settings) {
        // containsKey is checked instead of a null result, so a stored null is returned as is.
        if (loaders.containsKey(type)) return loaders.get(type);
        else {
            PreloadService loader = (PreloadService) LoaderFactory.create(type.serviceClass);
            loaders.put(type, loader);

            return loader;
        }
    }
}
