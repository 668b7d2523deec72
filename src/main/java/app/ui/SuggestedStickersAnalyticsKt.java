/*
 * Two entry points for suggested sticker analytics. One forwards straight to a given service with
 * the final flag fixed to false. The other adjusts its arguments by bits in flags before logging
 * through the shared analytics instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMSuggestedStickersAnalytics;
import com.ss.android.ugc.aweme.im.service.analytics.IIMSuggestedStickersAnalytics;

import java.util.Collections;
import java.util.Set;

public final class SuggestedStickersAnalyticsKt {

    public static void reportWithService(IIMSuggestedStickersAnalytics service,
                                         String stickerId,
                                         String conversationId,
                                         ChatType4 chatType,
                                         String scene,
                                         int index,
                                         Set<String> tags) {
        service.logStickerEvent(stickerId, conversationId, chatType, scene, index, tags, false);
    }

    public static void reportSuggestedStickers(String stickerId,
                                               String conversationId,
                                               ChatType4 chatType,
                                               String scene,
                                               int index,
                                               NamedTag namedTag,
                                               Set<String> tags,
                                               boolean forceDefault,
                                               int flags) {
        // Bit 0x40 replaces tags with an empty set, bit 0x80 forces useDefault to false, and bit
        // 0x100 passes the host service instead of null. For example, flags 0x140 logs empty tags,
        // keeps forceDefault and passes the host service.
        if ((flags & 0x40) != 0) {
            tags = Collections.emptySet();
        }
        boolean useDefault = (flags & 0x80) != 0 ? false : forceDefault;
        IMSuggestedStickersAnalytics.INSTANCE.logSuggestedStickers(stickerId, conversationId, chatType, scene, index,
                namedTag, tags, useDefault,
                (flags & 0x100) != 0 ? ServiceLocator15.INSTANCE.getHostService() : null);
    }
}
