/*
 * Content-side provider. It returns the content slot type from ComponentFactory4 and builds a
 * fresh CardActionConfig on each getConfig call by running the configurator on it.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchContentCardProvider implements ContentAssemProvider {
    public final Function1<CardActionConfig, Unit> configurator;

    public SearchContentCardProvider(Function1<? super CardActionConfig, Unit> configurator) {
        this.configurator = (Function1<CardActionConfig, Unit>) configurator;
    }

    @Override
    public final AssemType<? extends ReusedUIContentAssem<? extends PagingMarker>> getContentSource() {
        SearchComponentCenter.Companion.getClass();
        return ComponentFactory4.getInstance().getContentSlot();
    }

    @Override
    public final MarkerInterfaceA getConfig() {
        CardActionConfig config = new CardActionConfig(null);
        // Each call creates a new config, so changes a caller makes to one result do not reach the
        // next.
        this.configurator.invoke(config);
        return config;
    }
}
