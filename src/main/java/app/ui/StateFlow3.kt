/*
 * Cached LiveState objects read parts of state on demand, and updateAll refreshes them in one
 * pass. postUpdate runs its block against schema on the main-looper handler, then calls updateAll
 * with the force flag. stateLive refreshes only when its LIZJ collection is non-empty.
 */
package app.ui

import android.os.Looper
import com.bytedance.als.ui.state.LiveState
import com.bytedance.bpea.transmit.delegate.BPEAHandler

/**
 * Holds a state value and exposes it, and values selected from it, as [LiveState]s.
 * Updates are posted to the main thread.
 */
open class StateFlow3<STATE> constructor(schemeFn: (SchemaConstants2.() -> Unit)?, var state: STATE) {
    val handler = BPEAHandler(Looper.getMainLooper())
    val schema = SchemaConstants2()

    init {
        // Runs during construction, after schema exists, so the caller configures it once.
        schemeFn?.invoke(schema)
    }

    val pendingTasks = mutableListOf<Runnable>()
    val liveStates = ParamMap4<PropertyRef<*, *>, LiveState<*>>()

    val stateLive = LiveState {
        state
    }

    var isUpdating: Boolean = false

    /**
     * Results are cached per ref, so repeated calls with one ref share a LiveState.
     */
    @Synchronized
    fun <V> selectLive(ref: PropertyRef<in STATE, out V>): LiveState<V> {
        val cachedLive = liveStates.get(ref) as LiveState<V>?
        if (cachedLive != null) {
            return cachedLive
        } else {
            val live = LiveState<V> {
                ref.getter(state)
            }
            liveStates.put(ref, live)
            return live
        }
    }

    fun updateAll(force: Boolean) {
        isUpdating = true
        try {
            // Snapshots under the lock and refreshes outside it, so a concurrent selectLive cannot
            // alter the list being iterated.
            synchronized(this) { liveStates.values.toList() }.forEach {
                it.LJII(force)
            }
            if (!stateLive.LIZJ.isEmpty()) {
                stateLive.LJII(force)
            }
        } finally {
            // Reset in finally so the flag clears even if a refresh throws.
            isUpdating = false
        }
    }


    open fun postUpdate(block: SchemaConstants2.() -> Unit, force: Boolean) {
        val task = Runnable {
            block.invoke(schema)
            updateAll(force = force)
        }
        ViewUtils5.postRunnable(handler, task)
    }
}
