/*
 * Feed filter named filter_consumed_in_other_scene_video. For every query type but 8, it wraps the
 * page items in an AwemeTrackedList tied to the collector, then lets a weakly referenced
 * recent-gid filter manager filter them by query type.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * SceneVideoFilter — 独立滤镜回调
 *
 * 职责:
 * - 调用 FeedRecentGidFilterManager.filterByPosition()
 * - 包装 AwemeTrackedList 追踪过滤移除
 */
public final class SceneVideoFilter implements FeedFilter2 {
    /** FeedRecentGidFilterManager weak ref */
    public static WeakReference<FeedRecentGidFilterManager> listener;

    @Override
    public final String getName() {
        return "filter_consumed_in_other_scene_video";
    }

    @Override
    public final void apply(FeedLoadContext context, FeedItemList feedItemList, AwemeCollector collector) {
        if (context.queryType == 8) return;

        feedItemList.setItems(new AwemeTrackedList(feedItemList.getItems(), collector));

        // Wrapping happens even when no manager is set or the manager has been collected; in that
        // case nothing is filtered.
        Reference<FeedRecentGidFilterManager> reference = listener;
        if (reference != null) {
            FeedRecentGidFilterManager manager = reference.get();
            if (manager != null) {
                List<Aweme> items = feedItemList.getItems();
                manager.filterByPosition(context.queryType, items);
            }
        }
    }
}
