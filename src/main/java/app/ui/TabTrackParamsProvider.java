/*
 * Produces tracking params for the tab at a given position in a tab indicator list. It reads the
 * host's adapter, and only a TabBarAdapter with a non-null tabItems list can supply a TabItem. The
 * result maps channel_tag and personal_tab_pool_id to that tab's values.
 */
package app.ui;

import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.tabbar.TabItem;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class TabTrackParamsProvider implements MixComponent {

    public final TabIndicatorRecyclerView adapterHost;


    public TabTrackParamsProvider(TabIndicatorRecyclerView adapterHost) {
        this.adapterHost = adapterHost;
    }

    @Nullable
    public final Map<String, Object> getTabTrackParams(int position) {
        RecyclerAdapter adapter = this.adapterHost.getAdapter();

        TabBarAdapter tabAdapter = null;

        if (adapter instanceof TabBarAdapter) {
            tabAdapter = (TabBarAdapter) adapter;
        }
        List<TabItem> tabs;
        TabItem tabItem = null;
        if (tabAdapter != null && (tabs = tabAdapter.tabItems) != null) {
            tabItem = (TabItem) ListUtils17.getOrNull(position, tabs);
        }

        // Null is returned when the adapter is another type, has no tab list, or getOrNull finds
        // nothing at the position.
        if (tabItem == null) {
            return null;
        }
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<>("channel_tag", tabItem.channelTag);
        pairs[1] = new Pair<>("personal_tab_pool_id", tabItem.personalTabPoolId);
        return MapUtilsKt.mapOf(pairs);
    }
}
