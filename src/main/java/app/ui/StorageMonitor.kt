/*
 * Runs StorageSizeTask on the IO dispatcher, and any Exception releases the StorageTracker and is
 * logged.
 */
package app.ui

import kotlinx.coroutines.withContext

object StorageMonitor {
  suspend fun monitorStorageSize() {
    try {
      withContext(CoroutineDispatchers.IO) { StorageSizeTask() }
    } catch (e: Exception) {
      StorageTracker.get().release()
      ToolsLog.error(LogModule.STORAGE, "monitorStorageSize error", e)
    }
  }
}
