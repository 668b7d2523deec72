/*
 * Accepts every event while the settings' switchOn flag is set; the event is ignored.
 */
package app.ui

class SwitchFilter(
    val settingsProvider: () -> TraceStrategyConfig,
) : Strategy2 {

    override fun accept(event: TraceEvent2): Boolean {
        return settingsProvider.invoke().switchOn
    }
}
