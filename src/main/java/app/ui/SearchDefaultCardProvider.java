/*
 * Stateless singleton slot provider that returns the default slot type from ComponentFactory4 and
 * no config.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter;

public final class SearchDefaultCardProvider implements SlotAssemProvider {
    public static final SearchDefaultCardProvider INSTANCE = new SearchDefaultCardProvider();

    @Override
    public final AssemType<? extends ReusedUISlotAssem<? extends PagingMarker>> getSlotSource() {
        SearchComponentCenter.Companion.getClass();
        return ComponentFactory4.getInstance().getDefaultSlot();
    }

    @Override
    public final MarkerInterfaceA getConfig() {
        // Always null, so callers must accept a missing config from this provider.
        return null;
    }
}
