/*
 * Reads the regenerate flag once, on first access, and caches it for later reads.
 */
package app.ui

/**
 * Regenerate experiment.
 */
@ExperimentFlag("tako_regen_enable")
object TakoRegenExperiment {
    private val enabledLazy = lazy { ExperimentValueReader.getBoolean(TakoRegenExperiment::class.java) }

    val isRegenEnabled: Boolean get() = enabledLazy.value
}
