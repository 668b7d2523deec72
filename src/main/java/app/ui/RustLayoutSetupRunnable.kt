/*
 * When run, re-reads the parent view's bounds through the layer proxy. If they differ from the
 * rect captured at construction, it logs the change and has the proxy refresh its parent
 * container, all inside a trace section.
 */
package app.ui

import android.view.ViewGroup

class RustLayoutSetupRunnable(
    private val layer: LayoutLayerProxy,
    private val parentView: ViewGroup,
    private val parentRect: FrameRect,
) : Runnable {

    /**
     * parentRect is never reassigned, so every run compares against the construction-time rect.
     */
    private fun refreshParentRect() {
        val newRect = layer.getGroupBounds(parentView)
        if (newRect != parentRect) {
            Logger20.info(
                layer.tag,
                buildString {
                    append("innerSetUpRustLayoutLayer update parent rect: ")
                    append(parentRect)
                    append(" -> ")
                    append(newRect)
                }
            )
            // Runs only after a logged change and asks for no post-redraw callback.
            layer.updateParentContainerView(parentView, parentRect = null, callAfterRedraw = false, viewName = "setup1".wrapped())
        }
    }

    override fun run() {
        TraceSection.begin("LinkMicLayoutLayerProxy@8b37.setUpRustLayoutLayer\$runnable\$1")
        try {
            refreshParentRect()
        } catch (err: Throwable) {
            // Throwables the filter marks ignorable are swallowed; others propagate out of run().
            if (!ExceptionFilter.shouldIgnore(err)) {
                throw err
            }
        }
        TraceSection.end("LinkMicLayoutLayerProxy@8b37.setUpRustLayoutLayer\$runnable\$1")
    }
}
