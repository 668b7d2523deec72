/*
 * Filters an Aweme when it is a sub-aweme or when SearchInnerFlowRsHelper marks it as an inner
 * search feed.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;

public final class SubAwemeFilter implements FilterPolicy {

    public static final SubAwemeFilter INSTANCE = new SubAwemeFilter();

    @Override
    public boolean isFilteredAweme(Aweme aweme) {
        if (aweme != null) {
            if (AwemeBizExtKt.isSubAweme(aweme)) {
                return true;
            }
        }
        // A null aweme skips the sub-aweme test and still reaches this check.
        return SearchInnerFlowRsHelper.INSTANCE.isInnerSearchFeed(aweme);
    }

    @Override
    public FallbackPolicy getFallbackPolicy() {
        throw null;
    }
}
