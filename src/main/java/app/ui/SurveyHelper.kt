/*
 * Null-safe reads of an item's survey replacement and its question, where any missing link yields
 * false or null. The presence check is logged at debug level.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.survey.Question

object SurveyHelper {

    val logger = DebugLogger9("init")

    fun hasSurveyReplacement(aweme: Aweme?): Boolean {
        logger.debug { "aweme=$aweme, hasReplacement=${aweme?.surveyInfo?.replacement != null}" }
        return aweme?.surveyInfo?.replacement != null
    }

    fun getSurveyQuestion(aweme: Aweme?): Question? = aweme?.surveyInfo?.replacement?.question
}
