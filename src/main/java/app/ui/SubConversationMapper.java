/*
 * Converts between stored sub-conversation rows (ConversationEntity2) and SubConversationConfig
 * API objects, carrying the related video as a JSON string in the row and as a BaseVideo in the
 * config. Both directions use JsonConverter10 and swallow conversion errors, so a bad video never
 * stops the conversion of the remaining fields.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseVideo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationConfig;

public final class SubConversationMapper {
    /**
     * Copies ids, title, read cursor, times, unread count and status into a new config whose first
     * argument is true and whose fifth and sixth are zero.
     */
    public static SubConversationConfig toConfig(
            ConversationEntity2 entity
    ) {
        String conversationId = entity.conversationId;
        String subConversationId = entity.subConversationId;
        long readCursor = entity.readCursor;
        long updatedTime = entity.updatedTime;
        int status = entity.status;
        String title = entity.title;
        long unreadCount = entity.unreadCount;
        long latestMessageTime = entity.latestMessageTime;
        String relatedVideoJson = entity.relatedVideo;

        BaseVideo relatedVideo = null;
        // A null or empty JSON string leaves relatedVideo null; TextUtils.isEmpty is true for
        // both.
        if (relatedVideoJson != null) {
            try {
                if (!TextUtils.isEmpty(relatedVideoJson)) {
                    relatedVideo = (BaseVideo) JsonConverter10
                            .getInstance()
                            .fromJson(relatedVideoJson, BaseVideo.class);
                }
            } catch (Exception ignored) {
            }
        }

        return new SubConversationConfig(
                true,
                conversationId,
                subConversationId,
                title,
                0,
                0L,
                readCursor,
                updatedTime,
                unreadCount,
                latestMessageTime,
                relatedVideo,
                status
        );
    }

    /**
     * flags is a bit set: bit 2 forces minClientSequence to -1, otherwise it is 0, and bit 4
     * replaces the maxClientSequence argument with -1. With flags 2 and maxClientSequence 40 the
     * row gets -1 and 40; with flags 6 both become -1.
     */
    public static ConversationEntity2 toRecord(
            SubConversationConfig config,
            long maxClientSequence,
            int flags
    ) {
        long minClientSequence = (flags & 2) != 0 ? -1L : 0L;
        if ((flags & 4) != 0) {
            maxClientSequence = -1L;
        }

        String conversationId = config.conversationId;
        String subConversationId = config.subConversationId;
        String title = config.conversationTitle;
        long unreadCount = config.unreadCount;
        long latestMessageTime = config.latestMessageTime;

        BaseVideo relatedVideo = config.relatedVideo;
        String relatedVideoJson = null;
        // The JSON column is null only when there is no video; if serialization throws it stays as
        // the empty string, which toConfig reads back as no video.
        if (relatedVideo != null) {
            relatedVideoJson = "";
            try {
                relatedVideoJson = JsonConverter10.getInstance().toJson(relatedVideo);
            } catch (Exception ignored) {
            }
        }

        // readCursor and updatedTime of the config are not copied; the row gets the sequence
        // bounds computed above instead.
        int status = config.status;
        return new ConversationEntity2(
                status,
                minClientSequence,
                maxClientSequence,
                unreadCount,
                latestMessageTime,
                conversationId,
                subConversationId,
                title,
                relatedVideoJson
        );
    }

    /**
     * Private constructor so the class only offers its static conversions.
     */
    private SubConversationMapper() {
    }
}
