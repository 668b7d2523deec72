/*
 * Global map from each entry scenario to a weakly held age-gate state, so the map's entries do not
 * keep those states reachable.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SceneWeakRegistry {
    public static final Map<EntryScenario, WeakReference<AgeGateState2>> weakRegistry = new LinkedHashMap<>();
}
