/*
 * Static image fallback for a Lottie, with optional overall and avatar sizes.
 */
package app.ui

data class ScreenShotLottieInfo(
    val resType: ResourceSource3,
    val res: String,
    val allSize: Pair<Int, Int>?,
    val avatarSize: Pair<Int, Int>?,
)
