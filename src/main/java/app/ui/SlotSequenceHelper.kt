/*
 * Queries an NLEModel's tracks and slots for subtitle and text-sticker content, decides whether
 * slots are valid or playable, and converts slots into TextStickerData lists. Lookups walk the
 * text tracks from TimelineQueries.getTextTrackList and pick slots by their "text_slot_type"
 * extra. The validity checks first select tracks by category, then run a per-slot segment check on
 * each. getTextStickerDataList chains getSubtitleSlots, toTextStickerData and sorting, while
 * splitTextStickerWords and toCaptionUtterances further reshape such lists. No state is held
 * between calls.
 */
package app.ui

import sorting.SlotOrderComparator
import sorting.TextStickerOrderComparator
import android.content.Context
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.inlinecaption.CaptionUtterance
import com.ss.android.ugc.aweme.sticker.data.Word
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import kotlin.ranges.IntRange

/**
 * Only text tracks are examined, and the first slot failing isAudioVideoValid returns false. A
 * model with no text tracks or no slots yields true.
 */
public fun NLEModel.isAllTracksValid(): Boolean {
    for (track in tracks) {
        if (!TimelineQueries.isTextTrack(track)) continue
        for (track_slot in track.LJIILLIIL()) {
            if (!track_slot.isAudioVideoValid()) {
                return false
            }
        }
    }
    return true
}

public fun NLEModel.removeSubtitleSlots() {
    for (track in TimelineQueries.getTextTrackList(this)) {
        // The subtitle slots are collected before any LJIL call, so removal only starts once the
        // filter over the track's slots has finished.
        val subtitleSlots = track.LJIILLIIL().filter { it.isSubtitleSlot() }
        for (slot in subtitleSlots) {
            track.LJIL(slot)
        }
    }
}

/**
 * Text tracks are searched in list order and then slot order, and the first UUID match wins. The
 * result is null when nothing matches.
 */
public fun NLEModel.findSlotByUuid(uuid: String): NLETrackSlot? {
    for (track in TimelineQueries.getTextTrackList(this)) {
        for (slot in track.LJIILLIIL()) {
            if (slot.getUUID() == uuid) {
                return slot
            }
        }
    }
    return null
}

/**
 * Subtitle slots from every text track are merged and returned in a new ArrayList sorted by
 * SlotOrderComparator(25). When none match, the result is an empty list, not null.
 */
public fun NLEModel.getSubtitleSlots(): ArrayList<NLETrackSlot> {
    val allSubtitleSlots = mutableListOf<NLETrackSlot>()
    for (track in TimelineQueries.getTextTrackList(this)) {
        val filtered = mutableListOf<NLETrackSlot>()
        for (slot in track.LJIILLIIL()) {
            if (slot.isSubtitleSlot()) {
                filtered.add(slot)
            }
        }
        allSubtitleSlots.addAll(filtered)
    }
    var result = ArrayList<NLETrackSlot>()
    for (item in allSubtitleSlots.sortedWith(SlotOrderComparator(25))) {
        result.add(item)
    }
    return result
}

/**
 * Runs the same search as findSlotByUuid but returns the track that owns the matching slot. The
 * inner break stops scanning that track once its UUID has matched.
 */
public fun NLEModel.findTrackBySlotUuid(uuid: String): NLETrack? {
    for (track in TimelineQueries.getTextTrackList(this)) {
        for (slot in track.LJIILLIIL()) {
            if (slot.getUUID() == uuid) {
                val foundSlot = slot
                if (foundSlot != null) {
                    return track
                }
                break
            }
        }
    }
    return null
}

/**
 * The break after the first subtitle slot adds each text track at most once, in getTextTrackList
 * order. Tracks with no slots are skipped before the inner loop.
 */
public fun NLEModel.getTracksWithSubtitles(): ArrayList<NLETrack> {
    val tracks = ArrayList<NLETrack>()
    val textTracks = TimelineQueries.getTextTrackList(this)
    for (track in textTracks) {
        val slots = track.LJIILLIIL()
        if (slots.isEmpty()) continue
        for (slot in slots) {
            if (slot.isSubtitleSlot()) {
                tracks.add(track)
                break
            }
        }
    }
    return tracks
}

/**
 * Selects video, origin-audio, "ORIGIN_VOICE_CONVERSION" audio, text, editor-music and sticker
 * tracks. It returns true at the first of their slots that passes hasVisibleContent, and false if
 * none do.
 */
public fun NLEModel.hasPlayableTrack(): Boolean {
    val tracks = this.tracks
    val videoOrAudioTracks = mutableListOf<NLETrack>()
    for (track in tracks) {
        if (track.LJIJ() == TrackType.VIDEO
            || TimelineQueries.isOriginAudioTrack(track)
            || track.getExtra("AudioTrackType") == "ORIGIN_VOICE_CONVERSION"
            || TimelineQueries.isTextTrack(track)
            || TimelineQueries.isEditorMusicTrack(track)
            || TimelineQueries.isStickerTrack(track)
        ) {
            videoOrAudioTracks.add(track)
        }
    }
    for (track in videoOrAudioTracks) {
        for (slot in track.LJIILLIIL()) {
            if (slot.hasVisibleContent()) {
                return true
            }
        }
    }
    return false
}

/**
 * Finds the static LJJIIZ(NLENode) on NLESegmentVideo by reflection and invokes it with a null
 * receiver on the slot's LJIJJLI() value. A null segment or null resource counts as true for its
 * half, so the result is false only when an existing check returns false.
 */
public fun NLETrackSlot.hasVisibleContent(): Boolean {
    val getMethod = NLESegmentVideo::class.java.getMethod(
        "LJJIIZ",
        NLENode::class.java
    )

    val videoSegment = getMethod.invoke(null, this.LJIJJLI()) as NLESegmentVideo?
    val isVideoVisible = if (videoSegment != null) videoSegment.LJJIJIIJIL() else true

    val audioSegment = getMethod.invoke(null, this.LJIJJLI()) as NLESegmentAudio?
    val isAudioVisible = if (audioSegment != null) {
        val audioResource = audioSegment.LJFF()
        if (audioResource != null) audioResource.LJIILLIIL() else true
    } else {
        true
    }

    return isVideoVisible && isAudioVisible
}

public fun NLETrackSlot.isSubtitleSlot(): Boolean {
    return this.getExtra("text_slot_type") == "SUBTITLE"
}

/**
 * Uses ==, so a null value matches a tag whose value is null. An empty Collection returns false
 * without creating an iterator.
 */
public fun containsValue(value: String?, tags: Iterable<CaptionTag>): Boolean {
    if (tags is Collection<*> && tags.isEmpty()) return false
    val iterator = tags.iterator()
    while (iterator.hasNext()) {
        if (iterator.next().value == value) return true
    }
    return false
}

/**
 * Uses the same reflective segment checks as hasVisibleContent, plus the segment volume.
 */
public fun NLETrackSlot.isAudioVideoValid(): Boolean {
    val method = NLESegmentVideo::class.java.getMethod("LJJIIZ", NLENode::class.java)

    val videoSegment = method.invoke(null, LJIJJLI())
    val hasValidVideo = videoSegment?.let { (it as NLESegmentVideo).LJJIJIIJIL() } ?: true

    val audioSegment = NLESegmentVideo::class.java.getMethod("LJJIIZ", NLENode::class.java)
        .invoke(null, LJIJJLI()) as NLESegmentAudio?

    val hasValidAudio = audioSegment?.let { seg ->
        val audioRes = seg.LJFF()
        audioRes?.let { (it as NLEResourceAV).LJIILLIIL() } ?: true
    } ?: true

    val node = LJIJJLI()
    // A null node leaves volume null, and null != 0f, so a missing node is not treated as muted.
    // For example, volume 0f makes the result true whatever the checks say.
    val volume = node?.let { TimelineQueries.getSegmentVolume(it) }

    val hasAudio = hasValidAudio
    val hasVideo = hasValidVideo
    // True when the slot is muted or its audio or video is not valid
    return if (volume != 0f && hasAudio && hasVideo) {
        false
    } else {
        true
    }
}

/**
 * Only the exact extra "TEXT_STICKER" matches; any other or missing value gives false.
 */
public fun NLETrackSlot.isTextStickerSlot(): Boolean {
    return this.getExtra("text_slot_type") == "TEXT_STICKER"
}

/**
 * Returns null when context is null or when the model has no subtitle slots, so callers never
 * receive an empty list.
 */
public fun getTextStickerDataList(
    context: EditorContext2?,
    editorWidth: Int?,
    editorHeight: Int?
): ArrayList<TextStickerData>? {
    if (context == null) return null
    val result = ArrayList<TextStickerData>()
    // The edit model is read only when ViewModelRegistry.isNotBlank. Otherwise useNewEngine stays
    // false, and toTextStickerData receives applyOffset = true.
    val editModel = if (ViewModelRegistry.isNotBlank) {
        EditModelHolder.getEditModelProvider().editModel
    } else {
        null
    }
    val useNewEngine = editModel?.let { PublishEditUtils2.useTextNewEngine(it) } ?: false

    val nleModel = EditorUtils.getNleModel(context)
    val slots = nleModel.getSubtitleSlots()

    for (slot in slots) {
        val textStickerData = slot.toTextStickerData(!useNewEngine)
        // Scaling needs both dimensions. For example, transformX -0.25 with the 0.5 offset gives x
        // 0.25, and with editorWidth 1080 that becomes 270.
        if (editorWidth != null && editorHeight != null) {
            textStickerData.x *= editorWidth
            textStickerData.y *= editorHeight
        }
        result.add(textStickerData)
    }

    return if (result.isNotEmpty()) {
        // A single item skips sorting. Lists of two or more are ordered by
        // TextStickerOrderComparator(24).
        if (result.size > 1) {
            result.sortWith(TextStickerOrderComparator(24))
        }
        result
    } else {
        null
    }
}

/**
 * Returns null for a null editModel, or when no element passes StickerUtils.isTextSticker.
 */
public fun getTextStickerDataFromModel(
    editModel: TextStickerEditorApi?
): ArrayList<TextStickerData>? {
    if (editModel == null) return null

    val modelList = editModel.getAllTextStickers()
    val textModels = mutableListOf<TextStickerModel>()
    for (model in modelList) {
        // Each element from getAllTextStickers must be a TextStickerModel, because the as cast
        // throws ClassCastException otherwise.
        val stickerModel = model as TextStickerModel
        if (!StickerUtils.isTextSticker(stickerModel)) continue
        textModels.add(stickerModel)
    }

    val dataList = mutableListOf<TextStickerData>()
    for (textModel in textModels) {
        dataList.add(StickerDataConverter.convert(textModel))
    }

    val result = ArrayList<TextStickerData>()
    for (data in dataList) {
        result.add(data)
    }

    return if (result.isNotEmpty()) {
        if (result.size > 1) {
            // This path sorts with TextStickerOrderComparator(25).
            result.sortWith(TextStickerOrderComparator(25))
        }
        result
    } else {
        null
    }
}

/**
 * Uses hasPlayableTrack's track selection without text and editor-music tracks, and requires every
 * selected slot to pass isAudioVideoValid. It is true when no such track or slot exists.
 */
public fun NLEModel.isAllCaptionValid(): Boolean {
    val tracks = this.tracks
    val captionTracks = mutableListOf<NLETrack>()
    for (track in tracks) {
        if (track.LJIJ() == TrackType.VIDEO
            || TimelineQueries.isOriginAudioTrack(track)
            || track.getExtra("AudioTrackType") == "ORIGIN_VOICE_CONVERSION"
            || TimelineQueries.isStickerTrack(track)
        ) {
            captionTracks.add(track)
        }
    }
    for (track in captionTracks) {
        for (slot in track.LJIILLIIL()) {
            val isValid = slot.isAudioVideoValid()
            if (!isValid) {
                return false
            }
        }
    }
    return true
}

public fun VideoPublishEditModel.needsReload(
    nleModel: NLEModel
): Boolean {
    // isAllCaptionValid decides the answer only when the edit model does not match nleModel and
    // either NleModelChecks fails or the flag is off. In every other case the result is false.
    if (!EditModelNleMatcher.matches(this, nleModel)
        && (!NleModelChecks.check(nleModel) || !EditModelFlags.isEnabled(this))
    ) {
        return nleModel.isAllCaptionValid()
    }
    return false
}

/**
 * Slot extras are parsed into a fresh TextStickerData, and color, align and bgMode go through
 * CastIntegerProtector.parseInt.
 */
public fun NLETrackSlot.toTextStickerData(
    applyOffset: Boolean
): TextStickerData {
    val jsonData = this.getExtra("text_sticker_data")
    val result = TextStickerDataParser.parseStickerData(jsonData)

    result.rotation = this.rotation
    result.scale = this.scale
    // Times are divided by 1000 and truncated, so 2,500,999 becomes 2500.
    result.startTime = (this.startTime / 1000).toInt()
    result.endTime = (this.endTime / 1000).toInt()

    val color = this.getExtra("color")
    result.color = CastIntegerProtector.parseInt(color)

    val wrapListData = this.getExtra("text_wrap_list")
    result.textWrapList = TextStickerDataParser.parseWrapList(wrapListData)

    result.fontType = this.getExtra("font_type")

    val align = this.getExtra("align")
    result.align = CastIntegerProtector.parseInt(align)

    val bgMode = this.getExtra("bg_mode")
    result.bgMode = CastIntegerProtector.parseInt(bgMode)

    result.textStr = this.getExtra("text")

    // applyOffset adds 0.5 to both transform coordinates, so transformX -0.1 becomes 0.4. Without
    // it the raw transform is kept.
    val xOffset = if (applyOffset) 0.5f else 0f
    result.x = this.transformX + xOffset
    val yOffset = if (applyOffset) 0.5f else 0f
    result.y = this.transformY + yOffset

    result.placeholderSlotId = this.getUUID()

    return result
}

/**
 * For each sticker, the first pass cuts its words into pieces, and the second pass merges each
 * piece's words up to its last tagged word into one Word placed at the end. A word counts as
 * tagged when its tag equals some CaptionTag value.
 */
public fun splitTextStickerWords(
    context: Context,
    stickerDataList: List<TextStickerData>
): ArrayList<TextStickerData> {
    val result = mutableListOf<TextStickerData>()
    for (stickerData in stickerDataList) {
        val splitDataList = mutableListOf<TextStickerData>()
        val wordsCount = stickerData.words.size
        // With no words the loop is skipped, and the sticker is kept unchanged by the empty-list
        // fallback below.
        if (1 <= wordsCount) {
            var currentIndex = 1
            var lastTextIndex = 0
            var startIndex = 0
            while (true) {
                // A segment ends at the last word or where a tagged word follows untagged text
                if (currentIndex == stickerData.words.size ||
                    (!containsValue(
                        ListProtector.get(stickerData.words, lastTextIndex).tag,
                        CaptionTag.values().toList()
                    ) && containsValue(
                        ListProtector.get(stickerData.words, currentIndex).tag,
                        CaptionTag.values().toList()
                    ))
                ) {
                    // A piece runs from its first word's start to the end of lastTextIndex, the
                    // last non-blank word seen before the cut.
                    val startTimestamp = ListProtector.get(stickerData.words, startIndex).startTime
                    val endTimestamp = ListProtector.get(stickerData.words, lastTextIndex).endTime

                    // Each piece is a clone of the source sticker with times, words, textStr and
                    // wrap list replaced and inlineTextStyles cleared.
                    val newStickerData = stickerData.clone()
                    newStickerData.startTime = startTimestamp.toInt()
                    newStickerData.endTime = endTimestamp.toInt()
                    newStickerData.uiStartTime = startTimestamp.toInt()
                    newStickerData.uiEndTime = endTimestamp.toInt()

                    // Example: words [a, b, C, d] with only C tagged cut at index 2, giving [a,
                    // b], and again at index 4, giving [C, d].
                    val wordRange = startIndex until currentIndex
                    newStickerData.words = newStickerData.words.slice(wordRange)
                    newStickerData.textStr = newStickerData.words.joinToString(
                        separator = "",
                        transform = { it.text }
                    )
                    newStickerData.textWrapList = listOf(
                        newStickerData.buildWrapText(context).toWrap()
                    )
                    newStickerData.inlineTextStyles = kotlin.collections.emptyList()

                    splitDataList.add(newStickerData)
                    startIndex = currentIndex
                }

                // Blank words never advance lastTextIndex, so they cannot set a piece's end time.
                if (currentIndex < stickerData.words.size &&
                    ListProtector.get(stickerData.words, currentIndex).text.isNotBlank()
                ) {
                    lastTextIndex = currentIndex
                }
                // currentIndex reaches wordsCount, so the final cut at words.size happens before
                // the loop exits.
                if (currentIndex == wordsCount) {
                    break
                }
                currentIndex++
            }
        }

        if (splitDataList.isEmpty()) {
            splitDataList.add(stickerData)
        }

        for (splitData in splitDataList) {
            val words = splitData.words
            val listIterator = words.listIterator(words.size)
            // insertIndex ends as the index of the last tagged word, or stays -1 when the piece
            // has none.
            var insertIndex = -1

            while (listIterator.hasPrevious()) {
                val word = listIterator.previous()
                if (containsValue(word.tag, CaptionTag.values().toList())) {
                    insertIndex = listIterator.nextIndex()
                    break
                }
            }

            // With insertIndex -1, IntRange(0, -1) is empty and the words stay as they are. For
            // the piece [C, d], the slice is [C], so the words become [d, merged C].
            val wordRange = IntRange(0, insertIndex)
            val slicedWords = splitData.words.slice(wordRange)

            if (slicedWords.isNotEmpty()) {
                val newWord = Word(0, 0, "", "", false, false)
                newWord.startTime = slicedWords.first().startTime
                newWord.endTime = slicedWords.last().endTime
                newWord.text = slicedWords.joinToString(
                    separator = "",
                    transform = { it.text }
                )
                // The merged word spans from the first sliced word's start to the last one's end,
                // and it takes the first sliced word's tag.
                newWord.tag = slicedWords.first().tag

                val newWordsList = listOf(newWord)

                val remainingWords = splitData.words.slice((insertIndex + 1) until splitData.words.size)
                splitData.words = remainingWords + newWordsList
            }
        }

        for (item in splitDataList.toTypedArray()) {
            result.add(item)
        }
    }
    return ArrayList<TextStickerData>(result)
}

/**
 * Produces one CaptionUtterance per sticker in input order, and empty input gives an empty list.
 */
public fun List<TextStickerData>.toCaptionUtterances(): ArrayList<CaptionUtterance> {
    val result = mutableListOf<CaptionUtterance>()
    for (stickerData in this) {
        result.add(
            CaptionUtterance(stickerData)
        )
    }
    return ArrayList(result)
}
