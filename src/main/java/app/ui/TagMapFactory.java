/*
 * Builds a map from each PromptBizType tag to its PromptBizType. Because the map is a
 * LinkedHashMap, its iteration order follows the enum's declaration order.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class TagMapFactory extends LambdaBase implements Function0<Object> {
    public TagMapFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        PromptBizType[] values = PromptBizType.values();
        // MapSizing derives the capacity from the number of enum values.
        int capacity = MapSizing.mapCapacity(values.length);
        // the map starts with at least 16 slots
        HashMap<Object, PromptBizType> map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (PromptBizType bizType : values) {
            // If two types share a tag, the later one in declaration order replaces the earlier,
            // so the map can have fewer entries than there are values.
            map.put(bizType.getTag(), bizType);
        }
        return map;
    }
}
