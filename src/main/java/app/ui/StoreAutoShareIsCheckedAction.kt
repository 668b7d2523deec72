/*
 * Pushes the auto-share switch state through the data manager and hands the outcome to a follow-up
 * task launched on the IO scope.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 存储自动转发开关状态 */
suspend fun storeAutoShareIsChecked(enabled: Boolean) {
    try {
        val noticeBoardAutoShareResponse =
            BulletinBoardAutoShareDataManager.updateAutoShareSetting(enabled)
        withContext(Dispatchers.Main) {
            CoroutineScopes.IO.launch(
                StoreAutoShareResultTask(
                    noticeBoardAutoShareResponse, enabled
                )
            )
        }
    } catch (e: Exception) {
        // Any exception in the try block lands here, so the fallback task receives only the flag
        // and no response.
        Logger.logError(
            "BulletinBoardAutoShareDataManager",
            "storeAutoShareIsChecked sync server net error $e"
        )

        withContext(Dispatchers.Main) {
            CoroutineScopes.IO.launch(
                StoreAutoShareSubscriberTask(enabled)
            )
        }
    }
}
