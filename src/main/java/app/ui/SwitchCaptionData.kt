/*
 * Describes a caption switch: custom flag, subtitle ids, additional language and expiry.
 */
package app.ui

data class SwitchCaptionData constructor(
    val isCustomSubtitle:Boolean,
    val subtitleId: Int?,
    val additionalSubtitle: AdditionalSubtitlesLanguage?,
    val claSubtitleId: Long,
    val isExpired:Boolean,
)
