/*
 * Tracks the players in a registry for one measurement scope, keyed by event type and held through
 * weak references. It answers duration, position, playing and player-kind queries from the player
 * whose key equals the session id, and falls back to any live player. init subscribes to the
 * registry and resets both immediately and on every change. Progress, buffer and loop events for
 * the scope go to the attached listener.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ams.di.MeasurementDependencyModules
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class StandardPlayerSession(
    override val scope: MeasurementKey,
    val registry: ObservableCache<String, PlayerStateSource>
) : FlowPlaybackState(), PlayerListener4 {

    /**
     * Only attachListener sets this. Until then, forwarded events are dropped.
     */
    override var listener: PlayerListener4? = null
        private set

    // Registered players by event type, held weakly
    val weakSessions = ConcurrentHashMap<String, WeakReference<PlayerControl>>()

    fun init() {
        registry.observe(this) {
            // Every registry change runs a full reset with an empty scene type.
            reset("", "Init")
        }
        reset("", "Init")
    }

    override fun unbind() {
        for (provider in registry.items()) {
            provider.isBlocked(scope)
        }
        registry.removeObserver(this)
    }

    override fun attachListener(listener: CompositeListener) {
        this.listener = listener
    }

    override fun getPlayerKind(): String {
        // Returns "undefined" when no live player exists.
        return findActiveSession()?.getPlayerKind() ?: "undefined"
    }

    // --- Helper: Find the most likely active session ---
    fun findActiveSession(): PlayerControl? {
        val targetSessionId = getSessionId()

        // 1. Try to find exact match
        val exact = weakSessions[targetSessionId]?.get()
        if (exact != null) return exact

        // 2. Otherwise fall back to the first player that is still alive
        for (ref in weakSessions.values) {
            // ConcurrentHashMap iteration order is unspecified, so the fallback can be any player
            // that has not yet been collected.
            val player = ref.get()
            if (player != null) {
                return player
            }
        }
        return null
    }

    // --- 1. Duration ---
    override fun getDuration(playID: String): Long {
        val value = findActiveSession()?.getDuration(playID)
        // Both duration and position return -10002 when no live player is found.
        return value ?: -10002L
    }

    // --- 2. Position ---
    override fun getCurrentPosition(): Long {
        val value = findActiveSession()?.getCurrentPosition()
        return value ?: -10002L
    }

    // --- 3. Parameters ---
    override fun setParam(key: String, value: String) {
        // save last param
        setFlowPlayback(key to value)
    }

    // --- 4. Helpers ---
    override fun getSessionId(): String {
        // The session id is the first element of the stored flow playback pair. After
        // setParam("a", "b") it is "a", and after onLoop it is the event type.
        return getFlowPlayback2().first
    }

    override fun isPlaying(): Boolean {
        return findActiveSession()?.isPlaying() ?: false
    }

    // --- 5. Reset ---
    fun reset(sceneType: String, sceneName: String) {
        val sceneContext = "Feed_Standard_${sceneType}_$sceneName"

        // Clearing first drops players no longer in the registry. If two providers share an event
        // type, the one later in the list wins.
        weakSessions.clear()
        weakSessions.putAll(registry.items().map { it.getEventType() to WeakReference<PlayerControl>(it) })

        MeasurementDependencyModules.instance.notifyReset()

        for (provider in registry.items()) {
            // Each provider gets attach on every reset, including providers that were already
            // attached.
            provider.attach(scope, this)
        }
    }

    override fun setExtra(key: String, value: String) {}

    override fun setOption(key: String, value: String) {}

    // --- Lifecycle Event Forwarding ---

    override fun onProgress(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {
        if (scope != this.scope) return

        if (MeasurementDependencyModules.instance.isDebug()) {
        }

        listener?.onProgress(scope, type, params)
        // The type is recorded only after the listener has been called.
        PauseDetector.lastType.set(type)
    }

    override fun onBuffer(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {
        if (scope != this.scope) return
        listener?.onBuffer(scope, type, params)
    }

    override fun onLoop(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {
        if (scope != this.scope) return

        if (MeasurementDependencyModules.instance.isDebug()) {
        }

        setFlowPlayback(type to scope.getKey())
        // A loop replaces the recorded type with a fixed marker string instead of the event type.
        PauseDetector.lastType.set("LOOP_PLAY_INITIAL_VALUE")

        listener?.onLoop(scope, type, params)
    }
}
