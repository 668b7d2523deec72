/*
 * Event reporting a survey id, an action type and an arbitrary payload, posted plainly or as
 * sticky through EventBus2.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class SubmitPromptSurveyEvent(
    val surveyId: String,
    val actionType: String,
    val any: Any
) : IEvent {
    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }
}
