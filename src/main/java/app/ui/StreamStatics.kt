/*
 * Pairs a link-mic status with its link-mic id.
 */
package app.ui

data class StreamStatics(
    @JvmField val status: LinkMicStatus2,
    @JvmField val linkmicId: String
)
