/*
 * Sets up the search SDK settings at most once. It first stores the lazily loaded options, then
 * lets the configurator fill a builder, and builds a config only when every required builder part
 * is present.
 */
package app.ui

import java.util.concurrent.atomic.AtomicBoolean

object SearchSdkInitializer {

    private val initFlag = AtomicBoolean(false)

    @Synchronized
    fun init() {
        // getAndSet marks the work as done before it runs, so a later call returns at once even if
        // this call stopped early for a missing part.
        if (initFlag.getAndSet(true)) return

        // Reading value here makes the options load during the first init.
        SearchSettings.options = SearchSdkOptionsHolder.optionsLazy.value

        val builder = SearchConfigBuilder().apply { SearchSdkConfigurator.configure(this) }

        // All parts except the debug flag are required; without them no config is set
        val logger = builder.logger ?: return
        val debugMode = builder.debugMode ?: false
        val reportSink = builder.reportSink ?: return
        val flagProvider = builder.flagProvider ?: return
        val serviceProvider = builder.serviceProvider ?: return

        SearchSettings.config = SearchSdkConfig(
            logger = logger,
            debugMode = debugMode,
            reportSink = reportSink,
            flagProvider = flagProvider,
            serviceProvider = serviceProvider
        )
    }
}
