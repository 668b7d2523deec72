/*
 * Lazily caches one PreloadService per LoaderType, with getLoader synchronized on the instance. A
 * null type means MediaLoader, and each new loader is initialised but not started.
 */
package app.ui;

import java.util.HashMap;

public final class SynchronizedLoaderMap implements LoaderProvider {
    public final HashMap<LoaderType, PreloadService> loaders = new HashMap<>();

    public synchronized PreloadService getLoader(LoaderType type, PlayerSettings settings) {
        if (type == null) type = LoaderType.MediaLoader;

        if (loaders.containsKey(type)) return loaders.get(type);

        PreloadService loader = (PreloadService) LoaderFactory.create(type.serviceClass);

        // A null result from the factory is still cached, so later calls for that type return null
        // without trying again.
        if (loader != null) {
            loader.init();
        }
        loaders.put(type, loader);
        return loader;
    }
}
