/*
 * Fixed protocol config that wraps a filter group ListConfig. Load-more and refresh are always
 * off, and locked takes the selected argument as given, so passing true yields a locked state.
 */
package app.ui;

public final class SimpleFilterState extends BaseProtocolConfig {
    public final ListConfig config;
    public final boolean loadMoreEnabled;
    public final boolean refreshEnabled;
    public final boolean locked;

    @Override
    public final boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    @Override
    public final ListConfig getConfig() {
        return config;
    }

    @Override
    public final boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public SimpleFilterState(ListConfig filterGroupConfig, boolean selected) {
        super(filterGroupConfig, false, false);
        this.config = filterGroupConfig;
        this.loadMoreEnabled = false;
        this.refreshEnabled = false;
        this.locked = selected;
    }
}
