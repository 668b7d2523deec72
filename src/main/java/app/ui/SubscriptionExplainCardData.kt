/*
 * A SubPinCard with its info, an optional pin operator id and an optional action.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SubPinCard

data class SubscriptionExplainCardData(
    val subPinCard: SubPinCard,
    val extraInfo: PinCardInfo,
    val pinOperatorUserId: Long? = null,
    val action: (() -> Unit)? = null,
)
