/*
 * Poll vote event: chosen index, mutable option list, remaining time and mock-gift flag.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.PollOptionInfo

data class SelectPollVoteEventData(val mockGiftPoll: Boolean, val index: Int, val list: MutableList<PollOptionInfo>, val timeRemain: Long)
