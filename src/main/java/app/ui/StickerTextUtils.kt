/*
 * Helpers for text sticker timelines and EditorPro tracking. They split text slots that overlap in
 * time onto other tracks and set EditorPro adjustment flags on a sticker's mobModel by comparing
 * it with extras saved on its slot. They also write those flags back as slot extras and insert
 * line breaks matching a StaticLayout wrap. saveEditorProFlags copies whatever flags mobModel
 * holds, so new comparisons reach the saved extras only if adjustEditorProFlags ran first.
 */
package app.ui

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

/**
 * 与字体、文本样式相关的 Sticker/TextSticker/NLE 工具方法
 */
object StickerTextUtils {

    /**
     * Compared against the effective font name in adjustEditorProFlags.
     */
    private val defaultFontName by lazy { "Proxima-Nova-Semibold.otf" }

    /**
     * 逻辑 / 业务：根据重叠状态将文本轨道相互分开，
     * 当两个文本片段在时间轴上重叠时，将后者移动到另一个文本轨道。
     */
    fun separateOverlappingTracks(model: NLEModel) {
        val textTracks = model.getTracks().filter { TimelineQueries.isTextStickerTrack(it) }
        for (track in textTracks) {
            // Tracks whose LJIILLIIL() holds one element or none are skipped.
            if (track.LJIILLIIL().size <= 1) continue
            var lastSlot: NLETimeSpaceNode? = null
            val slotsSnapshot = track.LJIIZILJ()
            for (slot in slotsSnapshot) {
                if (lastSlot == null) {
                    lastSlot = slot
                    continue
                }
                val last = lastSlot
                val hls = last
                // Overlap is checked against the last slot kept on this track, not the last one
                // seen. With A at 0–5, B at 3–8 and C at 6–9, B moves because 3 < 5, lastSlot
                // stays A, and C stays because 6 is not below 5.
                if (slot.getStartTime() < hls.getEndTime()) {
                    // A track returned by SlotTrackResolver is reused. Only when none is found is
                    // a new NLETrack created and added to the model.
                    var newTrack = SlotTrackResolver.findTrackForSlot(model, slot, true)
                    if (newTrack == null) {
                        newTrack = NLETrack()
                        // 层级与现有文本轨道冲突时，放到其中最高层之上
                        val textTracks = TimelineQueries.getTextTracks(model)
                        // When the new track reports layer 0 and some existing text track is also
                        // on layer 0, it goes one above the highest text layer, so layers 0 and 3
                        // give 4.
                        if (newTrack.getLayer() == 0) {
                            val ts = textTracks
                            if (ts.isNotEmpty()) {
                                val count = ts.count { it.getLayer() == 0 }
                                if (count >= 1) {
                                    val layerSum = ts.maxOfOrNull { it.getLayer() } ?: 0
                                    newTrack.setLayer(layerSum + 1)
                                }
                            }
                        }
                        model.addTrack(newTrack)
                    }
                    // The text sticker extras and STICKER type are applied to reused tracks as
                    // well as new ones.
                    newTrack.LIZIZ(slot)
                    TimelineQueries.markAsTextTrack(newTrack)
                    newTrack.setExtra("track_type", "sticker")
                    newTrack.setExtra("StickerTrackType", "TEXT")
                    newTrack.LJJI(TrackType.STICKER)
                    track.LJIL(slot)
                } else {
                    lastSlot = slot
                }
            }
        }
    }

    /**
     * 逻辑：根据用户操作设置 EditorPro 标志
     */
    fun adjustEditorProFlags(slot: NLETrackSlot, model: TextStickerModel) {
        model.mobModel.apply {
            // Each flag is evaluated only while it is not "1", so once set it stays set across
            // later calls.
            if (this.adjustTextStyleInEditorPro != "1") {
                // A non-null textStyle sets the style flag directly. Otherwise a changed bg_mode
                // counts only if the new mode is not 4 for captions, or not 1 for other stickers.
                if (model.textStyle != null) {
                    this.adjustTextStyleInEditorPro = "1"
                } else {
                    val oldMode = TimelineQueries.getSafeStringExtra(slot, "bg_mode", null)
                    if (oldMode != model.mode.toString()) {
                        if (model.captionModel != null) {
                            if (model.mode != 4) {
                                this.adjustTextStyleInEditorPro = "1"
                            }
                        } else if (model.mode != 1) {
                            this.adjustTextStyleInEditorPro = "1"
                        }
                    }
                }
            }
            if (this.adjustTextParagraph != "1") {
                val oldAlign = TimelineQueries.getSafeStringExtra(slot, "align", null)
                // An align change counts unless the new align is 2.
                if (oldAlign != model.align.toString() && model.align != 2) {
                    this.adjustTextParagraph = "1"
                }
            }
            if (this.adjustTextColorInEditorPro != "1") {
                val oldColor = TimelineQueries.getSafeStringExtra(slot, "color", null)
                // A color change counts unless the new color is -1.
                if (oldColor != model.color.toString() && model.color != -1) {
                    this.adjustTextColorInEditorPro = if (model.color == -1) "0" else "1"
                }
            }
            if (this.adjustTextFontInEditorPro != "1") {
                val oldFont = TimelineQueries.getSafeStringExtra(slot, "font_type", null)
                if (oldFont != model.fontModel.fileName) {
                    val fileName = model.fontModel.fileName
                    // An empty font file name is treated as the default font, so switching to the
                    // default or to an empty name never sets the font flag.
                    val key = if (fileName.isEmpty()) "Proxima-Nova-Semibold.otf" else fileName
                    if (key != defaultFontName) {
                        this.adjustTextFontInEditorPro = "1"
                    }
                }
            }
        }
    }

    /**
     * 逻辑：将 EditorPro 标志持久化到 NLETrackSlot 中
     */
    fun saveEditorProFlags(slot: NLETrackSlot, model: TextStickerModel) {
        // The position flag is written here, although adjustEditorProFlags never sets it.
        model.mobModel.apply {
            slot.setExtra("is_editorpro_adjust_text_color", this.adjustTextColorInEditorPro)
            slot.setExtra("is_editorpro_adjust_text_font", this.adjustTextFontInEditorPro)
            slot.setExtra("is_editorpro_adjust_text_paragraph", this.adjustTextParagraph)
            slot.setExtra("is_editorpro_adjust_text_style", this.adjustTextStyleInEditorPro)
            slot.setExtra("is_editorpro_adjust_text_position", this.adjustTextPositionInEditorPro)
        }
    }

    /**
     * 逻辑：使用静态布局基于可用宽度包装文本
     */
    fun wrapText(text: String, context: Context?, paint: TextPaint): String {
        // Without a context the text is returned unwrapped.
        context ?: return text
        val screenWidth = ScreenUtils3.getScreenWidth(context)
        // The wrap width is the screen width minus the converted 42-unit margin, at normal
        // alignment with no extra spacing.
        val layout = StaticLayout(
            text,
            paint,
            screenWidth - DimensionUtils2.toPx(DpConverter2.toDp(42)),
            Layout.Alignment.ALIGN_NORMAL,
            1.0f,
            0.0f,
            false
        )
        val sb = StringBuilder()
        // Lines are copied in order, and a newline goes between lines unless the line already
        // contains one, so existing breaks are not doubled. Text wrapped into three lines gains at
        // most two newlines, never one after the last line.
        for (i in 0 until layout.lineCount) {
            val line = text.subSequence(layout.getLineStart(i), layout.getLineEnd(i))
            sb.append(line)
            if (i != layout.lineCount - 1 && !line.contains("\n")) {
                sb.append("\n")
            }
        }
        return sb.toString()
    }
}
