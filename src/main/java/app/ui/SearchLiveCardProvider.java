/*
 * Slot provider that pairs ComponentFactory4's live slot type with a SearchCardConfigOptions built
 * on demand by the optional configurator.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchLiveCardProvider implements SlotAssemProvider {
    public final Function1<SearchCardConfigOptions, Unit> configurator;

    public SearchLiveCardProvider(Function1<? super SearchCardConfigOptions, Unit> configurator) {
        this.configurator = (Function1<SearchCardConfigOptions, Unit>) configurator;
    }

    @Override
    public final AssemType<? extends ReusedUISlotAssem<? extends PagingMarker>> getSlotSource() {
        SearchComponentCenter.Companion.getClass();
        return ComponentFactory4.getInstance().getLiveSlot();
    }

    @Override
    public final MarkerInterfaceA getConfig() {
        // Without a configurator, getConfig returns null rather than an options object holding
        // defaults such as displayIndex -1.
        Function1<SearchCardConfigOptions, Unit> configurator = this.configurator;
        if (configurator != null) {
            // Uses the no-argument constructor, so every field starts at its declared default
            // before the configurator runs.
            SearchCardConfigOptions searchCardConfigOptions = new SearchCardConfigOptions();
            configurator.invoke(searchCardConfigOptions);
            return searchCardConfigOptions;
        }
        return null;
    }
}
