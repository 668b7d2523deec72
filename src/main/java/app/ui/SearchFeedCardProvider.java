/*
 * Slot provider for ComponentFactory4's feed slot. Its config is a fresh SearchUiConfig4 filled in
 * by the optional configurator.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchFeedCardProvider implements SlotAssemProvider {
    public final Function1<SearchUiConfig4, Unit> configurator;

    public SearchFeedCardProvider(Function1<? super SearchUiConfig4, Unit> configurator) {
        this.configurator = (Function1<SearchUiConfig4, Unit>) configurator;
    }

    @Override
    public final AssemType<? extends ReusedUISlotAssem<? extends PagingMarker>> getSlotSource() {
        SearchComponentCenter.Companion.getClass();
        return ComponentFactory4.getInstance().getFeedSlot();
    }

    @Override
    public final MarkerInterfaceA getConfig() {
        // Copied to a local before the null check; a null configurator yields a null config
        // instead of an object with defaults.
        Function1<SearchUiConfig4, Unit> configurator = this.configurator;
        if (configurator != null) {
            // A new object is created on each call, and none is cached.
            SearchUiConfig4 searchFeedCardConfig = new SearchUiConfig4(null);
            configurator.invoke(searchFeedCardConfig);
            return searchFeedCardConfig;
        }
        return null;
    }
}
