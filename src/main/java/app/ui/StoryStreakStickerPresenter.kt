/*
 * Builds and places the two top text stickers of a streak story, a description line and an
 * @mention of the streak partner, when the editor asks for a layout refresh. refreshLayout adds
 * the stickers through generateAndAddTopTextStickers. It then derives an eligibility flag and a
 * failure code from StreaksData and reports them with timings on an IO coroutine. Each sticker
 * model gets its size and place from calculateTextStickerInfo, which shrinks or ellipsizes the
 * text to the preview width and turns pixel sizes into offsets from the preview centre. The
 * description must be built first, because the mention is placed below the position and height the
 * description records in stickerAddState.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import com.ss.android.ugc.aweme.creative.model.story.StoryStreakTextStickerModel
import com.ss.android.ugc.aweme.creative.model.story.StoryStreakUser
import com.ss.android.ugc.aweme.creative.model.story.StreaksData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.StoryStreakTextStickerStyleModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextMentionModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStyleModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VESize
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoryStreakStickerPresenter(override val diContainer: DiContainer) : BaseComponent(),
    EditRefreshView, DiContainerOwner {

    /**
     * Optional: when it is absent, sticker models are still built and their flags set, but nothing
     * is added to the editor.
     */
    private val infiniStickerApi: EditorInfiniStickerApi? by injectOrNull(
        diContainer,
        EditorInfiniStickerApi::class.java,
        null
    )

    private val infoStickerApi: EditInfoStickerApi by inject(diContainer, EditInfoStickerApi::class.java, null)

    val editPreviewApi: TiktokEditPreviewApi by inject(diContainer, TiktokEditPreviewApi::class.java, null)

    private val publishEditModel: VideoPublishEditModel by inject(
        diContainer,
        VideoPublishEditModel::class.java,
        null
    )

    val editorState: EditorState by lazy {
        EditorState(infoStickerApi)
    }

    /**
     * Read once on first use, and every later layout calculation reuses this preview size in
     * pixels, so a later change to the preview size is not picked up.
     */
    private val veSize: VESize by lazy {
        editPreviewApi.previewSize
    }

    // 3 when the layout is right-to-left, 1 otherwise
    private val textGravity = if (RtlUtils.isRtl(context)) {
        3
    } else {
        1
    }

    /**
     * Resolved through getContext on each access; textGravity above already reads it while the
     * object is being constructed.
     */
    private val context: Context
        get() = getContext(this)

    override fun getApiComponent(): EditRefreshView {
        return this
    }

    override fun refreshLayout() {
        // Start stamp kept in the shared counter; further down it is turned into the elapsed time
        // before reporting.
        StoryStreaksPerfCounters.durationAll = System.currentTimeMillis()
        ToolsLog.info(LogTag.STREAK_CREATION,
            "StoryStreaksCreation, veSize = $veSize")
        val streaksData = publishEditModel.creativeModel.streaksData

        // Stickers are added before, and regardless of, the eligibility checks below; those checks
        // only feed the report.
        generateAndAddTopTextStickers(streaksData)
        val textContent = streaksData.mufDaysCount
        val chatCount = streaksData.messageSentCount
        val streakLevel = streaksData.streaksLevel
        // All conditions must hold: for example, streaksLevel 3 needs mufDaysCount of at least 3
        // and messageSentCount of at least 6, and messageSentCount must not be -1.
        val isAddSticker = ExperimentFlags.konfigFlag.value == 1 &&
            textContent != 0 &&
            chatCount != -1 &&
            chatCount >= streakLevel * 2 &&
            textContent >= streakLevel
        // The first failing check wins, in the same order as the conditions above: mufDaysCount 5,
        // messageSentCount 4 and streaksLevel 3 give 3, because 4 < 6. The result is 0 when every
        // check passes or the flag is off.
        val failureType = if (ExperimentFlags.konfigFlag.value == 1) {
            when {
                streaksData.mufDaysCount == 0 -> 1
                streaksData.messageSentCount == -1 -> 2
                streaksData.messageSentCount < streaksData.streaksLevel * 2 -> 3
                streaksData.mufDaysCount < streaksData.streaksLevel -> 4
                else -> 0
            }
        } else {
            0
        }
        val durationAll = System.currentTimeMillis() - StoryStreaksPerfCounters.durationAll
        // Reporting runs in a new scope on the IO dispatcher, off the calling thread.
        CoroutineScope(Dispatchers.IO).launch {
            StoryStreaksPerfReporter(failureType, durationAll, isAddSticker).invoke()
        }
    }

    /**
     * Each sticker is generated at most once per StreaksData, because the stickerAddState flags
     * make repeated refreshes skip it. Its translateY and height are saved there for later
     * placement.
     */
    private fun generateAndAddTopTextStickers(data: StreaksData) {
        val startTime = System.currentTimeMillis()

        val stickerModelList: MutableList<TextStickerModel> = ArrayList()

        // add text description
        if (!data.stickerAddState.isTextDescStickerAdded) {
            // generate the text description sticker
            val textDescStickerModel = generateStreakTopDescriptionTextModel(
                context,
                data.streaksLevel,
            )
            stickerModelList.add(textDescStickerModel)
            // Saved so the mention sticker can be placed under this sticker's bottom edge.
            data.stickerAddState.textDescStickerModel = StoryStreakTextStickerModel(
                translateY = textDescStickerModel.baseStickerModel.translateY,
                height = textDescStickerModel.streakTextStyleModel.stickerHeight
            )
            // Set even when infiniStickerApi is absent, so a later refresh does not generate this
            // sticker again.
            data.stickerAddState.isTextDescStickerAdded = true
        }

        // add text mention
        if (!data.stickerAddState.isTextMentionStickerAdded) {
            // generate the text mention sticker (at most one sticker)
            val textMentionStickerModel = generateStreakTopMentionTextModel(
                context,
                data.streakUser,
                data,
            )
            stickerModelList.add(textMentionStickerModel)
            // The stored height for the mention is the 0 passed as stickerHeight in its style
            // model.
            data.stickerAddState.textMentionStickerModel = StoryStreakTextStickerModel(
                translateY = textMentionStickerModel.baseStickerModel.translateY,
                height = textMentionStickerModel.streakTextStyleModel.stickerHeight
            )
            data.stickerAddState.isTextMentionStickerAdded = true
        }

        // add the stickers
        if (stickerModelList.isNotEmpty()) {
            // Both stickers go in one batch and are committed together, with the description first
            // when both are new.
            infiniStickerApi?.addStickers(stickerModelList, CommitMode.COMMIT)
        }

        val duration = System.currentTimeMillis() - startTime
        ToolsLog.error(
            LogTag.STREAK_CREATION,
            "StoryStreaksCreation",
            "generateAndAddTopTextStickers(): duration=$duration"
        )
        // Kept for the performance report sent from refreshLayout.
        StoryStreaksPerfCounters.topTextStickersDuration = duration
    }

    /**
     * With a null user, an empty default TextStickerModel is returned; the caller still adds it
     * and marks the mention as added.
     */
    private fun generateStreakTopMentionTextModel(
        context: Context,
        streakUser: StoryStreakUser?,
        data: StreaksData
    ): TextStickerModel {
        if (streakUser == null) {
            return TextStickerModel()
        }

        val startTime = System.currentTimeMillis()

        val veSize = veSize
        // Uses a non-empty nickname first, then username, then empty, which leaves a bare "@" as
        // the text.
        val userName = streakUser.nickname?.takeIf { it.isNotEmpty() } ?: streakUser.username ?: ""
        val stickerWidth = veSize.width
        val fontWeight = 900
        val textColor = ThemeAttrResolverUI.resolveColor(R.attr.dr, context) ?: Color.BLACK

        val typeface = createTypeface(weight = fontWeight)

        val descriptionModel = data.stickerAddState.textDescStickerModel
        // Bottom edge of the description sticker, since translateY is its centre offset:
        // translateY -500 and height 120 give -440. When no description was stored this is 0,
        // which calculateTextStickerInfo treats as the fixed-offset case.
        val descriptionModelTopMargin = if (descriptionModel == null) {
            0f
        } else {
            descriptionModel.translateY + descriptionModel.height / 2f
        }
        val textStickerInfo = calculateTextStickerInfo(
            textContent = "@$userName",
            stickerWidth = stickerWidth,
            typeface = typeface,
            isMention = true,
            topMargin = descriptionModelTopMargin,
        )

        val duration = System.currentTimeMillis() - startTime
        ToolsLog.error(
            LogTag.STREAK_CREATION,
            "StoryStreaksCreation",
            "generateStreakTopMentionTextModel(): duration=$duration"
        )

        // The mention covers the whole content from index 0 to its last index, so "@ann" gives
        // 0..3. The span position and size come from mentionStruct and fall back to 0 when it is
        // absent.
        return TextStickerModel(
            baseStickerModel = BaseStickerModel(
                type = StickerType.TEXT,
                translateX = textStickerInfo.translateX,
                translateY = textStickerInfo.translateY
            ),
            content = textStickerInfo.textContent,
            textColor = textColor,
            textAlignment = textGravity,
            textFontModel = createStreakFontModel(textStickerInfo),
            autoWrap = false,
            textMentionModelList = mutableListOf(
                TextMentionModel(
                    tagID = streakUser.uid,
                    secUid = streakUser.secUid,
                    uid = streakUser.username,
                    mentionText = userName,
                    avatarUrl = streakUser.avatarModel,
                    mentionedSpanEndX = textStickerInfo.mentionStruct?.mentionSpanStartX ?: 0,
                    mentionedSpanEndY = textStickerInfo.mentionStruct?.mentionSpanStartY ?: 0,
                    mentionedSpanWidth = textStickerInfo.mentionStruct?.mentionSpanWidth ?: 0,
                    mentionedSpanHeight = textStickerInfo.mentionStruct?.mentionSpanHeight ?: 0,
                    mentionedPosStart = 0,
                    mentionedPosEnd = textStickerInfo.textContent.lastIndex,
                    mentionedTemplateContent = userName,
                    isNeedRemoteSearch = true,
                    followStatus = 0,
                    verifyStatus = 0
                )
            ),
            stickerTextStyleModel = TextStyleModel("", "", "", "", "#FFFFFFFF", null, null, null, false, "", ""),
            streakTextStyleModel = StoryStreakTextStickerStyleModel(
                stickerWidth = textStickerInfo.stickerWidth,
                textWeight = fontWeight,
                stickerHeight = 0
            ),
        )
    }

    /**
     * Picks one of two strings depending on whether streakLevel is above 3, sizes the text for up
     * to two lines and colours it by level band.
     */
    private fun generateStreakTopDescriptionTextModel(
        context: Context,
        streakLevel: Int,
    ): TextStickerModel {
        val startTime = System.currentTimeMillis()

        val veSize = veSize
        val textContent = if (streakLevel > 3) {
            context.getString(R.string.t6q)
        } else {
            context.getString(R.string.t6o)
        }
        val stickerWidth = veSize.width
        val fontWeight = 700

        val typeface = createTypeface(weight = fontWeight)

        val textStickerInfo = calculateTextStickerInfo(
            textContent = textContent,
            stickerWidth = stickerWidth,
            typeface = typeface,
            isMention = false,
            topMargin = 0f,
        )

        val duration = System.currentTimeMillis() - startTime
        ToolsLog.error(
            LogTag.STREAK_CREATION,
            "StoryStreaksCreation",
            "generateStreakTopDescriptionTextModel(): duration=$duration"
        )

        // Only level 3 gets 30 added to translateY, applied as a raw pixel offset rather than a dp
        // value.
        val topMargin = when {
            streakLevel == 3 -> 30
            else -> 0
        }

        // Bands are checked from the highest down, so level 150 matches the >= 100 branch. Levels
        // below 10 use t2, and any colour that cannot be resolved falls back to black.
        val textColor = when {
            streakLevel >= 200 -> ThemeAttrResolverUI.resolveColor(R.attr.td, context) ?: Color.BLACK
            streakLevel >= 100 -> ThemeAttrResolverUI.resolveColor(R.attr.ta, context) ?: Color.BLACK
            streakLevel >= 30  -> ThemeAttrResolverUI.resolveColor(R.attr.t8, context) ?: Color.BLACK
            streakLevel >= 10  -> ThemeAttrResolverUI.resolveColor(R.attr.t5, context) ?: Color.BLACK
            else -> ThemeAttrResolverUI.resolveColor(R.attr.t2, context) ?: Color.BLACK
        }

        // A textSpace of -6dp matches the -6dp gap that calculateTextStickerInfo uses in its
        // two-line height.
        return TextStickerModel(
            baseStickerModel = BaseStickerModel(
                type = StickerType.TEXT,
                translateX = textStickerInfo.translateX,
                translateY = textStickerInfo.translateY + topMargin
            ),
            content = textContent,
            textColor = textColor,
            textAlignment = textGravity,
            textSpace = (-6).dpToPx(),
            textFontModel = createStreakFontModel(textStickerInfo),
            autoWrap = false,
            streakTextStyleModel = StoryStreakTextStickerStyleModel(
                stickerWidth = textStickerInfo.stickerWidth,
                textWeight = fontWeight,
                stickerHeight = textStickerInfo.stickerHeight
            ),
        )
    }

    /**
     * Returns the translation from the preview centre in pixels, the font size in dp, the possibly
     * ellipsized text and the sticker box size. Mention text starts at 38dp and may shrink to 32dp
     * on a single line. Description text starts at 26dp, may shrink to 20dp and may use two lines.
     */
    private fun calculateTextStickerInfo(
        textContent: String,
        stickerWidth: Int,
        typeface: Typeface?,
        isMention: Boolean,
        topMargin: Float,
    ): StreakTextStickerInfoStruct {
        val startTime = System.currentTimeMillis()

        // One Paint is shared by both measure helpers, and each helper sets its text size before
        // measuring.
        val paint = Paint()
        if(typeface != null) {
            paint.setTypeface(typeface)
        }
        ToolsLog.debug(LogTag.STREAK_CREATION, "StoryStreaksCreation", "calculateTextStickerInfo(): start, maxWidthIncludingPadding=$stickerWidth, text=$textContent")
        val isAvatarIncludeMention = isMention
        val textSizeDefault = if (isMention) {
            38
        } else {
            26
        }
        val textSizeShrinkLimit = if (isMention) {
            32
        } else {
            20
        }
        var textSize = textSizeDefault
        // Width available for one line after 24dp and 56dp are reserved, in whole pixels.
        val maxWidthIncludingPadding = stickerWidth -
                24.dpToPx().roundToInt() -
                56.dpToPx().roundToInt()
        val textWidthMax = if (isAvatarIncludeMention) {
            maxWidthIncludingPadding
        } else {
            // A description may wrap onto two lines, so its budget for the whole text is two line
            // widths.
            maxWidthIncludingPadding * 2
        }
        // shrink the text size until the text fits or the lower limit is reached
        var textWidth = measureTextWidth(paint, textSize, textContent)
        // Shrinks 1dp at a time: for example, a mention 1100px wide at 38dp against a 1000px
        // budget keeps shrinking until it fits or reaches 32dp.
        while (textWidth > textWidthMax && textSize > textSizeShrinkLimit) {
            textSize -= 1
            textWidth = measureTextWidth(paint, textSize, textContent)
        }
        // If the text is still too wide at the lower limit, it is cut to the budget with a
        // trailing ellipsis, measured with a separate paint of the same typeface and size.
        val ellipsizedTextContent = if (textWidth > textWidthMax) {
            ellipsizeText(typeface, textSize, textWidthMax, textContent)
        } else {
            textContent
        }
        var ellipsizedTextWidth = measureTextWidth(paint, textSize, ellipsizedTextContent)
        val isSingleLine: Boolean
        // A description wider than one line is treated as two lines. Its width is clamped to one
        // line, and its height is two line heights minus 6dp.
        val heightTextPart = if (ellipsizedTextWidth > maxWidthIncludingPadding && !isAvatarIncludeMention) {
            isSingleLine = false
            ellipsizedTextWidth = maxWidthIncludingPadding.toFloat()
            measureTextLineHeight(
                paint,
                textSize
            ) * 2 + (-6).dpToPx()
        } else {
            isSingleLine = true
            measureTextLineHeight(
                paint,
                textSize
            )
        }
        // Offset of the sticker centre from the preview centre that puts the sticker's left edge
        // on the preview's left edge. With 3px per dp, 400px of text and a 1080px preview:
        // (18+400)/2+72-540 = -259, so the 562px-wide sticker spans -540..22.
        val textTranslate = (6.dpToPx() + ellipsizedTextWidth) / 2f + 24.dpToPx() - veSize.width / 2f
        // Vertical centre offsets. A mention with no description has its text top 131dp below the
        // preview top, and a mention under a description has its text top 12dp above the
        // description's bottom edge. A description's text top is 99dp down on one line and 75dp
        // down on two lines.
        val imageTranslate = if (isAvatarIncludeMention) {
            if (topMargin == 0f) {
                heightTextPart / 2 - veSize.height / 2f + 131.dpToPx()
            } else {
                topMargin + heightTextPart / 2 - 24.dpToPx().roundToInt() / 2f
            }
        } else {
            if (isSingleLine) {
                heightTextPart / 2 - veSize.height / 2f + 107.dpToPx() - 8.dpToPx()
            } else {
                heightTextPart / 2 - veSize.height / 2f + 83.dpToPx() - 8.dpToPx()
            }
        }
        ToolsLog.debug(LogTag.STREAK_CREATION,
            "StoryStreaksCreation",
            "calculateTextStickerPositionInfo(): text=$ellipsizedTextContent, textWidth=$ellipsizedTextWidth, calculatedTotalWidth=${24.dpToPx().roundToInt() * 2 + ellipsizedTextWidth.toInt() + 6.dpToPx().roundToInt()}, calculatedTotalHeight=${8.dpToPx().roundToInt() * 2 + heightTextPart.toInt()}, translateX=$textTranslate, translateY=$imageTranslate"
        )

        val duration = System.currentTimeMillis() - startTime
        ToolsLog.error(
            LogTag.STREAK_CREATION,
            "StoryStreaksCreation",
            "calculateTextStickerPositionInfo(): duration=$duration"
        )

        // In RTL the horizontal offset is negated, so the sticker's right edge lines up with the
        // preview's right edge. Width is the text plus 24dp on each side plus 6dp, and height is
        // the text part plus 8dp above and below.
        return StreakTextStickerInfoStruct(
            translateX = if (RtlUtils.isRtl(context)) {
                -textTranslate
            } else {
                textTranslate
            },
            translateY = imageTranslate,
            textSize = textSize,
            textContent = ellipsizedTextContent,
            stickerWidth = 24.dpToPx().roundToInt() * 2 + ellipsizedTextWidth.toInt() + 6.dpToPx().roundToInt(),
            stickerHeight = heightTextPart.toInt() + 8.dpToPx().roundToInt() * 2,
            mentionStruct = if (isMention) {
                // Mention bounds span the text plus 24dp on each side, without the extra 6dp, and
                // take the full sticker height.
                MentionSpanBounds(0, 0, ellipsizedTextWidth.toInt() + 24.dpToPx().roundToInt() * 2, heightTextPart.toInt() + 8.dpToPx().roundToInt() * 2)
            } else {
                null
            }
        )
    }

    /**
     * Only fontSize varies, taken from the shrunk size in dp; every other font field is constant.
     */
    private fun createStreakFontModel(
        streakTextStickerInfoStruct: StreakTextStickerInfoStruct,
    ) = TextFontModel(
        fontId = "",
        category = "",
        iconId = "textfont",
        name = "trending",
        typefaceId = "",
        fontUrl = "",
        fontSize = streakTextStickerInfoStruct.textSize,
        fontState = 1,
        creatorId = "",
        rInfo = "",
        isDefault = true,
        isDefaultDefault = false,
        isDownloaded = false,
        openUrl = -1,
    )

    /**
     * Full line height from the font metrics, bottom minus top plus leading, at the given dp size;
     * leaves that size set on the shared paint.
     */
    private fun measureTextLineHeight(paint: Paint, textSizeInDp: Int): Float {
        paint.textSize = textSizeInDp.dpToPx()
        val fontMetrics = paint.fontMetrics
        return fontMetrics.run { bottom - top + leading }
    }

    /**
     * Width in pixels of the string at the given dp size; leaves that size set on the paint.
     */
    private fun measureTextWidth(
        paint: Paint,
        textSizeInDp: Int,
        textContent: String
    ): Float {
        paint.textSize = textSizeInDp.dpToPx()
        return paint.measureText(textContent)
    }

    companion object {
        /**
         * Uses its own anti-aliased TextPaint, so the shared measuring paint is not changed;
         * textWidth is the budget in pixels.
         */
        private fun ellipsizeText(typeface: Typeface?, textSizeInDp: Int, textWidth: Int, textContent: String): String {
            val paintEllipsize = TextPaint(Paint.ANTI_ALIAS_FLAG)
            if(typeface != null) {
                paintEllipsize.setTypeface(typeface)
            }
            paintEllipsize.textSize = textSizeInDp.dpToPx()
            return TextUtils.ellipsize(
                textContent,
                paintEllipsize,
                textWidth.toFloat(),
                TextUtils.TruncateAt.END
            ).toString()
        }
    }
}
