/*
 * Generic tab factory whose tab type is fixed at construction. Rather than building a protocol, it
 * looks one up in a shared map of tab types to top-tab protocols, which is created by the deferred
 * TopicTabProtocolMap initializer.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.TopTabProtocol;

import java.util.Map;

public final class TabProtocolByType extends BaseTabFactory {
    public static final DeferredValue2<Map<TabType15, TopTabProtocol>> TAB_PROTOCOLS = LazyFactory2.createLazy(new TopicTabProtocolMap());
    public final TabType15 tabType;

    @Override
    public final TopTabProtocol createTopTabProtocol() {
        // Reading TAB_PROTOCOLS forces the map to be built; if the type has no entry, Map.get
        // returns null.
        return TAB_PROTOCOLS.getValue().get(this.tabType);
    }

    @Override
    public final TabType15 getTabType() {
        return this.tabType;
    }

    public TabProtocolByType(TabType15 arg) {
        this.tabType = arg;
    }
}
