/*
 * Handles a tap on a star of the questionnaire rating card. onPositionChanged locks the rating
 * view and compares the tapped position with the questionnaire's star threshold. A position above
 * it submits the answer at once and schedules a delayed task on the anchor view. Any other
 * position opens a second-level questionnaire fragment after a short delay. Both paths then report
 * one survey-response event, built from the assem's signal state, its questionnaire and its
 * message history.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tako.botpage.cards.questionnaire.TakoQuestionnaireAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.questionnaire.second.TakoSecondLevelQuestionnaireFragment
import kotlin.jvm.internal.AwS546S0100000_19
import Y.ARunnableS85S0200000_19

internal class StarClickListener(
    private val assem: TakoQuestionnaireAssem
) : PositionListener6 {
    /**
     * Touch input on the rating view is switched off before either branch runs, so a later tap
     * cannot start a second submission or follow-up.
     */
    override fun onPositionChanged(position: Int) {
        assem.ratingView?.setRatingTouchEnable(false)
        val questionnaire = assem.questionnaire
        // The threshold falls back to 3 when the questionnaire or its starNum is null. For
        // example, with a threshold of 3, position 4 takes the positive branch and position 3
        // takes the negative one.
        val maxScore = questionnaire?.starNum ?: 3
        // Ratings above the threshold are submitted directly, lower ones open the follow-up questionnaire
        if (position > maxScore) {
            handlePositiveAnswer(position)
        } else {
            handleNegativeAnswer(position)
        }
        // The event is reported in both branches, even when the negative branch finds nothing to
        // show.
        reportFeedbackSurveyResponseEvent(position)
    }

    /**
     * The answer is submitted with no extra data. If anchorView is null, the answer still goes
     * out, but no delayed task is scheduled.
     */
    private fun handlePositiveAnswer(position: Int) {
        assem.submitAnswer(position, null, null)
        val onTimeout = AwS546S0100000_19(assem, 2237)
        val anchorView = assem.anchorView
        if (anchorView != null) {
            val task = DismissQuestionnaireTask(assem, 200L, onTimeout)
            // The task is posted to run 300 ms after the submit call.
            HandlerHook.viewPostDelay(anchorView, task, 300L)
        }
    }

    /**
     * If the fragment manager, the context ability or its commonParams is null, nothing happens
     * and no follow-up fragment is shown.
     */
    private fun handleNegativeAnswer(position: Int) {
        val fragmentManager = FragmentManagerFinder.find(assem.contentView, AssemHosts.hostOf(assem))
        if (fragmentManager != null) {
            val contextAbility = assem.getContextAbility()
            if (contextAbility != null) {
                val params = contextAbility.commonParams
                if (params != null) {
                    handleNegativeAnswer(fragmentManager, params, position)
                }
            }
        }
    }

    private fun handleNegativeAnswer(
        fm: FragmentManager,
        params: Map<String, String>,
        position: Int
    ) {
        // The questionnaire is read again here, and the method returns without showing anything if
        // it has become null.
        val questionnaire = assem.questionnaire ?: return
        val fragment = TakoSecondLevelQuestionnaireFragment().apply {
            arguments = Bundle().apply {
                // The fragment receives the questionnaire through its arguments under the key
                // "tako_questionnaire".
                BundleArgs.put(this, "tako_questionnaire", questionnaire)
            }
            this.commonParams = params
            // The callback keeps the tapped position, so the follow-up feedback can be tied to the
            // star that was chosen.
            this.feedbackCallback = QuestionnaireFeedbackCallback(assem, position)
        }

        val task = ARunnableS85S0200000_19(fm, fragment, 38)
        // The fragment is handed to the fragment manager by a runnable posted 100 ms later on the
        // assem's root view.
        HandlerHook.viewPostDelay(assem.rootView(), task, 100L)
    }

    private fun reportFeedbackSurveyResponseEvent(position: Int) {
        val contextAbility = assem.getContextAbility()
        val meta = contextAbility?.signalState?.current()
        val questionnaire = assem.questionnaire

        // Each missing metadata field becomes an empty string, so the reporter never receives null
        // for these values.
        val enterFrom = meta?.enterFrom ?: ""
        val scene = meta?.scene ?: ""
        val language = meta?.language ?: ""
        val normalizedLanguage = TakoSignalRegistry.normalizeLanguage(language) ?: ""
        val localeTag = TakoSignalRegistry.toLocaleTag(language) ?: ""
        val source = meta?.source ?: ""
        val keyword = meta?.keyword ?: ""
        // Because toString is called on a nullable value, a missing questionnaire or id produces
        // the text "null", not an empty string.
        val questionnaireId = questionnaire?.id.toString()
        val followReplyMessageId = questionnaire?.followReplyMessageId ?: ""
        val followMessageId = questionnaire?.followMessageId ?: ""
        val currentSelfMessageIndex =
            TakoQuestionnaireAssem.messageIndexMap[assem.message?.uuid ?: ""] ?: 0
        val lastSelfMessageUuid = assem.getLastSelfMessageUuid()
        val lastOtherMessageUuid = assem.getLastOtherMessageUuid()
        val translatedLanguage = LanguageParamMapper.toParam(language)
        val questionnaireStyle = "star_card"
        val objectId = "click_star"
        // The tapped position is sent as the page value, while the style and object id are fixed
        // for every star tap.
        val page = position.toString()
        TikbotMobReporter.reportFeedbackSurveyResponse(
            enterFrom,
            scene,
            language,
            normalizedLanguage,
            localeTag,
            source,
            keyword,
            questionnaireId,
            followReplyMessageId,
            followMessageId,
            currentSelfMessageIndex,
            lastSelfMessageUuid,
            lastOtherMessageUuid,
            translatedLanguage,
            questionnaireStyle,
            objectId,
            page,
            null,
            null
        )
    }
}
