/*
 * Defines "shoot" with shoot_way and group_id as parameter keys. Prepare hands the map's prop_id
 * and prop_resource_id, the map itself and true to EventState.trackProp; report does nothing.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class ShootEvent implements EventDefinition {
    @Override
    public final String getKey(Map<String, String> map) {
        return "";
    }

    @Override
    public final long getDelayMillis() {
        return 100;
    }

    @Override
    public final List<String> getParamKeys() {
        return ListUtils16.listOf("shoot_way", "group_id");
    }

    @Override
    public final void prepare(Map<String, String> map) {
        // Either id can be null when its entry is missing, since Map.get returns null for an
        // absent key.
        EventState.trackProp(map.get("prop_id"), map.get("prop_resource_id"), map, true);
    }

    @Override
    public final void report(Map<String, String> map) {
    }

    @Override
    public final EmptyList2 getResult() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public final String getEventName() {
        return "shoot";
    }
}
