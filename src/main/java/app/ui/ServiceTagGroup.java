/*
 * Singleton tag group named SERVICE for the two fusion-tag interaction keys. TagGroupResolver
 * checks it right after the preview group, so those keys land here rather than in INTERACTION.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;

/**
 * 服务相关的标签组。
 */
public final class ServiceTagGroup extends FeatureEntry {
    
    /** 单例实例。 */
    public static final ServiceTagGroup INSTANCE = new ServiceTagGroup();
    /**
     * 组名。
     */
    public static final String name;
    
    /**
     * 标签列表。
     */
    public static final ArrayList<String> tags;
    /**
     * 编号到标签键的映射。
     */
    public static final Map<Integer, String> tagIdMap;
    
    static {
        name = "SERVICE";
        tags = ListUtils16.toArrayList(new String[]{"g_interaction_fusion_tag_name",
                "g_interaction_fusion_tag_id"});
        Integer key1 = 1;
        // Only id 1 is mapped, to the fusion tag id key; the fusion tag name key has no number.
        tagIdMap = MapUtils.mapOfPair(new Pair<>(key1, "g_interaction_fusion_tag_id"));
    }
    
    @Override
    public final ArrayList<String> getTags() {
        return tags;
    }
    
    @Override
    public final String getName() {
        return name;
    }
}
