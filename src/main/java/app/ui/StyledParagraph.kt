/*
 * Describes one paragraph as ordered text spans, plus a character limit, an editable flag and a
 * paragraph-level style, and flattens the spans into one SpannableStringBuilder.
 */
package app.ui

import android.text.SpannableStringBuilder

import com.bytedance.android.livesdk.model.RichTextStyle

/**
 * 带样式的段落
 */
data class StyledParagraph(
    val paragraphId: Long = 0,
    // 段落中的文本片段列表
    val styledSpans: List<StyledSpan> = emptyList(),
    // 最大字符限制
    val maxCharLimit: Long = 0,
    // 是否可编辑
    val editable: Boolean = false,
    // 段落级样式（对齐等）
    val paragraphStyle: RichTextStyle = RichTextStyle()
) {
    /**
     * 由文本片段构建SpannableStringBuilder
     */
    fun buildSpannableText(): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // Spans are appended in list order whether or not they have a spanStyle, so the result is
        // their plain concatenation. An empty list gives an empty builder.
        for (span in styledSpans) {
            val text = span.textString
            if (span.spanStyle != null) {
                // 自定义样式片段
                val start = builder.length
                builder.append(text)
                val end = builder.length
                // 这里不直接应用样式
            } else {
                // 使用默认样式
                builder.append(text)
            }
        }
        return builder
    }
}
