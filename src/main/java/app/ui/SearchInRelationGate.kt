/*
 * Decides search-in-relation eligibility from fixed experiment values, each read lazily through
 * LazyFactory.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.experiment.SearchInRelationExpValue

internal object SearchInRelationGate {
    @JvmField
    val searchInRelationExp: SearchInRelationExpValue = SearchInRelationExpValue(2, 5000, 5000, 50)

    val limitOne = LazyFactory.of { searchInRelationExp.limitOne }

    val relationModeValue = LazyFactory.of { searchInRelationExp.relationMode }

    val otherLimit = LazyFactory.of { searchInRelationExp.otherLimit }

    val limitMain = LazyFactory.of { searchInRelationExp.limitMain }

    val relationMode: Int
        get() = (relationModeValue.value as Number).toInt()

    /**
     * Eligible when num, with null counted as 0, is at most limitMain, and either the mode is 2 or
     * the mode is 1 and bool is true.
     */
    fun isEligibleMain(bool: Boolean, num: Int?) : Boolean {
        return (num ?: 0) <= (limitMain.value as Number).toInt() && ((bool && relationMode == 1) || relationMode == 2)
    }

    /**
     * Same rule as isEligibleMain, but bounded by otherLimit.
     */
    fun isEligibleOther(bool: Boolean, num: Int?): Boolean {
        return (num ?: 0) <= (otherLimit.value as Number).toInt() && ((bool && relationMode == 1) || relationMode == 2)
    }
}
