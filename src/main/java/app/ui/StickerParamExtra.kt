package app.ui

/**
 * Defaults to no mix info, so callers can omit it.
 */
data class StickerParamExtra(
    val mixStudioMixInfo: MixStudioMixInfo? = null,

    )
