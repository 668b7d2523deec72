package app.ui

/**
 * Holds one DeferredValue2 whose GameEffectRepositoryImpl is produced by the lambda given to
 * LazyFactory2.of.
 */
internal object ScheduledTaskSettingsHolder {
    val repository: DeferredValue2<GameEffectRepositoryImpl> = LazyFactory2.of { GameEffectRepositoryImpl() }
}
