/*
 * Searches a deduplicated candidate list on a main-dispatcher scope. Each call first clears
 * earlier match metadata on the shared candidate objects. An empty keyword goes to
 * SearchCallbackCoroutine. Otherwise candidates are scored by the matcher and optionally reranked,
 * and the result is handed to SearchCoroutine on the IO dispatcher together with both timings in
 * milliseconds.
 */
package app.ui

import kotlin.jvm.internal.AwS631S0100000_1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SocialSearchCoordinator(
    list: List<MatchCandidate>,
    private val matcher: QueryProvider,
    private val reranker: ItemFilter?
) : SearchEngine {
    private var items: List<MatchCandidate> = emptyList()
    private val scope = CoroutineScope(CoroutineDispatchers.mainDispatcher + JobCanceller2.create())

    init {
        // 初始化时按 itemId 去重，无 itemId 的条目被丢弃
        val seen = mutableSetOf<String>()
        items = list.filter { item ->
            val id = item.itemId
            // seen.add returns false for a repeated id, so only the first candidate per id is
            // kept; ids a, null, a, b keep a and b.
            id != null && seen.add(id)
        }
    }

    override fun search(keyword: String, callback: AwS631S0100000_1) {
        scope.launch {
            // 1. 重置状态：清空上次可能遗留的匹配信息
            for (item in items) {
                item.primaryMatchMeta = null
                item.allMatchMeta = emptyMap()
            }

            if (keyword.isEmpty()) {
                // 空搜索
                withContext(IoDispatcher) {
                    SearchCallbackCoroutine(callback, this@SocialSearchCoordinator).run()
                }
            } else {
                // 2. 查询匹配评分
                val qStart = System.nanoTime()
                val itemsList = items
                val scored = matcher.query(keyword, itemsList)
                // Dividing the nanosecond difference by 1e6 gives fractional milliseconds, e.g.
                // 2,500,000 ns becomes 2.5.
                val queryMs = (System.nanoTime() - qStart) / 1e6

                // 3. 重排
                val rStart = System.nanoTime()
                var reranked = scored
                // A null reranker or a null filter result leaves the scored list unchanged.
                reranker?.let { r ->
                    r.filter(reranked)?.let { filtered ->
                        reranked = filtered
                    }
                }
                val rerankMs = (System.nanoTime() - rStart) / 1e6

                withContext(IoDispatcher) {
                    SearchCoroutine(callback, reranked, queryMs, rerankMs).run()
                }
            }
        }
    }
}
