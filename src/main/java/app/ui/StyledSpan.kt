package app.ui

import com.bytedance.android.livesdk.model.RichTextStyle

/**
 * 带样式的文本片段
 */
data class StyledSpan(
    val textString: String,
    val spanStyle: RichTextStyle?
)
