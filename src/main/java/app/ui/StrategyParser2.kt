/*
 * Turns a raw configuration map into a SearchRankingStrategy and accepts only type "psp"; each
 * missing or wrong entry throws its own exception.
 */
package app.ui

internal object StrategyParser2 {
    @JvmStatic
    @Throws(InvalidType::class, MissingConfiguration::class, DefaultError::class)
    fun parseStrategy(strategy: Map<String, Any?>): SearchRankingStrategy {
        val type = strategy.get("type")
        // An absent or non-String type throws DefaultError, while an unknown String such as "abc"
        // throws InvalidType("abc").
        when (type) {
            is String -> {
                when (type) {
                    "psp" -> {
                        val slotKey = strategy.get("scene_key")
                        // scene_key must be a String, and the smart cast lets it pass straight to
                        // the constructor.
                        when (slotKey) {
                            is String -> {}
                            else -> throw MissingConfiguration("scene_key")
                        }
                        val strategyKey = strategy.get("strategy_key")
                        when (strategyKey) {
                            is String -> {}
                            else -> throw MissingConfiguration("strategy_key")
                        }
                        // extra_params is optional: when it is absent or not a map, the strategy
                        // gets an empty map.
                        val strategyParameters = strategy.get("extra_params").let { if (it is Map<*, *>) it else null } as Map<String, Any?>? ?: emptyMap()
                        return SearchRankingStrategy(slotKey, strategyKey, strategyParameters)
                    }
                    else -> throw InvalidType(type)
                }
            }
            else -> throw DefaultError
        }
    }
}
