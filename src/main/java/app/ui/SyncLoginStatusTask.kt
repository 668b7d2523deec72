/*
 * Starts a cached-token lookup on the background dispatcher when a session exists, and turns each
 * TokenInfo into a response passed to SyncTikTokLoginStatusCacheTask.onSyncResult. Both account
 * results report code 0, an account count and true. Error reports its own code and message with
 * false. A TokenInfo of any other type reports nothing. An exception thrown while starting the
 * lookup reports status -1.
 */
package app.ui

import com.ss.android.ugc.aweme.ttlogin.SyncTikTokLoginStatusCacheTask

internal fun syncTikTokLoginStatusTask(task: SyncTikTokLoginStatusCacheTask) {
    try {
        val gMate = OneTapSessionHolder.session
        // With no session the function returns without calling onSyncResult, so the task receives
        // no response.
        if (gMate != null) {
            // The fixed 10000 ms limit is passed as expireTime.
            val timeoutMillis: Long = 10000L
            // Only the non-default arguments are passed; the rest keep their declared defaults.
            OneTapLoginTokenUtils.getCachedTokenInfo(
                appContext = gMate.appContext,
                expireTime = timeoutMillis,
                ec = CoroutineDispatchers.backgroundDispatcher,
                callback = { tokenInfo: TokenInfo ->
                    when (tokenInfo) {
                        is MultiAccountAppResult -> {
                            // The message carries the list size; for example, three infos give
                            // "accountList size: 3".
                            val length = tokenInfo.oneTapInfoList.size
                            SyncTikTokLoginStatusCacheTask.onSyncResult(
                                SyncTikTokLoginStatusCacheTaskResponse(
                                    0,
                                    "",
                                    "getTikTokAccountInfoList Suc, accountList size: $length",
                                    true
                                )
                            )
                        }
                        is SingleAccountAppResult -> {
                            // A single-account result always counts as one account.
                            val length = 1
                            SyncTikTokLoginStatusCacheTask.onSyncResult(
                                SyncTikTokLoginStatusCacheTaskResponse(
                                    0,
                                    "",
                                    "getTikTokAccountInfoList Suc, accountList size: $length",
                                    true
                                )
                            )
                        }
                        is Error -> {
                            // errorCode defaults to -1 when the Error was built without one, so
                            // that value can reach the task unchanged.
                            val errCode = tokenInfo.errorCode
                            val errMsg = "error with ${tokenInfo.errorMsg}"
                            SyncTikTokLoginStatusCacheTask.onSyncResult(
                                SyncTikTokLoginStatusCacheTaskResponse(
                                    errCode,
                                    "",
                                    errMsg,
                                    false
                                )
                            )
                        }
                    }
                }
            )
        }
    } catch (e: Exception) {
        StringBuilder().append("SecShareDataReadManager.readData with exception, ").append(e.message)
        // Only exceptions thrown synchronously inside the try reach this branch; they are reported
        // with status -1 and false.
        val status = -1
        val msg = "error with exception: ${e.message}"
        SyncTikTokLoginStatusCacheTask.onSyncResult(
            SyncTikTokLoginStatusCacheTaskResponse(
                status,
                "",
                msg,
                false
            )
        )
    }
}
