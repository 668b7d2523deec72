package app.ui

/**
 * 占位符专属样式
 */
internal data class SpannableStyledTextTemplate(
    override val id: String = "",
    override val start: Int,
    override val end: Int,
    val styledTextTemplate: StyledTextTemplate?,
): TextSpanMarker
