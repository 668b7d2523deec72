/*
 * Holds the shared survey state for photo and live scenes and decides whether a post may show a
 * survey. canShowSurvey runs a chain of checks on the post. When the checks get far enough, it
 * records the scene, the first question's type and the author uid in static fields.
 * handleBackPress later reads questionType and currentScene to decide whether to open the popup.
 * submitOrCancel and submitWithOptions route an action to SurveyReporter2 as either a submit or a
 * skip. All state is static and shared by every caller.
 */
package app.ui;

import android.content.Context;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.survey.FeedSurvey;
import com.ss.android.ugc.aweme.feed.model.survey.Option;
import com.ss.android.ugc.aweme.feed.model.survey.Question;
import com.ss.android.ugc.aweme.service.ISurveyDebuggerService;

@Annotation2
public final class SurveyManager4 {
    public static final SurveyManager4 INSTANCE = new SurveyManager4();

    public static String lastAuthorUid = "";
    /**
     * Starts at -1 and is set from the first question of the most recent post that got past the
     * early checks in canShowSurvey.
     */
    public static int questionType = -1;
    public static String selectedOptionId = "";
    public static final BPEAHandler bpeaHandler = new BPEAHandler();
    public static boolean needsSubmit = false;
    public static Option[] selectedOptions = null;
    /**
     * Updated on every canShowSurvey call that passes the null and auto-scroll check, even when
     * the call then returns false.
     */
    public static SurveyType currentScene = SurveyType.FEED_TYPE;
    public static final LazyValue debuggerService = LazyFactory2.create(new SurveyDebuggerProvider());

    public static final boolean isBackgroundSurvey(Aweme aweme) {
        return AwemeUtils4.getCardType(aweme) == AwemeCardType.BACKGROUND.getType();
    }

    public static final boolean isForceVideoSurvey(Aweme aweme) {
        int i = AwemeUtils4.getCardType(aweme);
        return i == AwemeCardType.FORCE_VIDEO.getType()
            || i == AwemeCardType.FORCE_VIDEO_NO_COVER.getType()
            || i == AwemeCardType.FORCE_VIDEO_LYNX.getType();
    }

    /**
     * Returns true only if every check passes: the post has a survey that isn't skipped or
     * recorded, is flagged as carrying a survey, isn't a grey card in the live scene, passes the
     * exclusion check, hasn't been shown, and isn't within the interval. z decides whether an
     * interval hit is reported as an INTERVAL skip.
     */
    public static final boolean canShowSurvey(Aweme aweme, boolean z) {
        if (aweme == null || !AutoScrollUtils.isEnabled(false)) {
            return false;
        }
        String aid = aweme.getAid();
        String authorUid = AwemeExtKt.getAuthorUid(aweme);
        aweme.getRequestId();
        SurveyType scene = AwemeChecker3.getSurveyType(aweme);
        currentScene = scene;
        FeedSurvey survey = AwemeUtils4.getSurvey(aweme);
        if (survey == null || OptionsSerializer.shouldSkip(survey) || RecordedAwemeIds.isRecorded(aweme)) {
            return false;
        }
        if (!AwemeExtKt.isWithSurvey(aweme)) {
            ISurveyDebuggerService value = (ISurveyDebuggerService) debuggerService.getValue();
            if (value != null) {
                value.isOpen();
            }
            return false;
        } else if (scene == SurveyType.LIVE_TYPE && AwemeUtils4.getCardType(aweme) == AwemeCardType.GREY_CARD.getType()) {
            return false;
        } else {
            // The exclusion check applies only when isApplicable says so. Whether the post is a
            // background survey is passed as its second argument.
            if (ExclusionChecker.isApplicable(aweme) && ExclusionChecker.isExcluded(aweme, isBackgroundSurvey(aweme))) {
                return false;
            }
            if (ShownSurveyRegistry.isShown(aid)) {
                return false;
            }
            survey.getId();
            survey.getTitle();

            Question[] questionArr = survey.getQuestions();
            if (questionArr != null && questionArr.length > 0) {
                // Only the first question's type is kept. A null or empty question array leaves
                // the previous value unchanged.
                questionType = questionArr[0].getType();
                questionArr[0].getId();
                questionArr[0].getTitle();
            }

            // lastAuthorUid is set before the interval check, so it changes even when the survey
            // is then held back.
            lastAuthorUid = authorUid;

            if (ShownSurveyRegistry.isWithinInterval(aweme)) {
                if (z) {
                    submitOrCancel(PanelDismissAction.INTERVAL.getType(), aweme);
                }
                return false;
            }
        }
        return true;
    }

    public static void logSurveyEvent(Aweme aweme, String eventName, String selectedId) {
        SurveyType scene = AwemeChecker3.getSurveyType(aweme);
        SurveyEventLogger vd = SurveyEventLogger.INSTANCE;
        FeedSurvey survey = AwemeUtils4.getSurvey(aweme);
        SurveyEventLogger.logEvent(vd, aweme, scene, eventName, survey != null ? survey.getId() : null, selectedId, null, null, 224);
    }

    /**
     * SUBMIT and SECONDARY_SUBMIT report the stored selectedOptions. Any other action clears them
     * and is reported as a skip; canShowSurvey uses this path for INTERVAL.
     */
    public static void submitOrCancel(int action, Aweme aweme) {
        if (action == PanelDismissAction.SUBMIT.getType() || action == PanelDismissAction.SECONDARY_SUBMIT.getType()) {
            Option[] optionsToReport = selectedOptions;
            SurveyReporter2.reportSurveySubmit(action, aweme, optionsToReport);
        } else {
            selectedOptions = null;
            SurveyReporter2.reportSurveySkip(action, aweme);
        }
    }

    /**
     * Unlike submitOrCancel, this stores the given options first, so they remain in
     * selectedOptions even when the action is reported as a skip.
     */
    public static void submitWithOptions(int action, Aweme aweme, Option[] optionsToReport) {
        selectedOptions = optionsToReport;
        if (action != PanelDismissAction.SUBMIT.getType() && action != PanelDismissAction.SECONDARY_SUBMIT.getType()) {
            SurveyReporter2.reportSurveySkip(action, aweme);
            return;
        }
        SurveyReporter2.reportSurveySubmit(action, aweme, optionsToReport);
    }

    /**
     * Acts only when the last recorded question was single choice. Grey cards in the photo scene
     * show the survey through adInfo and return true even if it was already shown. Dialog and
     * NOT_USE cards in the photo scene open the popup when the survey isn't showing. Every other
     * case returns false.
     */
    public static final boolean handleBackPress(Context context, AdInfo adInfo) {
        boolean handled = false;
        if (questionType != SurveyTypes.SINGLE_CHOICE.getType()) {
            return false;
        }
        Aweme aweme = adInfo.getAweme();
        AwemeUtils4.getSurvey(aweme);
        int cardType = AwemeUtils4.getCardType(adInfo.getAweme());
        if (cardType != AwemeCardType.DIALOG.getType() && cardType != AwemeCardType.NOT_USE.getType()) {
            if (cardType == AwemeCardType.GREY_CARD.getType()) {
                if (currentScene == SurveyType.PHOTO_TYPE) {
                    if (!adInfo.isSurveyShown()) {
                        adInfo.showSurvey();
                    }
                    return true;
                }
                return false;
            }
            if (cardType != AwemeCardType.FORCE_VIDEO.getType()) {
                AwemeCardType.FORCE_VIDEO_NO_COVER.getType();
            }
            return false;
        }
        // Dialog surveys on photo posts open the survey popup
        if (currentScene == SurveyType.PHOTO_TYPE && !adInfo.isSurveyShown()) {
            // An exception from binding or showing the popup is swallowed, and handled stays
            // false.
            try {
                FeedSurveyPopup popup = FeedSurveyPopup.INSTANCE;
                popup.bind(adInfo.getAweme());
                popup.show(context);
                handled = true;
            } catch (Exception e) {
            }
        }
        return handled;
    }
}
