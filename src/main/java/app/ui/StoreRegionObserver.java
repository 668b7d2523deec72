package app.ui;

import com.bytedance.forest.Forest;

import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * An observer that monitors store region updates from DispatchConstants.
 * When a store region update is received, it updates the Forest cache key
 * with the new store region value.
 */
public final class StoreRegionObserver implements Observer {

    /**
     * Singleton instance of StoreRegionObserver.
     */
    public static final StoreRegionObserver INSTANCE = new StoreRegionObserver();

    /**
     * Updates the Forest cache key when store region changes.
     *
     * @param o The Observable object (expected to be DispatchConstants)
     * @param arg The update argument (expected to be a Map containing store region data)
     */
    @Override
    public void update(Observable o, Object arg) {
        // Only process updates from DispatchConstants
        if (o instanceof DispatchConstants) {
            // Stays null unless the map holds a String under "store_region"; any other value
            // leaves the cache key unchanged.
            String storeRegion = null;
            // Attempt to get the store region value from the update map
            if (arg instanceof Map) {
                Map<?, ?> map = (Map<?, ?>) arg;
                if (map != null) {
                    Object value = map.get("store_region");
                    // Extract string value if available
                    storeRegion = value instanceof String ? (String) value : null;
                }
            }
            // Update Forest cache key with the store region if available
            String region = storeRegion;
            // Locale.ENGLISH keeps the key independent of the device locale; a Turkish default
            // would turn "I" into a dotless i.
            if (region != null) {
                ResourceConfig2 config = Forest.Companion.getGlobalConfig();
                // When no global Forest config exists yet, the region update is dropped, not
                // deferred.
                if (config != null) {
                    // Convert region to lowercase
                    config.cacheKey = region.toLowerCase(Locale.ENGLISH);
                }
            }
        }
    }
}
