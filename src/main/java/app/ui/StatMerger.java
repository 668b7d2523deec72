/*
 * Aggregates instance counts from InstanceCounter.countInstances for the given enum names. Keys
 * are normalized, and counts whose keys normalize alike are summed into one insertion-ordered map.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.text.StringsKt;

public final class StatMerger {
    public static int counter;
    public static final StatMerger mergeCount = new StatMerger();

    public static Map<String, Long> mergeCounts(String[] enumNames) {
        Map<String, Long> merged;
        // An empty input array returns null, while a non-empty array with no counts returns an
        // empty map, so callers must handle both.
        if (enumNames.length == 0) {
            merged = null;
        } else {
            Map<?, ?> counts = InstanceCounter.countInstances(enumNames);
            if (counts.isEmpty()) {
                return MapsJVM.emptyMap();
            }
            merged = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : counts.entrySet()) {
                String key = (String) entry.getKey();
                long value = ((Number) entry.getValue()).longValue();
                // The key is reshaped by StringsKt.LJJLIIIJLLLLLLLZ('.', key, key), then
                // lowercased with Locale.ROOT so the result does not vary with the device locale.
                String keyLower = StringsKt.LJJLIIIJLLLLLLLZ('.', key, key).toLowerCase(Locale.ROOT);
                Long prev = merged.get(keyLower);
                // Colliding keys accumulate. For example, two entries normalizing to foo with
                // counts 3 and 4 yield foo=7, kept at the position where foo first appeared.
                long newCount = (prev != null ? prev : 0L) + value;
                merged.put(keyLower, newCount);
            }
        }
        return merged;
    }
}
