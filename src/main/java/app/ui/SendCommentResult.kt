/*
 * Pairs an ISendCommentEvent with a flag telling whether it succeeded.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.event.ISendCommentEvent

public data class SendCommentResult(
  public val subject: ISendCommentEvent,
  public val success: Boolean
)
