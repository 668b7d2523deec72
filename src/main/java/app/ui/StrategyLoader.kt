package app.ui

import com.bytedance.android.starship.strategy.repository.StrategiesData

/**
 * Strategy loading and initialization. Applies cached strategy configurations
 * to business containers.
 */
object StrategyLoader {

    val state = StateFlowSymbols.of(StateInit.UNINITIALIZED)

    /** Returns true when the strategy switch is off, or when a strategy is registered for [businessName]. */
    fun isStrategyStale(businessName: String): Boolean {
        if (!StrategySwitch.enabled.value) return true
        if (!StrategyRepositoryHolder.enabled) return false
        return StrategyRepositoryHolder.findStrategy(businessName) !=
            MissingStrategy.INSTANCE
    }

    /** Initialize strategy loading for cold start. */
    fun init() {
        // Nothing is loaded or persisted once StrategyRepositoryHolder.enabled is set.
        if (StrategyRepositoryHolder.enabled) return
        val data = StrategyRepository.loadStrategies(Scene6.COLD_START, false)
        data?.let { persistStrategies(it) }
    }

    /** Refresh strategies for a scene. */
    fun refresh(scene: Scene6) {
        // Cold-start data is persisted before any scene is handled, and a cold-start refresh stops
        // here.
        init()
        if (scene == Scene6.COLD_START) return
        // A scene is skipped only when it is both cached and flagged as loaded. The
        // loadStrategies(scene, true) call below sets that flag.
        if (StrategyRepository.strategyCache.value.containsKey(scene.value) &&
            StrategyRepository.loadedFlags.value[scene.value] == true) {
            return
        }
        val data = StrategyRepository.loadStrategies(scene, true)
        applyStrategies(data)
    }

    fun applyStrategies(data: StrategiesData?) {
        data ?: return
        data.tracer.use { tracer ->
            StrategyRepositoryHolder.INSTANCE.applyStrategies(data)
            tracer?.release()
        }
    }

    /**
     * Synchronized on StrategyLoader, so concurrent callers run these checks and the save one at a
     * time. Any Throwable goes to handleDataError, which may erase the stored Keva entries.
     */
    @Synchronized
    fun persistStrategies(data: StrategiesData) {
        try {
            if (DefaultStrategyMap.disabled.value) return
            if (StrategyRepositoryHolder.enabled) return
            // Null or empty strategies are never saved.
            if (data.strategies.isNullOrEmpty()) return
            StrategyRepositoryHolder.saveStrategies(data)
            // Launch init coroutine
            CoroutineLauncher4Helper.launch(
                CoroutineScopeFactory.create(IoDispatcher),
                null, null,
                StarShipStrategyInitCoroutine(this, null),
                3
            )
        } catch (e: Throwable) {
            StrategyRepository.handleDataError(e)
        }
    }
}
