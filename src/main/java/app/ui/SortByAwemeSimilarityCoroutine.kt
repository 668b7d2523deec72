/*
 * Orders awemes by similarity scores from the history cache and caps the result at
 * ExperimentFlags7.maxCacheSize entries. It suspends while HistoryScoreCoroutine, launched in the
 * HistoryVideoCache scope, turns the candidates into an ordered id list and resumes the
 * continuation with it. Awemes whose aid appears in that list are taken in list order, and any
 * slots left are filled with awemes the scores did not pick.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import unnamed.HistoryScoreCoroutine
import unnamed.HistoryVideoCache

internal class SortByAwemeSimilarityCoroutine(
    private val awemeList: List<Aweme>,
    private val candidates: ArrayList<CommonCacheInfoStruct>
) {

    suspend fun run(): List<Aweme> {
        TraceLogger.begin("UnconsumedListScoreWrapper@9c3d.getHighestAwemeListUsingSimilarity\$sortedAwemeList\$1")
        val list = candidates
        val ids = suspendCoroutine<List<String>> { continuation ->
            synchronized(HistoryVideoCache) {
                HistoryVideoCache.scope.launch {
                    HistoryScoreCoroutine(list, AddressEditLambda2(continuation, 593)).run()
                }
            }
        }

        var consumedCount = 0

        // If two awemes share an aid, associateBy keeps the last one.
        val allVideoIds = awemeList.associateBy { it.aid }

        val resultAwemes = mutableListOf<Aweme>()
        // Ids with no matching aweme are skipped and do not count toward the cap.
        for (videoId in ids) {
            if (consumedCount >= ExperimentFlags7.maxCacheSize) {
                break
            }
            allVideoIds[videoId]?.run {
                resultAwemes.add(this)
                consumedCount ++
            }
        }
        // For example, with a cap of 5 and three scored matches, fillCount is 2. The first two
        // awemes not yet chosen are each passed to ListProtector.add with index 0.
        if (consumedCount < ExperimentFlags7.maxCacheSize) {
            val fillCount = ExperimentFlags7.maxCacheSize - consumedCount
            val consumedVideoIds = resultAwemes.map { it.aid }.toSet()
            val unconsumedAwemes = awemeList.filter { !consumedVideoIds.contains(it.aid) }
            unconsumedAwemes.take(fillCount).forEach { ListProtector.add(resultAwemes, 0, it) }
        }
        TraceLogger.end("UnconsumedListScoreWrapper@9c3d.getHighestAwemeListUsingSimilarity\$sortedAwemeList\$1")
        return resultAwemes
    }
}
