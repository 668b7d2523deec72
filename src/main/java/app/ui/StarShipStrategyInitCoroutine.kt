/*
 * Marks the shared strategy loader state as initialized, wrapped in begin and end trace markers.
 */
package app.ui

internal class StarShipStrategyInitCoroutine {
    suspend fun invoke() {
        TraceLogger.begin("StarShipStrategyManager@8567.initStrategy\$1\$1")
        StrategyLoader.state.value = StrategyState.INITIALIZED
        TraceLogger.end("StarShipStrategyManager@8567.initStrategy\$1\$1")
    }
}
