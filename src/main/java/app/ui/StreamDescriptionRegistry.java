/*
 * Lookup tables keyed by stream id for sizes, flags and video stream descriptions, plus an id
 * list. Each accessor synchronizes on the collection it touches.
 */
package app.ui;

import com.ss.bytertc.engine.VideoStreamDescription;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Registry of stream descriptions
public final class StreamDescriptionRegistry {
    public final List<String> ids = new ArrayList<>();
    public final Map<String, Size2D> sizes = new LinkedHashMap<>();
    public final Map<String, Boolean> flags = new LinkedHashMap<>();
    public final Map<String, List<VideoStreamDescription>> descriptions = new LinkedHashMap<>();

    public final List<String> getIds() {
        synchronized (ids) {
            List<String> ids = this.ids;
            // Returns a copy, so callers can iterate it without holding the lock and without
            // seeing later changes.
            return new ArrayList<>(ids);
        }
    }

    public final Size2D getHandler(String streamId) {
        synchronized (sizes) {
            Map<String, Size2D> sizes = this.sizes;
            // Unknown ids give null, and an id mapped to null also gives null.
            if (!sizes.containsKey(streamId)) return null;
            return sizes.get(streamId);
        }
    }

    public final List<VideoStreamDescription> getDescriptions(String streamId) {
        synchronized (descriptions) {
            Map<String, List<VideoStreamDescription>> m2 = descriptions;
            // Returns the stored list itself rather than a copy, or null when the id is unknown.
            return m2.get(streamId);
        }
    }

    public final void setFlag(String streamId, boolean value) {
        Map<String, Boolean> flags = this.flags;
        synchronized (flags) {
            flags.put(streamId, value);
        }
    }
}
