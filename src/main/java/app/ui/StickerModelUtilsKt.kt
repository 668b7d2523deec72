/*
 * Helpers that read or set a base sticker model's alpha, source and time range.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel

// 透明度转换
fun getHighlightAlpha(model: BaseStickerModel) : Float {
    // Emphasized stickers are fully opaque and normal ones keep their own alpha; the when has no
    // else, so it compiles only while it covers every state.
    val highlightState = model.highlightState
    return when (highlightState) {
        HighlightState.EMPHASIZED -> 1.0f
        HighlightState.NORMAL -> model.alpha
        HighlightState.IGNORED -> {
            // 80 / 255
            0.3137255f
        }
    }
}

fun isBuiltinSource(model: BaseStickerModel) : Boolean {
    return model.stickerSource == "2" || model.stickerSource == "1"
}

// 判断起始时间是否可用
fun isTimeRangeValid(model: BaseStickerModel) : Boolean {
    // Equal ends fail, so 500 to 500 is rejected, as is any range ending at 0.
    return model.startTime >= 0.0f && model.endTime > 0.0f && model.startTime < model.endTime
}

fun clampTimeRange(model: BaseStickerModel, f: Float) {
    model.startTime = 0.0f
    model.endTime = f
}

// Starts at f and lasts at most 3000, but never past f1
fun setTimeRange(model: BaseStickerModel, f: Float, f1: Float) {
    model.startTime = f
    model.endTime = minOf(f + 3000.0f, f1)
}
