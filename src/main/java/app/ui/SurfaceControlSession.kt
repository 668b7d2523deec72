/*
 * Owns one SurfaceControl and the Surface wrapped around it, and reparents that control under a
 * parent supplied by the caller. The control comes from a shared pool or is built at construction,
 * and obtainSurface wraps it lazily. setParentSurfaceControl records the size, then either
 * reparents at once on the main thread or posts a task to the main-looper handler, cancelling any
 * task still pending. destroy sets state 2 first, which stops later control creation and
 * reparenting, and then posts the teardown.
 */
package app.ui

import android.os.Looper
import android.view.Surface
import android.view.SurfaceControl
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import java.util.concurrent.atomic.AtomicInteger

class SurfaceControlSession : SurfaceSessionBase() {

    val handler = BPEAHandler(Looper.getMainLooper())

    var width: Int = 0
    var height: Int = 0
    var pendingUpdate: ParentUpdateTask? = null

    @Volatile
    var state: Int = 1 // 1 = active, 2 = destroyed

    val transaction = SurfaceControl.Transaction()

    /**
     * Set before the init block below runs, because Kotlin runs property initialisers and init
     * blocks in declaration order.
     */
    @Volatile
    var surfaceControl: SurfaceControl? = fetchSurfaceControl()

    @Volatile
    var surface: Surface? = null

    init {
        surfaceControl?.let {
            surface = Surface(it)
        }
        if (PlayerLog.enabled) {
            PlayerLog.log(TAG, "init generate. mSurfaceControl:$surfaceControl, mSurface:$surface")
        }
    }

    override fun obtainSurface(): Surface? {
        // Reuse the existing surface if there is one
        surface?.let { return it }
        // A control is built here only when none exists; createSurfaceControl returns null once
        // state is 2, so a destroyed session gets no new surface.
        if (surfaceControl == null) {
            surfaceControl = createSurfaceControl(width, height)
        }
        val scCopy = surfaceControl ?: return null
        if (!scCopy.isValid) return null
        val newSurface = Surface(scCopy)
        surface = newSurface
        return newSurface
    }

    override fun setParentSurfaceControl(
        parentSurfaceControl: SurfaceControl?,
        width: Int?,
        height: Int?
    ) {
        // Stored before any reparent so that createSurfaceControl, if it must build a control,
        // uses the latest size; null becomes 0.
        this.width = width ?: 0
        this.height = height ?: 0

        // Remove any pending update
        pendingUpdate?.let { handler.removeCallbacks(it) }

        // Off the main thread the task is posted and remembered, so a later call or destroy can
        // remove it before it runs; on the main thread the reparent happens at once.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            val task = ParentUpdateTask(this, parentSurfaceControl, width, height)
            ViewUtils5.postRunnable(handler, task)
            pendingUpdate = task
        } else {
            reparentInternal(parentSurfaceControl, width, height)
        }
    }

    override fun destroy() {
        // Set before removing and posting, so any reparent or control creation that runs
        // afterwards sees state 2 and returns early.
        state = 2
        pendingUpdate?.let { handler.removeCallbacks(it) }
        ViewUtils5.postRunnable(handler, DestroyTask(this))
    }

    override fun toString(): String =
        "MBSurfaceControlSessionV2:[mSurfaceControl:$surfaceControl, mSurface:$surface, surface valid:${surface?.isValid()}]."

    fun createSurfaceControl(width: Int, height: Int): SurfaceControl? {
        surfaceControl?.let { return it }
        if (state == 2) return null
        if (PlayerLog.enabled) {
            PlayerLog.log(TAG, "default generate. should not go here.it will init in default")
        }
        // Each built control takes a unique name from the counter shared by all sessions, such as
        // Vod-default-3 after that counter's third increment.
        surfaceControl = SurfaceControl.Builder()
            .setName("Vod-default-${sessionCounter.incrementAndGet()}")
            .setBufferSize(width, height)
            .build()
        return surfaceControl
    }

    // Takes a pooled SurfaceControl when pooling is enabled, otherwise builds a new one
    private fun fetchSurfaceControl(): SurfaceControl? {
        var result: SurfaceControl? = null
        // Pooling is on only when the configured pool size is above zero; the first stored control
        // is taken, and an empty pool falls back to building an unsized control.
        val enabled = (FeatureFlags122.surfaceControlPoolSize.value as Number).toInt() > 0
        if (enabled) {
            val pool = SurfaceControlPool.storedSurfaceControls
            if (pool.isNotEmpty()) {
                result = pool.removeAt(0)
                if (PlayerLog.enabled) {
                    PlayerLog.log(
                        "SurfaceControlPool",
                        "fetchSurfaceControl storedSurfaceControlList:$pool, result:$result"
                    )
                }
            }
        }
        if (result == null) {
            result = SurfaceControl.Builder()
                .setName("Vod-init-${sessionCounter.incrementAndGet()}")
                .build()
        }
        return result
    }

    fun reparentInternal(
        parentSurfaceControl: SurfaceControl?,
        width: Int?,
        height: Int?
    ) {
        // A non-null but invalid parent aborts the call; a null parent is allowed and detaches the
        // control, with visibility set to false.
        if (parentSurfaceControl != null && !parentSurfaceControl.isValid) return

        if (PlayerLog.enabled) {
            PlayerLog.log(
                TAG,
                "parentSurfaceControl:$parentSurfaceControl, width:$width, height:$height, this:$this"
            )
        }

        if (state == 2) return

        val sc = createSurfaceControl(this.width, this.height) ?: return
        if (!sc.isValid) return

        try {
            // Reuses the single transaction held by this session; a null width or height sets that
            // buffer dimension to 0.
            transaction
                .reparent(sc, parentSurfaceControl)
                .setBufferSize(sc, width ?: 0, height ?: 0)
                .setVisibility(sc, parentSurfaceControl != null)
                .apply()

            if (PlayerLog.enabled) {
                PlayerLog.log(
                    TAG,
                    "finish reparent. parentSurfaceControl:$parentSurfaceControl, width:$width, height:$height, this:$this"
                )
            }
        } catch (e: Exception) {
            if (FeatureFlags122.reportExceptionEnabled()) {
                AppResources.exceptionReporter().onReportBizException(
                    "mediabox_crash_exception",
                    e,
                    "MBSurfaceV2ControlCrash",
                    null,
                    true
                )
            }
        }
    }

    companion object {
        private const val TAG = "MBSurfaceControlSessionV2"
        val sessionCounter = AtomicInteger(0)
    }
}
