/*
 * Immutable view state for the chat bot screen, holding the ask flag, bot info and one-shot return
 * data.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.model.AIBotInfo

data class TakoChatBotSharedState(
    val askStatus: Boolean = false,
    val aibBotInfo: AIBotInfo? = null,
    val returnTakoToEdit: OneShot<ReturnTakoData>? = null,
    val returnTakoToAsk: OneShot<ReturnTakoData>? = null,
) : ViewState
