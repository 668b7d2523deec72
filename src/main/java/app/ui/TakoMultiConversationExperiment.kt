/*
 * Reads the multi-conversation flag once, on first access, and returns that cached value
 * afterwards.
 */
package app.ui

/**
 * Multi-conversation experiment.
 */
@ExperimentFlag("tako_multi_conversation_enable")
object TakoMultiConversationExperiment {

    private val enabledLazy = lazy { ExperimentValueReader.getBoolean(TakoMultiConversationExperiment::class.java) }

    val isMultiConversationEnabled: Boolean get() = enabledLazy.value
}
