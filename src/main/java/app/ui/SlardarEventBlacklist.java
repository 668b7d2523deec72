/*
 * Holds the built-in blacklist of four event names. It also holds a lazily resolved blacklist,
 * which BlacklistSettingsProvider reads from settings with the built-in list as its fallback.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.strategycenter.stream.CaiSlardarEventBlackList;

import java.util.LinkedHashSet;

public final class SlardarEventBlacklist {
    public static final SlardarEventBlacklist INSTANCE = new SlardarEventBlacklist();
    public static final CaiSlardarEventBlackList blackList;
    public static final DeferredValue lazyBlackList;

    static {
        LinkedHashSet<String> blacklistSet = new LinkedHashSet<>();
        blacklistSet.add("bpea_event");
        blacklistSet.add("pns_decision_execute_result");
        blacklistSet.add("network_partner_log");
        blacklistSet.add("pumbaa_performance");
        // blackList is assigned before lazyBlackList is created, because the provider uses it as
        // its default.
        blackList = new CaiSlardarEventBlackList(blacklistSet);
        lazyBlackList = LazyFactory.lazy(new BlacklistSettingsProvider());
    }
}
