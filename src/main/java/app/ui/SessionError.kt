/*
 * Error state of a strategy's cache, holding a message, optional cause and diagnostics.
 */
package app.ui

data class SessionError(
    val message: String,
    val cause: Throwable?,
    val diagnostics: StrategyDiagnostics?,
) : CacheState() {
    override fun toString(): String =
        "Error(message=$message, cause=$cause, diagnostics=$diagnostics)"
}
