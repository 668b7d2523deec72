package app.ui

import com.ss.android.ugc.aweme.tako.model.TakoEnterParams

/**
 * Builds the is_resend and interaction_type params
 * for Tako event reporting.
 */
fun buildInteractionParams(params: TakoEnterParams): EventParamMap<String, String> {
    return EventParamMap<String, String>().apply {
        put("is_resend", "0")
        // Any enter method other than these two reports quick_reaction.
        put("interaction_type", when (params.enterMethod) {
            "tab" -> "ask_more"
            "click_recommend_word" -> "recommend_word"
            else -> "quick_reaction"
        })
    }
}
