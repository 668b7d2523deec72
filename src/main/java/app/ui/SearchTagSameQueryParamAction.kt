/*
 * Declares a search action that carries reqSearchEnterTagSameWithQuery; its reducer, registered
 * with SearchStore when the class is initialised, copies that value into SearchState. Equality and
 * hashing compare only that one property, and isLog follows LogSwitch.
 */
package app.ui

public class SearchTagSameQueryParamAction(
    public val reqSearchEnterTagSameWithQuery: String?
) : app.ui.SearchAction {
    override fun isLog(): Boolean {
        val value = LogSwitch.isEnabled()
        return value
    }

    /**
     * Two actions are equal when their strings match, and two null values also count as equal.
     */
    public operator override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is app.ui.SearchTagSameQueryParamAction) return false
        if (reqSearchEnterTagSameWithQuery != other.reqSearchEnterTagSameWithQuery) return false
        return true
    }

    /**
     * The hash is the string's hash, or 0 for null, which stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = 0
        val tmp0 = reqSearchEnterTagSameWithQuery
        if (tmp0 != null) {
            result = tmp0.hashCode().or(0)
        }
        return result
    }

    override fun toString(): String {
        val tmp0 = StringBuilder()
        val tmp1 = tmp0.append("UpdateVisualSearchTagSameQueryParamAction(reqSearchEnterTagSameWithQuery=").append(reqSearchEnterTagSameWithQuery).append(')')
        val value = tmp1.toString()
        return value
    }

    public companion object {
        init {
            // Registers this action's reducer with the search store
            SearchStore.getInstance().reducerRegistry().register(SearchTagSameQueryParamAction::class) { state: SearchState, action: SearchTagSameQueryParamAction ->
                state.copy(reqSearchEnterTagSameWithQuery = action.reqSearchEnterTagSameWithQuery)
            }
        }
    }
}
