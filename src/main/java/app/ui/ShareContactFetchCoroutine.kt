/*
 * Starts two contact fetches at once in the given scope and waits on both through AwaitAll. The
 * first fetch covers contacts and honors useCache, and the second covers otherContacts. Both
 * fetches report to the same callback. The awaitAll result is returned, and trace markers bracket
 * the run.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Coroutine lambda from ShareSortedListManager.parallelFetchContact
 */
class ShareContactFetchCoroutine(
    private val contacts: List<String>,
    private val otherContacts: List<String>,
    private val useCache: Boolean,
    private val callback: SortCallback
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): Any? {
        TraceLogger.begin("ShareSortedListManager@c771.parallelFetchContact\$2")
        val job1 = coroutineScope.async {
            ShareContactFetchFirst(contacts, useCache, callback).invoke(this)
        }
        val job2 = coroutineScope.async {
            ShareOtherContactFetch(otherContacts, callback).invoke(this)
        }
        val result = AwaitAll.awaitAll(arrayOf(job1, job2))
        TraceLogger.end("ShareSortedListManager@c771.parallelFetchContact\$2")
        return result
    }
}
