/*
 * Builds, on each invoke, an insertion-ordered map from every SceneType12 key to its constant, in
 * declaration order.
 */
package app.ui;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class SceneKeyMapFactory extends LambdaBase implements Function0 {
    public SceneKeyMapFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SceneType12[] values = SceneType12.values();
        // Capacity from MapSizing.capacityFor is raised to at least 16; if two constants share a
        // key, the later one wins.
        int collectionSizeOrDefault = MapSizing.capacityFor(values.length);
        if (collectionSizeOrDefault < 16) {
            collectionSizeOrDefault = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(collectionSizeOrDefault);
        for (SceneType12 scene : values) {
            linkedHashMap.put(scene.getKey(), scene);
        }
        return linkedHashMap;
    }
}
