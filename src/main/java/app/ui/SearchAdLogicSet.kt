/*
 * Gives the rich ad logger two internal logics: one records the source string, and the other flags
 * whether the aweme's anchor is valid.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class SearchAdLogicSet(
    val aweme: Aweme,
    val source: String
) : RichAdLogger() {

    private val logics: Array<InternalLogic<*>> = arrayOf(
        InternalLogic(
            AdLogicRegistry.SOURCE
        ) {
            put("source", source)
        },

        InternalLogic(
            AdLogicRegistry.PRODUCTS
        ) {
            // Logged as the Int 1 or 0, not as a Boolean.
            if (aweme.isAnchorValid) {
                put("products", 1)
            } else {
                put("products", 0)
            }
        },
    )

    override fun getInternalLogics(): Array<InternalLogic<*>> = logics
}
