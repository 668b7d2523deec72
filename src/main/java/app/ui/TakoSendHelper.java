/*
 * Forwards a long argument list to ChatEnterPath.sendWithOptions and swaps selected arguments for
 * defaults according to two bit masks. Each set bit discards the caller's value for its position
 * and passes a default instead. The default is null for objects and false for booleans. It is
 * _0o4L.INSTANCE for the lists, a new empty LinkedHashMap for goodsList and a newly built
 * AIBotInfo for aiBotInfo. Several positions always receive a fixed null or false, whatever the
 * masks hold.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.tako.model.AIBotInfo;
import com.ss.android.ugc.aweme.tako.model.NimbleParams;
import com.ss.android.ugc.aweme.tako.model.SuggestionWordInfo;
import com.ss.android.ugc.aweme.tako.model.TakoActionItem;
import com.ss.android.ugc.aweme.tako.model.TakoEntranceRequestInfo;
import com.ss.android.ugc.aweme.tako.model.TakoEventTracker;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import X._0o4L;

/**
 * Counting context as position 0, argument position n is controlled by bit n of extraInfo when n
 * is below 32 and by bit n minus 32 of extraMessageId above that. Example: sceneId sits at
 * position 34, so bit 2 of extraMessageId controls it. The fixed slots sit at bits 8, 26 and 31 of
 * extraInfo and bits 0, 1, 6 and 14 to 20 of extraMessageId.
 */
public final class TakoSendHelper {
        /**
         * context, messageId, content and timestamp always pass through unchanged, because bits 0
         * to 3 of extraInfo are never read. Example: extraInfo 0x30 sets bits 4 and 5, so
         * anchorView and serviceId become null while manager and every later argument keep the
         * caller's values. A set bit 20 sends a new map on each call rather than goodsList, and a
         * set bit 29 builds a fresh AIBotInfo on each call rather than sharing one.
         */
        public static void sendWithDefaults(
            ChatEnterPath sender,
            Context context,
            String messageId,
            String content,
            long timestamp,
            View anchorView,
            String serviceId,
            String manager,
            String connectionId,
            String eventType,
            String eventId,
            String eventCode,
            String funcId,
            Long replyTime,
            String reason,
            List hintType,
            List backgroundList,
            List styleList,
            List type,
            List popTime,
            Map goodsList,
            List intentMetaList,
            TakoEventTracker replyInfo,
            TakoActionItem messageTypes,
            boolean isHint,
            Aweme searchFromId,
            String pageType,
            String searchTag,
            AIBotInfo aiBotInfo,
            String source,
            String sceneId,
            String reportClickId,
            String source2,
            boolean data,
            SuggestionWordInfo page,
            TakoEntranceRequestInfo searchFromResult,
            String lastMessage,
            String imFlag,
            String paramsJson,
            String actionReportLabel,
            String description,
            String messageIdBizId,
            String extraBizId,
            Integer count,
            NimbleParams reportWeight,
            SearchLandingPageRequest degrade,
            String lastMessageLocalId,
            int extraInfo,
            int extraMessageId
    ) {
        // applyDefaultsOptions: use given value or provided default when flag bit is set
        sender.sendWithOptions(
                context,
                messageId,
                content,
                timestamp,
                (extraInfo & (1 << 4)) != 0 ? null : anchorView,
                (extraInfo & (1 << 5)) != 0 ? null : serviceId,
                (extraInfo & (1 << 6)) != 0 ? null : manager,
                (extraInfo & (1 << 7)) != 0 ? null : connectionId,
                null,
                (extraInfo & (1 << 9)) != 0 ? null : eventType,
                (extraInfo & (1 << 10)) != 0 ? null : eventId,
                (extraInfo & (1 << 11)) != 0 ? null : eventCode,
                (extraInfo & (1 << 12)) != 0 ? null : funcId,
                (extraInfo & (1 << 13)) != 0 ? null : replyTime,
                (extraInfo & (1 << 14)) != 0 ? null : reason,
                (extraInfo & (1 << 15)) != 0 ? _0o4L.INSTANCE : hintType,
                (extraInfo & (1 << 16)) != 0 ? _0o4L.INSTANCE : backgroundList,
                (extraInfo & (1 << 17)) != 0 ? _0o4L.INSTANCE : styleList,
                (extraInfo & (1 << 18)) != 0 ? _0o4L.INSTANCE : type,
                (extraInfo & (1 << 19)) != 0 ? _0o4L.INSTANCE : popTime,
                (extraInfo & (1 << 20)) != 0 ? new LinkedHashMap<>() : goodsList,
                (extraInfo & (1 << 21)) != 0 ? _0o4L.INSTANCE : intentMetaList,
                (extraInfo & (1 << 22)) != 0 ? null : replyInfo,
                (extraInfo & (1 << 23)) != 0 ? null : messageTypes,
                (extraInfo & (1 << 24)) != 0 ? false : isHint,
                (extraInfo & (1 << 25)) != 0 ? null : searchFromId,
                null,
                (extraInfo & (1 << 27)) != 0 ? null : pageType,
                (extraInfo & (1 << 28)) != 0 ? null : searchTag,
                (extraInfo & (1 << 29)) != 0
                        ? new AIBotInfo(0L, null, null, 0, 0, 0, null, null, false, false, false, null, null, null, null, null, null, null, false, null, null, null, null, 8388607, null)
                        : aiBotInfo,
                (extraInfo & (1 << 30)) != 0 ? null : source,
                null,
                null,
                false,
                (extraMessageId & (1 << 2)) != 0 ? null : sceneId,
                (extraMessageId & (1 << 3)) != 0 ? null : reportClickId,
                (extraMessageId & (1 << 4)) != 0 ? null : source2,
                (extraMessageId & (1 << 5)) != 0 ? false : data,
                null,
                (extraMessageId & (1 << 7)) != 0 ? null : page,
                (extraMessageId & (1 << 8)) != 0 ? null : searchFromResult,
                (extraMessageId & (1 << 9)) != 0 ? null : lastMessage,
                (extraMessageId & (1 << 10)) != 0 ? null : imFlag,
                (extraMessageId & (1 << 11)) != 0 ? null : paramsJson,
                (extraMessageId & (1 << 12)) != 0 ? null : actionReportLabel,
                (extraMessageId & (1 << 13)) != 0 ? null : description,
                null,
                false,
                false,
                false,
                false,
                null,
                null,
                (extraMessageId & (1 << 21)) != 0 ? null : messageIdBizId,
                (extraMessageId & (1 << 22)) != 0 ? null : extraBizId,
                (extraMessageId & (1 << 23)) != 0 ? null : count,
                (extraMessageId & (1 << 24)) != 0 ? null : reportWeight,
                (extraMessageId & (1 << 25)) != 0 ? null : degrade,
                (extraMessageId & (1 << 26)) != 0 ? null : lastMessageLocalId
        );
    }
}
