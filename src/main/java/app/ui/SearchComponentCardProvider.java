/*
 * Supplies the component slot type from ComponentFactory4. On each getConfig call it also builds a
 * new SearchCardConfigBuilder and runs the stored configurator on it.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchComponentCardProvider implements SlotAssemProvider {
    public final Function1<SearchCardConfigBuilder, Unit> configurator;

    public SearchComponentCardProvider(Function1<? super SearchCardConfigBuilder, Unit> configurator) {
        // An unchecked cast narrows the wildcard function type; the function is only ever invoked
        // with a SearchCardConfigBuilder, which it accepts.
        this.configurator = (Function1<SearchCardConfigBuilder, Unit>) configurator;
    }

    @Override
    public final AssemType<? extends ReusedUISlotAssem<? extends PagingMarker>> getSlotSource() {
        SearchComponentCenter.Companion.getClass();
        return ComponentFactory4.getInstance().getComponentSlot();
    }

    @Override
    public final MarkerInterfaceA getConfig() {
        SearchCardConfigBuilder builder = new SearchCardConfigBuilder(null);
        // Unlike the feed and live providers, this has no null check, so a null configurator
        // throws here.
        configurator.invoke(builder);
        return builder;
    }
}
