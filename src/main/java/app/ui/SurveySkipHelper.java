/*
 * Decides whether the last few videos were all skipped, using the recent id cache and per-video
 * tracking.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class SurveySkipHelper {
    public static final LogTag9<String> skipCache = new LogTag9<>(16);

    public static ConsumeAction getMultiSkipStatus(int i) {
        ConsumeAction consumeAction = null;
        // For i from 1 to 16, with more than i ids cached, the latest i+1 ids are checked; for
        // example, i=2 looks at three ids. Any id whose actions are null or lack SKIP makes the
        // method return null, and only when all contain SKIP is MULTI_SKIP returned. Ids with no
        // tracked info count as skipped, because that lookup returns fresh data holding SKIP.
        if (i <= 16 && i > 0 && skipCache.items.size() > i) {
            ArrayList awemeIds = skipCache.getLatest(i + 1);

            List<List> awemeActions = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(awemeIds, 10));
            for (Object awemeId : awemeIds) {
                ConsumeData awemeConsumeInfo = SurveyTrackInfoHelper.getAppointedTrackInfo("homepage_hot", (String) awemeId, null);
                awemeActions.add(awemeConsumeInfo != null ? awemeConsumeInfo.actions : null);
            }
            if (!awemeActions.isEmpty()) {
                for (List consumeActions : awemeActions) {
                    if (consumeActions != null && consumeActions.contains(ConsumeAction.SKIP)) {
                        continue;
                    }
                    return consumeAction;
                }
            }
            consumeAction = ConsumeAction.MULTI_SKIP;
        }
        return consumeAction;
    }


}
