/*
 * Looks up ranks by aid in one map shared by every instance. Each instance also records its entry
 * aid and holds three optional sections.
 */
package app.ui

import java.util.HashMap
import java.util.HashSet

class SearchRankCache(enterMeta: EnterMeta) : RankLookup {

    var firstSection: RankSection? = null

    var secondSection: RankSection? = null

    var thirdSection: RankSection? = null

    var rank: Int = 0

    private val rankedAids: Lazy<HashSet<String>> = lazy { HashSet<String>() }

    init {
        val aid = enterMeta.aid
        rankedAids.value.add(aid)
    }

    override fun getRankOf(aid: String): Int {
        // An aid missing from the shared map gives 0, the same as a stored rank of 0.
        return ranks[aid] ?: 0
    }

    companion object {
        val ranks = HashMap<String, Int>()
    }
}
