/*
 * Turns a sticker or GIF chat message into a reply-sticker recommendation request, and builds the
 * similar-sticker grid for eligible messages. buildStickerInfo reads either GifContent or the
 * extras of a parsed StickerTemplate, and returns null whenever a required id or type is absent. A
 * feature flag picks the job type. createSimilarStickerGrid asks the sticker store service for a
 * view and keeps the callbacks the service returns.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.im.message.content.GifContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import kotlin.jvm.internal.Ref

class StickerInfoBuilder2 {
    companion object {
        const val DEFAULT_FLAG = 0

        fun buildStickerInfo(message: ChatMessage4): ReplyStickerRecommendationRequest? {
            // With the reply flag on, the ids live in Ref.ObjectRef holders that are passed as
            // holders into ReplyStickerFetchByIdJob.
            if (ReplyFeatureFlags.isFeatureEnabled()) {
                val refStickerId = Ref.ObjectRef<String?>()
                val stickerOriginalId = Ref.ObjectRef<Long?>()
                val avatarExpression = Ref.ObjectRef<String?>()

                val gifContent = message.getOrParseJsonContent() as? GifContent
                val stickerType: Int

                if (gifContent == null) {
                    val template = TemplateParser.parse(message) as StickerTemplate? ?: return null
                    val extra = template.baseRequestComponent?.queryData?.extras ?: return null
                    // The original sticker id is preferred, and a value that is not a Long also
                    // falls through: original "abc" with sticker id "42" gives 42.
                    stickerOriginalId.element = extra["a:original_sticker_id"]?.toLongOrNull()
                        ?: extra["a:sticker_id"]?.toLongOrNull()
                        ?: return null
                    stickerType = extra["a:sticker_type"]?.toIntOrNull() ?: return null
                    avatarExpression.element = extra["a:avatar_expression"]
                } else {
                    refStickerId.element = gifContent.stickerId ?: return null
                    // A src of "tenor" selects THIRD_PARTY_TENOR, and any other or absent value
                    // selects THIRD_PARTY_GIPHY.
                    stickerType = if (message.ext["a:src"] == "tenor") {
                        StickerType.THIRD_PARTY_TENOR.type
                    } else {
                        StickerType.THIRD_PARTY_GIPHY.type
                    }
                }

                // Only one ref is filled per branch, so the key is the GIF sticker id or else the
                // template's numeric id as text.
                return ReplyStickerRecommendationRequest(
                    refStickerId.element ?: stickerOriginalId.element.toString(),
                    ReplyStickerFetchByIdJob(
                        stickerType,
                        stickerOriginalId,
                        refStickerId,
                        message,
                        avatarExpression,
                        null
                    )
                )
            }

            val gifContent = message.getOrParseJsonContent() as? GifContent
            val finalStickerId: String
            val finalStickerType: Int
            val stickerSetId: Long?
            val avatarExpression: String?

            if (gifContent == null) {
                val template = TemplateParser.parse(message) as StickerTemplate? ?: return null
                val extra = template.baseRequestComponent?.queryData?.extras ?: return null

                val typeStr = extra["a:sticker_type"] ?: return null
                val type = typeStr.toIntOrNull() ?: return null

                // INHOUSE_TENOR templates are keyed by a:typing_reco_id. Here ids stay strings and
                // are never parsed as numbers.
                finalStickerId = if (type == StickerType.INHOUSE_TENOR.type) {
                    extra["a:typing_reco_id"] ?: return null
                } else {
                    extra["a:original_sticker_id"] ?: extra["a:sticker_id"] ?: return null
                }
                // Numeric source code passed on to the recommendation request
                finalStickerType = when (type) {
                    StickerType.ANIMATED.type -> 2
                    StickerType.AIMOJI_STICKER_STATIC.type -> 1
                    StickerType.AISELF_STICKER.type -> 4
                    StickerType.INHOUSE_TENOR.type -> 3
                    StickerType.PHOTO_COMMENT_STICKER.type -> 5
                    else -> return null
                }
                // The set id is optional, and a missing or non-numeric value becomes null without
                // aborting.
                stickerSetId = extra["a:sticker_set_id"]?.toLongOrNull()
                avatarExpression = extra["a:avatar_expression"]
            } else {
                finalStickerId = gifContent.stickerId ?: return null
                // GIF content always gets code 3, the same code that INHOUSE_TENOR templates map
                // to.
                finalStickerType = 3
                stickerSetId = null
                avatarExpression = null
            }

            // Code 5 goes to ReplyStickerJob only when FeatureFlags52 is on, and otherwise falls
            // through to StickerTypeInfo.
            return if (finalStickerType == 5 && FeatureFlags52.isEnabled()) {
                ReplyStickerRecommendationRequest(
                    finalStickerId,
                    ReplyStickerJob(message, finalStickerId, avatarExpression, null)
                )
            } else {
                ReplyStickerRecommendationRequest(
                    finalStickerId,
                    StickerTypeInfo(
                        finalStickerType,
                        finalStickerId,
                        stickerSetId,
                        message,
                        avatarExpression,
                        null
                    )
                )
            }
        }

        fun createSimilarStickerGrid(
            context: Context,
            message: ChatMessage4,
            onStickerClick: (Any?) -> Unit
        ): SimilarStickerGrid? {
            // A message is eligible if it has message type 5 from an allowed GIF source, or its
            // template sticker type is AISELF_STICKER or INHOUSE_TENOR, or it is
            // PHOTO_COMMENT_STICKER with FeatureFlags52 on. The template is parsed again for each
            // check.
            val shouldCreateView = (message.msgType == 5 && SourceValidationHelper.isAllowedGifSource(message)) ||
                    (TemplateParser.parse(message) as? StickerTemplate)
                        ?.let { StickerTemplateTypes.getStickerType(it) } == StickerType.AISELF_STICKER.type ||
                    (TemplateParser.parse(message) as? StickerTemplate)
                        ?.let { StickerTemplateTypes.getStickerType(it) } == StickerType.INHOUSE_TENOR.type ||
                    ((TemplateParser.parse(message) as? StickerTemplate)
                        ?.let { StickerTemplateTypes.getStickerType(it) } == StickerType.PHOTO_COMMENT_STICKER.type &&
                            FeatureFlags52.isEnabled())

            if (!shouldCreateView) return null

            val grid = SimilarStickerGrid()
            val storeService = IMStickerApi.Companion.get().getImStickerStoreService()
            val viewJob = SimilarStickerGridViewJob(message, null)
            MessageHelper2.getStickerId(message)

            grid.view = storeService.createStickerView(
                context,
                viewJob,
                { sticker ->
                    onStickerClick(sticker)
                    // This closes the grid after a pick, and does nothing if the service has not
                    // supplied a dismiss action yet.
                    grid.dismissAction?.invoke()
                },
                { message },
                { onSendGifListener, dismissAction ->
                    grid.onSendGifListener = onSendGifListener
                    grid.dismissAction = dismissAction
                }
            )

            return grid
        }
    }
}
