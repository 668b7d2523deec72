/*
 * Runnable that stores the current user id when it differs from the last one recorded, so repeated
 * runs with the same user skip the store write.
 */
package app.ui

import com.ss.android.ugc.aweme.user.UserStore

object SessionUidUpdater : Runnable {
    override fun run() {
        TraceLogger.begin("SessionVisitedStateManager@f0.updateUid\$1")
        try {
            val userId = UserStore.getCurrentUid()
            if (userId != currentKeyword) {
                getStore().store(userId)
                currentKeyword = userId
            }
        } catch (throwable: Throwable) {
            val filteredThrowable =
                throwable
            if (!shouldIgnore(
                    filteredThrowable
                )
            ) {
                throw filteredThrowable
            }
        }
        TraceLogger.end("SessionVisitedStateManager@f0.updateUid\$1")
    }
}
