/*
 * Resolves a tag key to its group by trying the checks in a fixed order, so an earlier check wins
 * when a key would fit several groups.
 */
package app.ui;

import kotlin.text.u;

/**
 * 按标签键查找所属的标签组，找不到时返回 null。
 */
public final class TagGroupResolver
{
    public static FeatureEntry findTagGroup(String tag) {
        FeatureEntry group = PreviewTagGroup.INSTANCE;
        group.getClass();
        // The order is: exact membership in the preview list, then in the service list; then
        // u.LJJIII with "g_broadcast", "g_watch" and "g_interaction"; then exact membership in
        // BroadcastTagGroup.tags; then u.LJJIII with "g_ttgp", which returns
        // LiveGameFeatures.INSTANCE; otherwise null. For example, g_interaction_fusion_tag_id
        // returns SERVICE.
        if (!PreviewTagGroup.tags.contains(tag)) {
            group = ServiceTagGroup.INSTANCE;
            group.getClass();
            if (!ServiceTagGroup.tags.contains(tag)) {
                if (u.LJJIII(tag, "g_broadcast", false)) {
                    group = BroadcastTagGroup.INSTANCE;
                } else if (u.LJJIII(tag, "g_watch", false)) {
                    group = WatchTagGroup.INSTANCE;
                } else if (u.LJJIII(tag, "g_interaction", false)) {
                    group = InteractionTagGroup.INSTANCE;
                } else {
                    group = BroadcastTagGroup.INSTANCE;
                    group.getClass();
                    if (!BroadcastTagGroup.tags.contains(tag)) {
                        if (u.LJJIII(tag, "g_ttgp", false)) {
                            LiveGameFeatures features = LiveGameFeatures.INSTANCE;
                            return (FeatureEntry)features;
                        }

                        return null;
                    }
                }
            }
        }

        return group;
    }

}
