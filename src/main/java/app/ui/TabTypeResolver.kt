package app.ui

/**
 * Resolves a tab tag string to a RatioValue enum.
 */
object TabTypeResolver {

    fun parseTabType(tag: String): RatioValue {
        // Any other tag, including an empty one, maps to NORMAL.
        return when (tag) {
            RecordLightningType.RECORD_NOW.tag -> RatioValue.NOWS

            RecordLightningType.LIVE.tag -> RatioValue.LIVE

            RecordLightningType.AB_ROLL.tag -> RatioValue.AB_ROLL

            else -> RatioValue.NORMAL
        }
    }
}
