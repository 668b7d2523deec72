/*
 * View state for novel bot continue, which by default is disabled and uninitialized, with empty
 * text and no message.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message

data class TakoNovelBotState(
    val enableContinue: Boolean = false,
    val loadingStatus: LoadState = LoadState.UNINITIALIZED,
    val continueText: String = "",
    val latestMessage : Message? = null,
) : ViewState
