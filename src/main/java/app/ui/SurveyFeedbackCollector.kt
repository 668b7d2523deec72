/*
 * Records the new-user survey bar on the feature record from video_feedback_bar_show and
 * video_feedback_bar_disappear events. Events for other user types are ignored. A show marks the
 * survey as shown, and a disappear event stores the chosen action as two mutually exclusive flags.
 */
package app.ui

object SurveyFeedbackCollector : EventHandler3<FeatureEventPair> {
    override fun onEvent(pair: FeatureEventPair) {
        val q = pair.event
        if (q is DynamicFeatureEvent) {
            val q3 = q as? DynamicFeatureEvent
            if (q3 != null) {
                val name = q3.eventName
                if (name == "video_feedback_bar_show" || name == "video_feedback_bar_disappear") {
                    val params = q3.params
                    val userType = params.getValue("survey_user_type")
                    if (userType == "new_user") {
                        val item = pair.feature
                        if (name == "video_feedback_bar_show") {
                            // A show event leaves the liked flags untouched.
                            item.isSurveyShowed = true
                        } else if (name == "video_feedback_bar_disappear") {
                            val action = q3.params.getValue("action")
                            if (action == "Like") {
                                item.isSurveyLiked = true
                                item.isSurveyNotLiked = false
                            } else if (action == "Dislike") {
                                item.isSurveyLiked = false
                                item.isSurveyNotLiked = true
                            } else {
                                item.isSurveyLiked = false
                                item.isSurveyNotLiked = false
                            }
                        }
                    }
                }
            }
        }
    }
}
