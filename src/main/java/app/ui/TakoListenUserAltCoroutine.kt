/*
 * Marks TakoServiceImpl's conversation as not initialized, then asks its conversation syncer to
 * sync conversations.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.TakoServiceImpl

internal suspend fun takoListenUserAltCoroutine() {
    // begin origin TakoServiceImpl.listenUserInternal
    TakoServiceImpl.conversationInitialized = false
    TakoServiceImpl.conversationSyncer.syncConversation()
    // end origin TakoServiceImpl.listenUserInternal
}
