/*
 * Singleton feature group for room-scoped SMB features; its tracked-key map is empty, so
 * registerOnce never subscribes it.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SmbRoomFeature extends LiveCounter {
    public static final SmbRoomFeature instance = new SmbRoomFeature();

    static {
        // Adds a ROOM-scoped smb_industry_type entry to the shared table, replacing any entry
        // already there for that key.
        FeatureConfig2 featureConfig = new FeatureConfig2("smb_industry_type", FeatureScope.ROOM);
        Map<String, FeatureConfig2> map = SmbFeatureRegistry.features;
        String str = featureConfig.key;
        map.put(str, featureConfig);
    }

    @Override
    public final Map<String, List<String>> getTrackedKeys() {
        return new LinkedHashMap<>();
    }
}
