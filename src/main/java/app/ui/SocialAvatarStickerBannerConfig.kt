/*
 * Configures a social avatar sticker banner; every field has a default, with count -1 and guidance
 * hidden.
 */
package app.ui

data class SocialAvatarStickerBannerConfig(
    val enterFrom: String? = null,
    val enterMethod: String? = null,
    val count: Int = -1,
    val expressions: List<String> = emptyList(),
    val showGuidance: Boolean = false,
    val defaultSelection: DefaultSelection? = null,
    val onGuidanceShow: (() -> Unit)? = null,
) : ChannelSource
