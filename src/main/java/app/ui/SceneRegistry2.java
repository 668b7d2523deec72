/*
 * Global map from each entry scenario to the scene config used for it.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SceneRegistry2 {

    public static final Map<EntryScenario, SceneConfig4> registry = new LinkedHashMap<>();
}
