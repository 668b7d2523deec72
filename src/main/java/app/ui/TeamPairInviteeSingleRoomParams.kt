/*
 * Single-room team-pair invitee inputs: data channel, battle message and countdown timer, each
 * nullable and defaulting to null.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.ies.sdk.datachannel.DataChannel

data class TeamPairInviteeSingleRoomParams(
    val dataChannel: DataChannel? = null,
    val battleMessage: LinkMicBattleMessage? = null,
    val countDownTimer: TimerScheduler? = null
)
