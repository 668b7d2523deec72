/*
 * Serves secret replies to the adapter, binder and sticker update. The binder treats
 * fetchReplies's Boolean as whether more replies remain.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme

interface SecretReplyRepository {
    fun getReplyCount(): Int
    fun observeReplies(callback: (List<SecretRepliesReplyItem>) -> Unit)
    fun fetchReplies(targetAweme: Aweme?, callback: (Boolean) -> Unit)
    fun onReplyClick(aweme: Aweme, view: View, secretReplyId: String)
    fun removeReply(secretReplyId: String)
}
