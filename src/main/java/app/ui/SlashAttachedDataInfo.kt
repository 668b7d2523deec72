/*
 * Pairs an optional update strategy with a mutable host-attachment flag that starts false.
 */
package app.ui

import com.ss.android.ugc.aweme.slash.data.UpdateStrategy

data class SlashAttachedDataInfo(
        val updateStrategy: UpdateStrategy? = null,
        var attachedToHost: Boolean = false
)
