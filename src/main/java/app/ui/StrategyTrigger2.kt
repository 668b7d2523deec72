/*
 * Links a list of ids and a strategyCollectionId to a RemoteTiming orderSlot. No field has a
 * default, and toString labels it StrategyTrigger.
 */
package app.ui

data class StrategyTrigger2(
    val ids: List<String>,
    val strategyCollectionId: String,
    val orderSlot: RemoteTiming
) {
    override fun toString(): String {
        return "StrategyTrigger(ids=$ids, strategyCollectionId=$strategyCollectionId, orderSlot=$orderSlot)"
    }
}
