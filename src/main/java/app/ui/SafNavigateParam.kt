/*
 * Bundles optional navigation settings: launch mode, enter and finish transition pairs, bundle
 * cloning, reuse, a preload strategy and a placeholder config. Every field defaults to null or
 * false.
 */
package app.ui

data class SAFNavigateParam(
        val launchMode: LaunchMode? = null,
        val enterTransition: Pair<Int, Int>? = null,
        val finishTransition: Pair<Int, Int>? = null,
        val cloneBundle: Boolean = false,
        val useReuse: Boolean = false,
        val preloadStrategy: IPreloadStrategy? = null,
        val placeholderConfig: SileoConfig? = null) {
}
