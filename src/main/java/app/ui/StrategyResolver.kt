/*
 * Resolves whether a journey ability runs, returning a (reason id, shouldRun) pair from the first
 * source that decides.
 */
package app.ui

import com.ss.android.ugc.aweme.configuration.filters.base.FilterAbilityModel

object StrategyResolver {

    /**
     * Turns the filter result into (id, shouldRun); null when no filter decided.
     */
    fun fromFilters(list: List<FilterAbilityModel>): Pair<String, Boolean>? {
        // A null ability means no filter decided; a null id becomes the text "null", and only
        // ability "run" gives true.
        val (id, ability) = FilterAbilityRules.evaluate(list)
        if (ability == null) return null
        return Pair(id ?: "null", ability == "run")
    }

    fun evaluateStrategy(p: FilterAbilityProvider): Boolean? {
        val page = p.getPageStrategy()
        val shouldRun = page?.getShouldRun()
        // Example: "run" gives true, "skip" gives false, and an empty or missing value gives null.
        return if (!shouldRun.isNullOrEmpty()) shouldRun == "run" else null
    }

    fun resolveDecision(p: FilterAbilityProvider): Pair<String, Boolean> {
        // Sources in order: deeplink ignore list, getFilterList, isPrivate, getConfigFlag, then
        // filters; if none decides, the ability runs.
        if (DeeplinkIgnoreList.ids.contains(p.id)) return Pair("ignore_by_deeplink", false)

        fromFilters(p.getFilterList())?.let {
            return it
        }

        p.isPrivate?.let {
            return Pair("local_rule", it)
        }

        p.getConfigFlag()?.let {
            return Pair("strategy_config", it)
        }

        fromFilters(p.filters)?.let {
            return it
        }

        return Pair("null", true)
    }
}
