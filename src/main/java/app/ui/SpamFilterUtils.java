/*
 * Decides whether the spam filter tab applies: the result is true only when the notice feature
 * exists, is enabled and is not excluded by the caller, and its filter tab list contains SPAM.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.notice.NoticeFeature;
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType;

import java.util.List;

public final class SpamFilterUtils {

    public static final boolean hasSpamFilterTab(boolean isExcluded) {
        NoticeFeatureCompanion companion = NoticeFeature.Companion;
        NoticeFeature feature = companion.getFeature();
        if (feature != null && feature.isEnabled() && !isExcluded) {
            // The feature is fetched again rather than reused; a null result, or a null or
            // SPAM-less tab list, falls through to false.
            NoticeFeature currentFeature = companion.getFeature();
            if (currentFeature != null) {
                List<FilterTabType> tabs = currentFeature.getFilterTabTypes();
                if (tabs != null && tabs.contains(FilterTabType.SPAM)) {
                    return true;
                }
            }
        }
        return false;
    }
}
