/*
 * Links one measurement scope to the player status providers in a single observable registry, and
 * relays that scope's start, stop, pause and resume events to the listener set by bindTo. bind
 * subscribes to the registry and calls canPlayWith on every provider. It repeats that for all
 * providers on each registry change. release calls canPlay for the scope on each provider and then
 * unsubscribes.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ams.di.MeasurementDependencyModules

class ScopedEventDispatcher(
    val scope: MeasurementKey,
    val registry: ObservableCache<String, PlayerStatusSource>
) : PlayerBindable,
    PlayerEventListener {
    /**
     * Null until bindTo runs, so events that arrive before that are dropped.
     */
    var parentListener: PlayerEventListener? = null

    override fun bindTo(compositeListener: CompositeListener) {
        parentListener = compositeListener
    }

    fun bind() {
        // The changed provider is ignored, and every item gets canPlayWith again.
        registry.observe(this) { newProvider ->
            applyToProviders()
        }
        // This covers providers that were registered before the subscription.
        applyToProviders()
    }

    override fun release() {
        for (provider in registry.items()) {
            provider.canPlay(scope)
        }
        registry.removeObserver(this)
    }

    override fun onStart(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {
        // Events for any other scope return here.
        if (scope != this.scope) return

        if (MeasurementDependencyModules.instance.isDebug()) {
        }

        parentListener?.onStart(scope, type, params)
    }

    override fun onStop(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {
        if (scope != this.scope) return
        parentListener?.onStop(scope, type, params)
    }

    override fun onPause(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {
        if (scope != this.scope) return

        if (MeasurementDependencyModules.instance.isDebug()) {
        }

        parentListener?.onPause(scope, type, params)
    }

    override fun onResume(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {
        if (scope != this.scope) return
        parentListener?.onResume(scope, type, params)
    }

    fun applyToProviders() {
        // Passing this as the second argument lets each provider send its events back to this
        // dispatcher.
        for (provider in registry.items()) {
            provider.canPlayWith(scope, this)
        }
    }
}
