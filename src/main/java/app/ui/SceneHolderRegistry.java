/*
 * Global map from each entry scenario to its age-gate callback, kept in insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SceneHolderRegistry {

    public static final Map<EntryScenario, AgeGateCallback> holderRegistry = new LinkedHashMap<>();
}
