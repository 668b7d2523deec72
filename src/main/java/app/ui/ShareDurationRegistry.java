/*
 * Holds one shared map from string keys to TimeSpanAlt values that keeps insertion order; the
 * field is not final, so callers can replace it.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ShareDurationRegistry {
    public static Map<String, TimeSpanAlt> durations = new LinkedHashMap<>();
}
