/*
 * Delays by a stored amount, then runs the anchor state's callback inside a trace section.
 */
package app.ui

internal class ShopWindowVideoSelectJob(
    private val elapsed: ElapsedTime,
    private val anchorState: ShopWindowAnchorState
) {
    suspend fun onVideoSelect() {
        TraceClassLoader.beginSection("ShopWindowAnchorMaker@b379.onVideoSelect\$4")
        DelayHelper2.delay(elapsed.element)
        // A null callback is skipped, and the section still ends.
        anchorState.callback?.run()
        TraceClassLoader.endSection("ShopWindowAnchorMaker@b379.onVideoSelect\$4")
    }
}
