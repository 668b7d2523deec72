/*
 * Selector source that shows caller-supplied page configs as they are, in a one-column pager whose
 * fragments are kept alive.
 */
package app.ui;

import java.util.List;

public final class SingleSectionSelectorConfig extends SelectorSource {
    public final List<InviteGroupParams> sourceItems;
    public final ContentDataProtocolConfig pagerConfig;
    public final List<InviteGroupParams> pageConfigs;

    @Override
    public final List<InviteGroupParams> getPageConfigs() {
        return pageConfigs;
    }

    @Override
    public final ContentDataProtocolConfig getSheetConfig() {
        return pagerConfig;
    }

    public SingleSectionSelectorConfig(List<InviteGroupParams> headerData) {
        super();
        DefaultLayoutConfig pagerLayout = new DefaultLayoutConfig();
        pagerLayout.cachePolicy = FragmentCachePolicy.FRAGMENTS_NO_DESTROY;
        // The column count is 1 here, unlike ContactSelectorConfig, which leaves it unset.
        pagerLayout.columnCount = 1;

        ContentDataProtocolConfig pagerConfig = new ContentDataProtocolConfig(pagerLayout);
        // No copy is made: sourceItems and pageConfigs are the caller's own list, so later changes
        // to it show through getPageConfigs.
        this.sourceItems = headerData;
        this.pagerConfig = pagerConfig;

        this.pageConfigs = sourceItems;
    }
}
