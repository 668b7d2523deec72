/*
 * While the owner's coroutine context stays active, waits 5000 ms and then imports storage
 * entries, so the first import comes only after the first wait.
 */
package app.ui

class StorageTimerTask(private val storage: StorageService) {
    suspend fun run(owner: CoroutineContextHolder) {
        TraceLogger.begin("StorageService@d135.startTimer\$1")
        while (JobCanceller2.isActive(owner.getCoroutineContext())) {
            DelayHelper2.delay(5000L)
            storage.importEntries()
        }
        TraceLogger.end("StorageService@d135.startTimer\$1")
    }
}
