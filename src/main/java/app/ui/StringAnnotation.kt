package app.ui

/**
 * 携带 string 类型的 [TextAnnotation]
 */
data class StringAnnotation(
    val value: String
) : TextAnnotation
