package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * LinkedHashMap capped at 8 entries; evicts the eldest entry (insertion order)
 * when a 9th is added.
 */
public final class SmallListMap extends LinkedHashMap<String, List<PlayerVideo>> {
    public SmallListMap() {
        super(8);
    }

    /**
     * Returns true when the map has grown beyond the 8-entry cap.
     */
    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        // 8 serves as both the initial capacity and the cap. With 8 entries, a 9th new key evicts
        // the eldest inserted one; re-putting an existing key evicts nothing.
        return this.size() > 8;
    }
}
