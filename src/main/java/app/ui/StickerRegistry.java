/*
 * Keeps a host config, a list of factories, and a map from a sticker type number to a factory
 * class that register fills.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StickerRegistry {

    public final StickerLayerConfig host;
    public final List<StickerFactory<?>> factories = new ArrayList<StickerFactory<?>>();
    /**
     * LinkedHashMap keeps first-registration order; registering a type again replaces its class
     * but keeps its place.
     */
    public final Map<Integer, Class<? extends StickerFactory<?>>> factoryClasses = new LinkedHashMap<Integer, Class<? extends StickerFactory<?>>>();

    public StickerRegistry(StickerLayerConfig host) {
        this.host = host;
    }

    public void register(int type, Class<? extends StickerFactory<?>> factoryClass) {
        factoryClasses.put(Integer.valueOf(type), factoryClass);
    }
}
