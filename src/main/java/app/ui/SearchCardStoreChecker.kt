/*
 * Decides whether a product type counts as a store card: the type must be one of the three listed
 * values, and the StoreCardSettings flag, read through a lazily created value, must be on.
 */
package app.ui

object SearchCardStoreChecker {

    @JvmField
    val storeCardFlag: LazyValue<Boolean> = LazyValues.create { StoreCardSettings.isEnabled() }

    /**
     * The membership test runs first, and && short-circuits, so the setting is not read for other
     * types.
     */
    fun isStoreCard(type: ProductCallback): Boolean {
        return type in listOf(
            ProductCallback.GENERAL_SEARCH_STORE_CARD,
            ProductCallback.LIVE_AGGREGATED_CARD,
            ProductCallback.LIVE_CHILD_CARD
        ) && storeCardFlag.value
    }
}
