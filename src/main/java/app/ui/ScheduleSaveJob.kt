/*
 * Runs an endless snapshot save loop: wait one interval, save, wait again. The interval is re-read
 * from config on each pass, and saving runs inline or is launched on the dispatcher scope,
 * depending on two flags.
 */
package app.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun VOSnapshotPlugin.runScheduleSaveJob() {
    delay(ChatListEngineHolder.get().configProvider.current().snapshotSaveIntervalMs)
    while (true) {
        ChatListRevampLog.logScheduleSave()
        if (!ChatListLoadingOpt.isRevampEnabled() || ChatListLoadingOpt.isSerialSaveEnabled()) {
            saveAllSnapshots()
        } else {
            ChatListActorDispatcher.scope.value.launch { saveAllSnapshots() }
        }
        delay(ChatListEngineHolder.get().configProvider.current().snapshotSaveIntervalMs)
    }
}
