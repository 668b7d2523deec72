/*
 * Records events in an in-memory map keyed by case name, where each entry holds
 * event-name-to-params maps in arrival order. Every path ends by calling finish.
 */
package app.ui

class StoreEventDataStrategy : AvatarStrategyRunner() {

    val strategyName: String = "store_event_data_native_strategy"

    val cache = lazy {

        mutableMapOf<Any, MutableList<Any>>()
    }

    override fun runStrategy(strategyContext: NativeStrategyContext) {
        val caseName = strategyContext.params["case_name"] as? String ?: return AvatarStrategyRunner.finish(strategyContext)
        val clear = strategyContext.params["clear_cache"] as? String
        // Clearing happens before the event-name check, so a request without an event name can
        // still reset a case.
        if (clear == "true") cache.value.remove(caseName)
        val eventName = strategyContext.params["event_name"] as? String ?: return AvatarStrategyRunner.finish(strategyContext)
        // A case list is created even when the params below are not a map.
        val caseList = cache.value.getOrPut(caseName) {
            mutableListOf()
        }
        if (strategyContext.params["event_params"] is Map<*, *>) {
            caseList.add(
                mapOf(
                    eventName to LinkedHashMap<Any?, Any?>(strategyContext.params["event_params"] as Map<*, *>)
                        .apply {
                            // The params are copied before the timestamp is added, so the caller's
                            // map is unchanged.
                            this["timestamp"] = System.currentTimeMillis()
                        }
                )
            )
            return AvatarStrategyRunner.finish(strategyContext)
        } else {
            return AvatarStrategyRunner.finish(strategyContext)
        }
    }
}
