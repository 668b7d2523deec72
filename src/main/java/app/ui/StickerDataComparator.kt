/*
 * Decides whether a text sticker edit is meaningful by comparing two TextStickerData snapshots
 * field by field, joining each side's text wraps into one string.
 */
package app.ui

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerTextWrap

/**
 * 文本贴纸引擎代码 -- 工具类
 */
object StickerDataComparator {
    /**
     * 比较两个 TextStickerData 对象以确定是否有显著属性发生变化（位置、缩放、颜色等）
     * 如果差异表明有意义的用户编辑则返回 true。
     */
    fun isChanged(oldData: TextStickerData, newData: TextStickerData): Boolean {
        // Position tolerates up to 5.0 per axis, so x moving from 100 to 104 counts as unchanged
        // and 100 to 106 as changed. Every other field and the joined text must match exactly.
        return !(Math.abs(oldData.x - newData.x) <= 5.0f) ||
            !(Math.abs(oldData.y - newData.y) <= 5.0f) ||
            oldData.fontSize != newData.fontSize ||
            oldData.color != newData.color ||
            oldData.scale != newData.scale ||
            oldData.rotation != newData.rotation ||
            oldData.bgMode != newData.bgMode ||
            oldData.align != newData.align ||
            joinText(oldData.textWrapList) != joinText(newData.textWrapList)

    }

    /**
     * A null list joins to an empty string, so null and empty lists compare equal.
     */
    fun joinText(oldTextWrapList: MutableList<TextStickerTextWrap>?): String {
        if (oldTextWrapList == null) {
            return ""
        }
        val sb = StringBuilder("")
        for (wrap in oldTextWrapList) {
            sb.append(wrap.text)
        }
        return sb.toString()
    }
}
