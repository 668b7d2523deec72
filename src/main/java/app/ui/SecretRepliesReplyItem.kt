/*
 * Pairs an optional Aweme with a required SecretReplyResultEntry, with data-class equality over
 * both.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.social.sticker.model.SecretReplyResultEntry

data class SecretRepliesReplyItem @JvmOverloads constructor(
    @JvmField
    val aweme: Aweme?,
    @JvmField
    val secretReplyResultEntry: SecretReplyResultEntry
)
