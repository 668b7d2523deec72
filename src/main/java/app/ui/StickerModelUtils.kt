package app.ui

import Y.AComparatorS21S0000000_5
import android.content.res.Resources
import android.graphics.Color
import android.util.Size
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLEStyRecognizedWord
import com.bytedance.ies.nle.editor_jni.NLEStyStickerAnim
import com.bytedance.ies.nle.editor_jni.NLEStyText
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.VecInt
import com.bytedance.ies.nle.editor_jni.VecNLETrackSPtr
import com.bytedance.ies.nle.editor_jni.VecString
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.ss.android.ugc.aweme.sticker.data.Word
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.CaptionTemplateData
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.CaptionTemplateModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.CustomCaptionTemplateData
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextEventTrackingModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextMotionData
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextMotionModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerCompatModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStyleModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.util.Font
import com.ss.android.ugc.aweme.tools.sticker.core.text.util.NLETextRichContent
import com.ss.android.ugc.aweme.tools.sticker.core.text.util.NewTextTemplateRichText
import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import java.util.Locale

object StickerModelUtils {

    val helperLazy: Lazy<TextNormalizer2> = lazy { TextNormalizer2() }

    val helper: TextNormalizer2
        get() = helperLazy.value

    fun getDisplayText(model: TextStickerModel): String {
        var textStrWithLineBreak = model.textStrWithLineBreak
        if (model.textMotionModel.autoWrapLine && model.textMotionModel.motionEnabled == 1) {
            textStrWithLineBreak = model.textStr
        }
        if (textStrWithLineBreak.isEmpty()) {
            textStrWithLineBreak = model.hint
        }
        if (model.compatModel.showPunctuation == false) {
            textStrWithLineBreak = helper.removePunctuation(textStrWithLineBreak)
        }

        val capitalizationState = model.compatModel.capitalizationState
        if (capitalizationState == CapitalizationState.ALL_UPPER) {
            return textStrWithLineBreak.uppercase(Locale.ROOT)
        }
        if (capitalizationState == CapitalizationState.ALL_LOWER) {
            return textStrWithLineBreak.lowercase(Locale.ROOT)
        }
        if (capitalizationState == CapitalizationState.CAPITALIZE) {
            textStrWithLineBreak = toCapitalized(textStrWithLineBreak)
        }
        return textStrWithLineBreak
    }

    fun toCapitalized(s: String): String {
        return s.replace(Regex("(^|\\s)(\\S)")) { matcher ->
            matcher.groupValues[1] + matcher.groupValues[2].uppercase(Locale.ROOT)
        }
    }

    fun getCaptionResId(model: TextStickerModel): String? {
        if (hasCaptionTemplate(model)) {
            val templateData = model.captionTemplateModel.templateData
            return templateData?.resID
        }
        if (model.captionModel != null && !isDefaultTextStyle(model)) {
            return "custom"
        }
        return null
    }

    fun refreshEditor(editor: NLEEditor) {
        editor.LIZJ()
        editor.LJ()
    }

    fun getTextTracks(model: NLEModel): List<NLETrack> {
        val tracks = model.tracks
        val list = ArrayList<NLETrack>()
        for (t in tracks) {
            if (isTextStickerTrack(t)) {
                list.add(t)
            }
        }
        return list
    }

    fun isSubtitleSlot(slot: NLETrackSlot): Boolean {
        val slotType = slot.getExtra("text_slot_type")
        return slotType == "SUBTITLE"
    }

    fun hasCaptionTemplate(model: TextStickerModel): Boolean {
        return model.captionModel != null && !isCaptionTemplateChanged(model)
    }

    fun isDefaultTextStyle(model: TextStickerModel): Boolean {
        if (model.getColor() != Color.WHITE) {
            return false
        }
        if (model.mode != 1 && model.mode != -1) {
            return false
        }
        if (model.align != 2) {
            return false
        }
        if (model.textStyle != null) {
            return false
        }
        if (model.textMotionModel.motionEnabled == 1) {
            return false
        }
        if (model.fontModel.fileName != "Proxima-Nova-Semibold.otf") {
            return false
        }
        return true
    }

    fun isTextStickerTrack(track: NLETrack?): Boolean {
        if (track == null) {
            return false
        }
        val type = NleTrackUtils.getTrackType(track)
        if (type != TrackType.STICKER) {
            return false
        }
        val extra = track.getExtra("StickerTrackType")
        return extra == "TEXT"
    }

    fun isCaptionTemplateChanged(model: TextStickerModel): Boolean {
        val templateData = model.captionTemplateModel.templateData
        if (templateData == null) {
            return true
        }
        val alpha = Color.alpha(model.getColor())
        val red = Color.red(model.getColor())
        val green = Color.green(model.getColor())
        val blue = Color.blue(model.getColor())
        val data = CaptionTemplateData("", "tiktok_ep_caption_template", String.format("#%02X%02X%02X%02X", alpha, red, green, blue), model.align, 28.0f, model.baseStickerModel.scale, 1, null, null, null, CaptionPairParser.buildId(model.fontModel.fontResId, model.fontModel.fontPanel), false, false)
        val textStyle = model.textStyle
        var currentData = textStyle?.let {
            data.copy(styleId = CaptionPairParser.buildId(it.styleResId, it.stylePanel))
        } ?: data.copy(mode = max(1, model.mode))
        if (model.textMotionModel.motionEnabled == 1) {
            val motionId = CaptionPairParser.buildId(model.textMotionModel.motionResId, "text_motion")
            currentData = if (!CaptionAnimationChecker.isCaptionAnimation(model.textMotionModel)) {
                val withTextAnim = currentData.copy(textAnimId = motionId)
                withTextAnim
            } else {
                currentData.copy(captionAnimId = motionId)
            }
        }
        val captionTemplateData = currentData
        val fontId = captionTemplateData.fontId
        if (fontId.isNullOrEmpty()) {
            val parse = CaptionPairParser.parseId(templateData.fontId)
            if (parse?.second != model.fontModel.fontResId) {
                return true
            }
        } else if (templateData.fontId != captionTemplateData.fontId) {
            return true
        }
        if (templateData.textColor != captionTemplateData.textColor) {
            return true
        }
        if (templateData.mode != captionTemplateData.mode) {
            return true
        }
        if (templateData.styleId != captionTemplateData.styleId) {
            return true
        }
        if (!templateData.textAnimId.isNullOrEmpty() || !templateData.captionAnimId.isNullOrEmpty()) {
            if (model.textMotionModel.motionEnabled != 1) {
                return true
            }
            if (templateData.textAnimId != captionTemplateData.textAnimId) {
                return true
            }
            if (templateData.captionAnimId != captionTemplateData.captionAnimId) {
                return true
            }
        }
        if (templateData.textAnimId.isNullOrEmpty() && templateData.captionAnimId.isNullOrEmpty() && model.textMotionModel.motionEnabled == 1) {
            return true
        }
        return false
    }

    fun toArgbColor(list: List<Float>?): Int {
        return if (list.isNullOrEmpty()) {
            Color.TRANSPARENT
        } else {
            Color.argb(
                255,
                (getFloatOrDefault(0.0f, 0, list) * 255).roundToInt().coerceIn(0, 255),
                (getFloatOrDefault(0.0f, 1, list) * 255).roundToInt().coerceIn(0, 255),
                (getFloatOrDefault(0.0f, 2, list) * 255).roundToInt().coerceIn(0, 255)
            )
        }
    }

    fun toEffectJson(model: TextStickerModel, segmentsJson: String): String {
        val scaleRatio = (720.0f / model.baseStickerModel.containerWidth) * 0.24f
        val displayText = getDisplayText(model)
        if (!model.richContent.isBlank()) {
            val templateParams = StickerParamParser.parse(model.richContent)
            val richContent = templateParams.richText
            if (richContent != null) {
                richContent.text = model.textStr
            }

            val richContent2 = templateParams.richText
            if (richContent2 != null) {
                val styles = richContent2.styles
                if (styles != null) {
                    val style = styles.firstOrNull()
                    if (style != null) {
                        style.range = listOf(0, model.textStr.length)
                        style.font =
                            Font(null, model.fontModel.localPath)

                        val fill = style.fill
                        val fillContent = fill?.content
                        val solid = fillContent?.solid
                        if (solid != null) {
                            val color = model.getColor()
                            solid.color = listOf(
                                Color.red(color) / 255f,
                                Color.green(color) / 255f,
                                Color.blue(color) / 255f,
                                Color.alpha(color) / 255f,
                            )
                        }
                    }
                }
            }
            templateParams.setAlign(model.align - 1)
            templateParams.setTypeSettingKind(0)
            return templateParams.toJson()
        }
        // Debug message is cut down in 3072-character chunks; it is not printed anywhere.
        var logMessage = "toEffect textStrWithLineBreak: $displayText"
        if (logMessage.isNotEmpty() && logMessage.length > 3072) {
            while (logMessage.length > 3072) {
                logMessage = logMessage.replace(logMessage.substring(0, 3072), "")
            }
        }
        val spacingRatio =
            if (model.getLineSpacingExtra() < 0.0f) -0.2f else if (model.fontModel.fontSize <= 0) 0.18f else model.getLineSpacingExtra() / DpConverter2.spToPx(
                model.fontModel.fontSize
            )
        val i = if (model.align == 1) 0 else if (model.align == 3) 2 else 1
        val list = TextStickerUtils3.parseSegments(segmentsJson)
        val bgBorderSize = arrayListOf(
            12.0f / model.fontModel.fontSize,
            6.0f / model.fontModel.fontSize
        )
        val fontItemSize =
            DpConverter2.dpToPx(5) * 720 / model.baseStickerModel.containerWidth
        val backgroundAlpha = StickerModelUtilsKt.getHighlightAlpha(model.baseStickerModel)
        val lineHeightPadding = arrayListOf(0.0f, 0.0f)
        val defaultRichText = NleRichText(
            "", null, null, 48.0f,
            false, 0.0f, null, null,
            lineHeightPadding, 0.2f, null, null
        )
        val fontDataPadding = arrayListOf(
            0.0f, 0.0f, 0.0f, 1.0f
        )
        val fontDataMargin = arrayListOf(
            0.0f, 0.0f
        )
        val padding = arrayListOf(
            -1.0f, -1.0f
        )
        val canvasPadding = arrayListOf(
            0.0f, 0.0f, 1.0f, 1.0f
        )
        val secondCanvasPadding = arrayListOf(
            0.0f, 0.0f, 1.0f, 1.0f
        )
        val colorGradients = arrayListOf(
            0.0f, 0.0f, 1.0f, 1.0f
        )
        val textGradientInfo = arrayListOf(
            0.5f, 0.7f, 1.0f, 0.8f
        )
        val content = NLETextRichContent(
            2, "", defaultRichText, 0, i, false, fontDataPadding, true, fontItemSize, true, true, bgBorderSize,
            fontDataMargin, 0.0f, 0, 0.04f, 0.15f, spacingRatio, 0.0f, 0.0f, -1.0f, padding, 1, 254, list, false,
            "...", "", false, false, canvasPadding, secondCanvasPadding, colorGradients, false, backgroundAlpha,
            textGradientInfo, true, false
        )

        val pair = Pair(model.fontModel.fontResId, model.fontModel.localPath)
        val scaledFontSize = scaleRatio * FontSizeConverter.fontSizeToPt(model.fontModel.fontSize)
        val richText = NleRichText(
            displayText, pair, null, scaledFontSize,
            false, 0.0f, null, null,
            arrayListOf(0.0f, 0.0f), 0.2f, null, null
        )
        content.setRichTextData(richText)

        if (model.autoAdaptCanvas && model.canvasWHFixed != null) {
            content.setAutoAdaptCanvasEnabled(true)
            content.setAutoAdaptDpiEnabled(model.autoAdaptDpi)
            content.setCanvasWHFixed(model.canvasWHFixed ?: error("Required value was null."))
            content.setFixFontSize(model.fixedFontSize)
            content.setCanvasWHCustomized(
                listOf(
                    -1.0f, -1.0f
                )
            )
        }

        content.updateColor(model.mode, model.getColor())
        applyTextStyle(model.textStyle, content, model.getColor())
        val fontModel = model.fontModel
        if (fontModel.fontSize > 0) {
            val fileName = fontModel.fileName
            if (fileName == "RockSalt-Regular.ttf") {
                content.setCanvasWHCustomized(
                    arrayListOf(
                        ListProtector.get(content.getCanvasWHCustomized(), 0) as Float,
                        0.8f
                    )
                )

                content.setLineSpacing(1.5f)
            } else if (fileName == "LuckiestGuy-Regular v2.ttf") {
                content.setLineSpacing(-0.1f)
            } else if (fileName == "PermanentMarker-Regular.ttf") {

                content.setCanvasWHCustomized(
                    arrayListOf(
                        ListProtector.get(content.getCanvasWHCustomized(), 0) as Float,
                        0.8f
                    )
                )

                content.setLineSpacing(0.6f)
            }
        }

        content.setRichText(content.getRichTextData().toLabelStr())
        return content.toJsonStr()
    }

    fun buildMotionAnim(model: TextMotionModel, stickerData: TextStickerData2): NLEStyStickerAnim? {
        val maxDurationMs = TimeUtils2.toMillis(stickerData.getDurationMs())
        val segments = stickerData.getWords()
        if (model.motionEnabled != 1) {
            return null
        }
        if (model.motionPath.isBlank()) {
            return null
        }
        val duration = min(maxDurationMs, model.motionDuration.toLong()).toInt()
        val motionId = CaptionPairParser.buildId(model.motionResId, "text_motion")
        val resourceNode = NLEResourceNode()
        resourceNode.LJIIIZ(motionId)
        resourceNode.LJIIIIZZ(model.motionPath)
        resourceNode.LJIIL(ResourceType3.ANIMATION_TEXT)
        resourceNode.setExtra("biz_res_id", motionId)

        if (!CaptionAnimationChecker.isCaptionAnimation(model)) {
            when (model.motionType) {
                0 -> {
                    val stickerAnim = NLEStyStickerAnim()
                    stickerAnim.LJI(resourceNode)
                    stickerAnim.LJII(duration)
                    stickerAnim.LJIIIIZZ(false)
                    return stickerAnim
                }

                1 -> {
                    val stickerAnim = NLEStyStickerAnim()
                    stickerAnim.LJI(resourceNode)
                    stickerAnim.LJII(duration)
                    stickerAnim.LJIIIIZZ(true)
                    return stickerAnim
                }

                2 -> {
                    val stickerAnim = NLEStyStickerAnim()
                    NLEEditorJniJNI.NLEStyStickerAnim_setOutAnim(
                        stickerAnim.LIZ,
                        stickerAnim,
                        NLEResourceNode.LIZ(resourceNode),
                        resourceNode,
                    )
                    NLEEditorJniJNI.NLEStyStickerAnim_setOutDuration(stickerAnim.LIZ, stickerAnim, duration)
                    stickerAnim.LJIIIIZZ(false)
                    return stickerAnim
                }

                else -> return null
            }
        } else {
            val stickerAnim = NLEStyStickerAnim()
            stickerAnim.LJI(resourceNode)
            stickerAnim.LJIIIIZZ(false)
            stickerAnim.LJII(duration)
            if (segments.isEmpty()) {
                return stickerAnim
            }
            val logger: TextStickerLogger2 = TextStickerTraceLogger(stickerData)
            if (stickerData.getWords().isEmpty() && stickerData.getCaptionWords().isEmpty()) {
                return stickerAnim
            }
            logger.log(AFwS182S0000000_8.`get$arr$`(493))
            val segments2: List<TextSegment3> = if (!stickerData.getCaptionWords().isEmpty()) {
                val segmentList = ArrayList<TextSegment3>()
                for (word in stickerData.getCaptionWords()) {
                    val segment = TextSegment3()
                    segment.text = word.getText()
                    segment.startTime = word.getStartTime().toInt()
                    segment.endTime = word.getEndTime().toInt()
                    word.isKey()
                    segmentList.add(segment)
                }
                logger.log(AwS535S0100000_8(segmentList, 1270))
                segmentList
            } else {
                CaptionSegmenter(stickerData, false).split().also {
                    logger.log(AwS535S0100000_8(it, 1271))
                }
            }
            val texts = VecString()
            val startTimes = VecInt()
            val endTimes = VecInt()
            val list = ArrayList<Word>()
            for (segment in segments2) {
                texts.LIZJ(segment.text)
                startTimes.LIZJ(segment.startTime)
                endTimes.LIZJ(segment.endTime)
                list.add(
                    Word(
                        segment.endTime.toLong(),
                        segment.startTime.toLong(),
                        segment.text,
                        "",
                        false,
                        false,
                    ),
                )
            }
            stickerData.setFinalWords(list)
            val recognizedWord = NLEStyRecognizedWord()
            NLEEditorJniJNI.NLEStyRecognizedWord_setText(
                recognizedWord.LIZ,
                recognizedWord,
                VecString.LJ(texts),
                texts,
            )
            NLEEditorJniJNI.NLEStyRecognizedWord_setStartTime(
                recognizedWord.LIZ,
                recognizedWord,
                startTimes.LL,
                startTimes,
            )
            NLEEditorJniJNI.NLEStyRecognizedWord_setEndTime(
                recognizedWord.LIZ,
                recognizedWord,
                endTimes.LL,
                endTimes,
            )
            NLEEditorJniJNI.NLEStyStickerAnim_setRecognizedWord(
                stickerAnim.LIZ,
                stickerAnim,
                recognizedWord.LIZ,
                recognizedWord,
            )
            stickerAnim.setExtra(
                "[only for test]final_words",
                "\n" + SubtitleTextFormatter.format(segments2),
            )
            stickerAnim.setExtra(
                "[only for test]slotStartTime",
                stickerData.getSlotStartTime().toString(),
            )
            stickerAnim.setExtra(
                "[only for test]slotMaxDuration",
                stickerData.getDurationMs().toString(),
            )
            stickerAnim.setExtra(
                "[only for test]autoWrapLine",
                stickerData.isAutoWrapLine().toString(),
            )
            stickerAnim.LJIIIIZZ(true)
            stickerAnim.LJII(TimeUtils2.toMillis(stickerData.getDurationMs()).toInt())
            return stickerAnim
        }
    }

    fun toColorList(color: List<Float>?, alpha: Float?): List<Float>? {
        if (color == null || color.isEmpty()) {
            return null
        }
        val size = color.size
        if (size != 3) {
            return if (size != 4) {
                null
            } else {
                color
            }
        }
        return color + (alpha ?: 1.0f)
    }

    fun getStyleIdFromJson(json: String, key: String): String {
        if (json.isBlank()) {
            return ""
        }
        return kotlin.runCatching {
            val element = JsonParser().parse(json)
            if (element is JsonObject) {
                val styles = element.asJsonObject.getAsJsonArray("styles")
                if (styles != null) {
                    var index = 0
                    val size = styles.size()
                    while (index < size) {
                        val jsonElement = styles.get(index)
                        if (jsonElement != null && jsonElement is JsonObject) {

                            val style = jsonElement.asJsonObject.getAsJsonObject(key)

                            if (style != null) {
                                val id = (style.get("id") as? JsonPrimitive)?.asString ?: ""

                                if (!id.isBlank()) {
                                    return id
                                }
                            }
                        }
                        index++
                    }
                }
            }
            ""
        }.getOrDefault("")
    }

    fun calcFontSize(scale: Float, containerWidth: Float): Int {
        if (scale <= 0f || containerWidth <= 0f) {
            return 28
        }
        val scaleRatio = (720f / containerWidth) * 0.24f
        if (scaleRatio <= 0.0f) {
            return 28
        }
        val fontSize = FontSizeConverter.ptToFontSize(scale / scaleRatio)
        if (fontSize < 1) {
            return 1
        }
        return fontSize
    }

    fun applyCaptionCase(model: TextStickerModel, resetWhenChanged: Boolean) {
        val isCaptionTemplateChanged = isCaptionTemplateChanged(model)
        if (!isCaptionTemplateChanged) {
            val captionTemplateModel = model.captionTemplateModel
            val templateData = model.captionTemplateModel.templateData
            captionTemplateModel.forceUppercase = templateData?.forceUppercase ?: false

            val captionTemplateModel2 = model.captionTemplateModel
            val templateData2 = model.captionTemplateModel.templateData
            captionTemplateModel2.forceLowercase = templateData2?.forceLowercase ?: false
        } else if (resetWhenChanged) {
            model.captionTemplateModel.forceUppercase = false
            model.captionTemplateModel.forceLowercase = false
        }
    }

    fun findTrackForSlot(
        model: NLEModel,
        slot: NLETrackSlot,
        ignoreSubtitleLayer: Boolean,
    ): NLETrack? {
        val textTracks = getTextTracks(model)
        val list = ArrayList(textTracks)
        if (list.size > 1) {
            list.sortWith(AComparatorS21S0000000_5(23))
        }
        var track: NLETrack? = null
        if (!ignoreSubtitleLayer) {
            val bottomTrack = list.firstOrNull { it.getLayer() == 0 }
            // The bottom layer is kept for subtitles unless the slot is a subtitle itself.
            if (bottomTrack != null && bottomTrack.LJIILLIIL().any { isSubtitleSlot(it) } && !isSubtitleSlot(slot)) {
                list.remove(list.firstOrNull { it.getLayer() == 0 })
            }
        }
        loop@ for (candidate in list) {
            val slots = ArrayList<NLETrackSlot>()
            slots.addAll(candidate.LJIILLIIL())
            if (slots.size > 1) {
                slots.sortWith(AComparatorS21S0000000_5(24))
            }
            var layer: Int? = null
            if (slots.isNotEmpty()) {
                val size = slots.size
                var index = 0
                while (true) {
                    if (index >= size) {
                        continue@loop
                    }
                    val node = ListProtector.get(slots, index) as NLETimeSpaceNode
                    if (slots.size == 1 && (node.getEndTime() <= slot.getStartTime() || node.getStartTime() >= slot.getEndTime())) {
                        layer = candidate.getLayer()
                        break
                    }
                    if (index == 0 && node.getStartTime() >= slot.getEndTime()) {
                        layer = candidate.getLayer()
                        break
                    }
                    if (index == slots.size - 1) {
                        if (node.getEndTime() <= slot.getStartTime()) {
                            layer = candidate.getLayer()
                            break
                        }
                    } else {
                        val nextNode = ListProtector.get(slots, index + 1) as NLETimeSpaceNode
                        if (node.getEndTime() <= slot.getStartTime() && slot.getEndTime() <= nextNode.getStartTime()) {
                            layer = candidate.getLayer()
                            break
                        }
                    }
                    index++
                }
            } else {
                layer = candidate.getLayer()
            }
            if (layer != null) {
                track = getTextTracks(model).firstOrNull { it.getLayer() == layer }
                return track
            }
            break
        }
        return track
    }

    suspend fun fillFontInfo(
        restoredTextState: RestoredTextState,
        trackContext: NleTrackContext,
    ): FontRestoreResult {
        var normalizedId = trackContext.normalizeResourceId(restoredTextState.fontId)
        val effect = trackContext.fetchEffect(restoredTextState.fontId)
        if (effect == null) {
            val fontSize = restoredTextState.fontSize
            val fontPath = restoredTextState.fontPath
            val fileName = fontPath.substringAfterLast('/', fontPath)

            val model = TextFontModel(
                "", normalizedId, "", "trending", "", "", fontSize, 2,
                if (!fileName.isBlank()) fileName else "",
                restoredTextState.fontPath, true, false, false, -1
            )

            return FontRestoreResult(model, false)
        }
        val fileName = kotlin.runCatching {
            GsonHelper2.fromJson(effect.extra, JsonElement::class.java)?.asJsonObject?.get("fileName")?.asString
                ?: ""
        }.getOrDefault("")
        val fontInfo =
            trackContext.resolveFont(effect, effect.panel ?: "", fileName)
        val effectId = effect.effectId
        if (effectId != null && !effectId.isBlank()) {
            normalizedId = trackContext.normalizeResourceId(effectId)
        }

        val enableMask = kotlin.runCatching {
            GsonHelper2.fromJson(effect.extra, JsonElement::class.java)
                ?.asJsonObject
                ?.get("enableMaskBlurColor")?.asInt == 1
        }.getOrDefault(false)

        val model = TextFontModel(
            effect.resourceId,
            normalizedId,
            effect.panel ?: "",
            "trending",
            fontInfo?.title ?: "",
            fontInfo?.iconUrl ?: "",
            restoredTextState.fontSize,
            2,
            fontInfo?.fileName ?: fileName,
            fontInfo?.localPath ?: effect.path ?: restoredTextState.fontPath,
            fontInfo?.isDefault ?: false,
            fontInfo?.isBold ?: false,
            fontInfo?.isItalic ?: false,
            -1,
        )
        return FontRestoreResult(model, enableMask)
    }

    fun parseRichTextStyle(
        sticker: NLESegmentTextSticker,
        trackContext: NleTrackContext,
        json: String
    ): RichTextSnapshot? {
        if (json.isBlank()) {
            return null
        }

        val richText = json.trim().toString()

        if (!richText.startsWith("{")) {
            return null
        }

        val node = runCatching {
            GsonHelper2.fromJson(
                richText, NewTextTemplateRichText::class.java
            )
        }.getOrNull()
            ?: return null
        val style = node.styles?.firstOrNull()
        if (node.text == null && style == null) {
            return null
        }
        val text = node.text.orEmpty()
        val fontId = style?.font?.id.orEmpty()
        val fontPath =
            style?.font?.path.orEmpty().ifBlank {
                resolveResourcePath(
                    sticker,
                    trackContext,
                    style?.font?.id.orEmpty()
                )
            }
        val styleId =
            style?.effectStyle?.id.orEmpty()
        val stylePath =
            style?.effectStyle?.path.orEmpty().ifBlank {
                resolveResourcePath(
                    sticker,
                    trackContext,
                    style?.effectStyle?.id.orEmpty()
                )
            }
        val size = style?.size ?: 0f
        val fillColors = toColorList(
            color = style?.fill?.content?.solid?.color,
            alpha = style?.fill?.content?.solid?.alpha
        )
        val strokeColors = toColorList(
            color = style?.strokes?.firstOrNull()?.content?.solid?.color,
            alpha = style?.strokes?.firstOrNull()?.content?.solid?.alpha
        )
        val strokeSize =
            style?.strokes?.firstOrNull()?.width ?: 0f
        val shadowColors = toColorList(
            color = style?.shadows?.firstOrNull()?.content?.solid?.color,
            alpha = style?.shadows?.firstOrNull()?.content?.solid?.alpha
        )
        val shadowSmooth = style?.shadows?.firstOrNull()?.feather ?: 0.2f
        val backgroundColors = toColorList(
            color = style?.background?.solidColor ?: style?.background?.color,
            alpha = style?.background?.alpha,
        )
        return RichTextSnapshot(
            text = text,
            fontId = fontId,
            fontPath = fontPath,
            effectStyleId = styleId,
            effectStylePath = stylePath,
            size = size,
            fillColors = fillColors,
            strokeColors = strokeColors,
            strokeSize = strokeSize,
            shadowColors = shadowColors,
            shadowSmooth = shadowSmooth,
            backgroundColors = backgroundColors,
        )
    }

    fun resolveResourcePath(
        sticker: NLESegmentTextSticker, trackContext: NleTrackContext,
        resourceId: String
    ): String {
        if (resourceId.isBlank()) {
            return ""
        }

        val normalizedId = trackContext.normalizeResourceId(resourceId)

        for (node in sticker.LJIIL()) {
            if (trackContext.normalizeResourceId(node.LIZLLL()) == normalizedId) {
                return node.LIZJ()
            }
        }
        return ""
    }

    fun calcCanvasWidth(
        content: NLETextRichContent,
        size: Size,
        trackContext: NleTrackContext
    ): Float {
        val fixedCanvasWidth = content.getCanvasWHFixed().getOrNull(0) ?: -1.0f
        val canvasWidth =
            if (fixedCanvasWidth > 0.0f) fixedCanvasWidth
            else -1.0f

        return if (trackContext.isCanvasAutoAdaptSupported() && content.getAutoAdaptCanvasEnabled() && canvasWidth > 0.0f) {
            canvasWidth
        } else {
            size.width.toFloat()
        }
    }

    fun getFloatOrDefault(defaultValue: Float, index: Int, list: List<*>): Float {
        val value = list.getOrNull(index)
        return if (value is Number) value.toFloat() else defaultValue
    }

    fun applyTextStyle(model: TextStyleModel?, content: NLETextRichContent, textColor: Int) {
        if (model == null) return

        val richTextData = content.getRichTextData()

        val colorArgb = NLEStyText().LIZ().toInt()
        content.setCanvasColor(ColorUtils3.toRgbaList(colorArgb))
        richTextData.setShadowColor(null)
        richTextData.setTextColor(ColorUtils3.toRgbaList(textColor))
        richTextData.setOutlineColor(null)

        if (model.isEffectStyle) {
            richTextData.setEffectStyle(Pair(model.styleResId, model.path))
        } else {
            model.background?.let { bg ->
                val parsedColor = runCatching {
                    Color.parseColor(bg.color)
                }.getOrNull() ?: Color.TRANSPARENT

                content.setCanvas(true)
                content.setCanvasColor(ColorUtils3.toRgbaList(parsedColor))
            }

            model.shadow?.let { shadow ->
                val parsedColor = runCatching {
                    Color.parseColor(shadow.color)
                }.getOrNull() ?: Color.TRANSPARENT
                richTextData.setShadowColor(ColorUtils3.toRgbaList(parsedColor))
                richTextData.setShadowSmooth(shadow.smooth)
                richTextData.setShadowOffset(
                    arrayListOf(shadow.offsetX, -shadow.offsetY)
                )
            }

            model.stroke?.let { stroke ->
                val parsedColor = runCatching {
                    Color.parseColor(stroke.color)
                }.getOrNull() ?: Color.TRANSPARENT
                richTextData.setOutlineColor(ColorUtils3.toRgbaList(parsedColor))
                richTextData.setOutlineWidth(stroke.width)
            }
        }
    }

    suspend fun collectTextSegments(
        size: Size,
        tracks: VecNLETrackSPtr,
        resolver: TextFontResolver,
    ): List<TextStickerModel> {
        val trackSegments = ArrayList<TextStickerModel>()

        val textTracks = tracks
            .filter { track ->
                val slot = track.LJIILLIIL().getOrNull(0)
                NLESegmentTextSticker.LJIIIIZZ(slot?.LJIJJLI()) != null
            }

        for (track in textTracks) {
            for (slot in track.LJIILLIIL()) {
                val sticker = NLESegmentTextSticker.LJIIIIZZ(slot.LJIJJLI())
                    ?: throw IllegalArgumentException("text segment is null")
                trackSegments.add(buildTextStickerModel(slot, sticker, size, resolver))
            }
        }

        return trackSegments
    }

    suspend fun buildTextMotionModel(
        sticker: NLESegmentTextSticker,
        words: List<Word>,
        trackContext: NleTrackContext,
    ): TextMotionModel {
        val animId = sticker.LJFF()?.LIZ()?.LIZLLL()
        val outAnimId = sticker.LJFF()?.LIZLLL()?.LIZLLL()
        if (animId.isNullOrEmpty() && outAnimId.isNullOrEmpty()) {
            return TextMotionModel("", 0.0f, 0, "", "", "", 3, false, true, false)
        }
        var resourceId = animId
        if (resourceId.isNullOrEmpty()) {
            resourceId = outAnimId
        }
        val effect = trackContext.fetchEffect(resourceId ?: "")
            ?: return TextMotionModel("", 0.0f, 0, "", "", "", 3, false, true, false)
        val data = runCatching {
            GsonHelper2.fromJson(effect.extra, TextMotionData::class.java)
        }.getOrNull()
            ?: return TextMotionModel("", 0.0f, 0, "", "", "", 3, false, true, false)
        val source = if (data.motionType == 3 && !words.isEmpty()) "caption_animation" else "trending"
        val motionPath = effect.path ?: ""
        val motionDuration = data.motionDuration
        val factor = 1000f
        val autoWrapLine = data.autoWrapLine
        val motionType = data.motionType
        return TextMotionModel(
            motionPath, motionDuration * factor * factor, motionType, effect.resourceId, source,
            effect.effectId ?: "", 1, true, false, autoWrapLine
        )
    }

    suspend fun buildTextStickerModel(
        slot: NLETrackSlot,
        sticker: NLESegmentTextSticker,
        size: Size,
        trackContext: NleTrackContext,
    ): TextStickerModel {
        val text = sticker.LJIIIZ() ?: ""
        val state = RestoredTextState(text, sticker.LJIIIZ() ?: "")
        restoreTextContent(state, sticker, size, trackContext)

        val recognizedWord = sticker.LJFF()?.LJFF()
        var words: List<Word>? = null
        if (recognizedWord != null) {
            val wordList = ArrayList<Word>()
            val texts = recognizedWord.LIZJ()
            val startTimes = recognizedWord.LIZIZ()
            val endTimes = recognizedWord.LIZ()
            texts.forEachIndexed { index, wordText ->
                val startTime: Long = startTimes.getOrNull(index)?.toLong() ?: 0L
                val endTime = endTimes.getOrNull(index) ?: 0
                wordList.add(Word(endTime.toLong(), startTime, wordText, "", false, false))
            }
            words = wordList
        }
        val stickerWords: List<Word> = words ?: emptyList()

        val motionModel = buildTextMotionModel(sticker, stickerWords, trackContext)
        val fontResult = fillFontInfo(state, trackContext)

        val mode = if (fontResult.enableMaskBlurColor) 5 else state.mode
        val flipped = sticker.LJIIJ()
        // Slot times are divided as whole numbers before conversion.
        val startTime = (slot.getStartTime() / 1000L).toFloat()
        val endTime = (slot.getEndTime() / 1000L).toFloat()
        val uuid = slot.getUUID()
        val stickerId = try {
            CastIntegerProtector.parseInt(uuid.substring(uuid.length - 8))
        } catch (e: NumberFormatException) {
            throw e
        }
        val scale = if (slot.getScale() == 0.0f) 1.0f else slot.getScale()
        val rotation = slot.getRotation()
        val baseStickerModel = BaseStickerModel(
            id = stickerId,
            layer = slot.getLayer(),
            type = StickerType.TEXT,
            x = size.width / 2.0f,
            y = size.height / 2.0f,
            containerWidth = size.width,
            containerHeight = size.height,
            canvasWidth = size.width,
            canvasHeight = size.height,
            offsetX = slot.getTransformX() * size.width / 2f,
            offsetY = -slot.getTransformY() * size.height / 2f,
            scale = scale,
            rotation = if (flipped) -rotation else rotation,
            startTime = startTime,
            endTime = endTime,
            uiStartTime = startTime,
            uiEndTime = endTime,
            visible = slot.getEnable(),
            alpha = sticker.LJ(),
        )

        val defaultMotionModel = TextMotionModel("", 0.0f, 0, "", "", "", 3, false, true, false)
        val defaultFontModel = TextFontModel("", "", "", "trending", "", "", 28, 2, "", "", true, false, false, -1)
        val customCaptionData = CustomCaptionTemplateData(false, -1, 4, defaultMotionModel, defaultFontModel, null)
        val captionTemplateModel = CaptionTemplateModel(false, null, customCaptionData, false, false, false)
        val eventTrackingModel = TextEventTrackingModel(null, null, null, null, null, null, null, null, null)
        val compatModel = TextStickerCompatModel(true)

        return TextStickerModel(
            baseStickerModel = baseStickerModel,
            uuid = slot.getUUID(),
            textStr = state.text,
            textStrWithLineBreak = if (state.textWithLineBreak.isBlank()) state.text else state.textWithLineBreak,
            mode = mode,
            color = state.color,
            align = state.align,
            lineSpacingExtra = state.lineSpacing,
            fontModel = fontResult.fontModel,
            enabled = slot.getEnable(),
            visible = slot.getEnable(),
            words = stickerWords,
            editState = StickerEditState.EDIT,
            textMotionModel = motionModel,
            captionTemplateModel = captionTemplateModel,
            textStyle = state.textStyle,
            textEventTrackingModel = eventTrackingModel,
            restored = true,
            flipped = flipped,
            canvasWHFixed = state.canvasWHFixed,
            autoAdaptCanvas = state.autoAdaptCanvas,
            autoAdaptDpi = state.autoAdaptDpi,
            fixedFontSize = state.fixFontSize,
            compatModel = compatModel,
        )
    }

    suspend fun restoreTextContent(
        state: RestoredTextState,
        sticker: NLESegmentTextSticker,
        size: Size,
        trackContext: NleTrackContext,
    ) {
        val json = sticker.LJIIJJI() ?: return
        if (json.isBlank()) {
            return
        }
        val content = TextStickerUtils3.fromJson(json)
        val hasLineSpacing = json.contains("\"lineSpacing\"")
        if (json.contains("\"typeSettingAlign\"")) {
            val typeSettingAlign = content.getTypeSettingAlign()
            state.align = if (typeSettingAlign == 0) 1 else if (typeSettingAlign == 2) 3 else 2
        }
        val name = sticker.LJIIIZ() ?: ""
        val snapshot = parseRichTextStyle(sticker, trackContext, content.getRichText())
        if (snapshot != null) {
            applyRichTextSnapshot(state, content, snapshot, name, size, trackContext)
        }
        val richTextData = content.getRichTextData()
        if (snapshot == null && (!richTextData.getTextStr().isBlank() || richTextData.getFont() != null
                    || richTextData.getSizePt() > 0.0f || richTextData.getTextColor() != null
                    || richTextData.getOutlineColor() != null || richTextData.getShadowColor() != null
                    || richTextData.getEffectStyle() != null)
        ) {
            applyRichTextData(state, content, name, size, trackContext)
        }

        val textData = content.getRichTextData()
        if (content.getCanvas() && content.getCanvasColor().size == 4
            && (ListProtector.get(content.getCanvasColor(), 3) as Number).toFloat() > 0.0f
        ) {
            state.mode = if (!((ListProtector.get(content.getCanvasColor(), 3) as Number).toFloat() < 1.0f)) 2 else 3
            state.color = trackContext.mapColor(toArgbColor(content.getCanvasColor()))
        } else if (textData.getOutlineColor() != null) {
            state.mode = 4
            state.color = trackContext.mapColor(toArgbColor(textData.getOutlineColor()))
        } else if (textData.getShadowColor() != null) {
            state.mode = 5
            state.color = trackContext.mapColor(toArgbColor(textData.getShadowColor()))
        } else if (textData.getTextColor() != null) {
            state.mode = 1
            state.color = trackContext.mapColor(toArgbColor(textData.getTextColor()))
        }
        if (content.getAutoAdaptCanvasEnabled()) {
            state.autoAdaptCanvas = true
        }
        if (content.getCanvasWHFixed().size >= 2) {
            val canvasWHFixed = content.getCanvasWHFixed()
            if (canvasWHFixed.any { it > 0.0f }) {
                state.autoAdaptCanvas = content.getAutoAdaptCanvasEnabled()
                state.canvasWHFixed = content.getCanvasWHFixed()
            }
        }
        state.autoAdaptDpi = content.getAutoAdaptDpiEnabled()
        state.fixFontSize = content.getFixFontSize()
        if (hasLineSpacing) {
            var lineSpacing = content.getLineSpacing()
            val fontSize = state.fontSize
            if (lineSpacing <= -0.19f) {
                lineSpacing = -1.0f
            } else if (fontSize > 0) {
                val scaledDensity = Resources.getSystem().displayMetrics.scaledDensity
                if (!(scaledDensity <= 0.0f)) {
                    lineSpacing = lineSpacing * fontSize * scaledDensity
                }
            }
            state.lineSpacing = lineSpacing
        }
    }

    suspend fun applyRichTextData(
        state: RestoredTextState,
        content: NLETextRichContent,
        name: String,
        size: Size,
        trackContext: NleTrackContext,
    ) {
        val richTextData = content.getRichTextData()
        if (!name.isBlank()) {
            state.text = name
            state.textWithLineBreak = name
        }
        val font = richTextData.getFont()
        if (font != null) {
            val first = font.first
            if (first != null && !first.isBlank()) {
                state.fontId = first
            }
        }
        val font2 = richTextData.getFont()
        if (font2 != null) {
            val second = font2.second
            if (second != null && !second.isBlank()) {
                state.fontPath = second
            }
        }
        val sizePt = richTextData.getSizePt()
        if (sizePt > 0.0f) {
            state.fontSize = calcFontSize(sizePt, calcCanvasWidth(content, size, trackContext))
        }
        val effectStyle = richTextData.getEffectStyle()
        if (effectStyle == null || (effectStyle.first.isBlank() && effectStyle.second.isBlank())) {
            return
        }
        val parsed = CaptionPairParser.parseId(effectStyle.first)
        val effect = trackContext.fetchEffect(effectStyle.first)
        val stylePanel = effect?.panel ?: parsed?.first ?: ""
        val styleId = effect?.effectId ?: parsed?.second ?: effectStyle.first
        val styleResId = effect?.resourceId ?: CaptionPairParser.extractResourceId(effectStyle.first) ?: ""
        val textStyle = state.textStyle
        state.textStyle = if (textStyle != null) {
            textStyle.copy(
                stylePanel = stylePanel,
                styleResId = styleResId,
                styleId = styleId,
                isEffectStyle = true,
                path = effectStyle.second,
            )
        } else {
            TextStyleModel(stylePanel, styleResId, "", styleId, "#FFFFFFFF", null, null, null, true, effectStyle.second, "")
        }
    }

    suspend fun applyRichTextSnapshot(
        state: RestoredTextState,
        content: NLETextRichContent,
        snapshot: RichTextSnapshot,
        name: String,
        size: Size,
        trackContext: NleTrackContext,
    ) {
        var text = name
        if (name.isBlank()) {
            text = snapshot.text
        }
        if (!text.isBlank()) {
            state.text = text
            state.textWithLineBreak = text
        }
        val fontId = snapshot.fontId
        if (!fontId.isBlank()) {
            state.fontId = fontId
        }
        val fontPath = snapshot.fontPath
        if (!fontPath.isBlank()) {
            state.fontPath = fontPath
        }
        val sizePt = snapshot.size
        if (sizePt > 0.0f) {
            state.fontSize = calcFontSize(sizePt, calcCanvasWidth(content, size, trackContext))
        }
        var effectStyleId = snapshot.effectStyleId
        if (effectStyleId.isBlank()) {
            effectStyleId = ""
        }
        if (!effectStyleId.isBlank() || !snapshot.effectStylePath.isBlank()) {
            val parsed = CaptionPairParser.parseId(effectStyleId)
            val effect = trackContext.fetchEffect(effectStyleId)
            val stylePanel = effect?.panel ?: parsed?.first ?: ""
            val styleId = effect?.effectId ?: parsed?.second ?: effectStyleId
            val styleResId = effect?.resourceId ?: CaptionPairParser.extractResourceId(effectStyleId) ?: ""
            val textStyle = state.textStyle
            state.textStyle = if (textStyle != null) {
                textStyle.copy(
                    stylePanel = stylePanel,
                    styleResId = styleResId,
                    styleId = styleId,
                    isEffectStyle = true,
                    path = snapshot.effectStylePath,
                )
            } else {
                TextStyleModel(stylePanel, styleResId, "", styleId, "#FFFFFFFF", null, null, null, true, snapshot.effectStylePath, "")
            }
        }
        val backgroundColors = snapshot.backgroundColors
        if (backgroundColors != null) {
            state.mode = 2
            state.color = trackContext.mapColor(toArgbColor(backgroundColors))
        } else {
            val strokeColors = snapshot.strokeColors
            if (strokeColors != null) {
                state.mode = 4
                state.color = trackContext.mapColor(toArgbColor(strokeColors))
            } else {
                val shadowColors = snapshot.shadowColors
                if (shadowColors != null) {
                    state.mode = 5
                    state.color = trackContext.mapColor(toArgbColor(shadowColors))
                } else {
                    val fillColors = snapshot.fillColors
                    if (fillColors != null) {
                        state.mode = 1
                        state.color = trackContext.mapColor(toArgbColor(fillColors))
                    }
                }
            }
        }
    }
}
