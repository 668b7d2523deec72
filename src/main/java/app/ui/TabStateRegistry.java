/*
 * Maps each MusicTab to its TabState in insertion order, starting empty.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TabStateRegistry {
   public final Map<MusicTab, TabState> states = new LinkedHashMap<>();
}
