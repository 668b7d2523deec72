/*
 * Builds the error reporter for strategies as a composite that starts with a SentryStrategyError
 * reporter.
 */
package app.ui

class StrategyHub {
    private val addNoOpReporter: Boolean by LazyFactory2.lazy { false }
    private val auxiliaryLazy: StrategyRuntimeFacade by LazyFactory2.lazy { StrategyRuntimeFacade() }
    val dispatcher: CompositeErrorReporter

    init {
        val reporters: MutableList<StrategyErrorReporter> by LazyFactory2.lazy { mutableListOf(SentryStrategyError()) }
        dispatcher = CompositeErrorReporter(reporters.apply {
            // addNoOpReporter is lazily set to false, so NoOpErrorReporter is not appended.
            if (addNoOpReporter) {
                add(NoOpErrorReporter)
            }
        })
    }

}
