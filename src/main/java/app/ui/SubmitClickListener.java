/*
 * Handles a click on the translation feedback submit control. It starts the layout's
 * submit-or-cancel animation if present, then requires at least one value in selectedStates to be
 * true, or else calls showSelectionError and stops. With a selection it resets the thumb icons,
 * submits the feedback, logs the chosen options when the current info is marked translated, and
 * finally stores the current info in feedbackDelegate under its aid.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.view.View;

import com.ss.android.ugc.aweme.cla.et.newet.SubmitSecondaryTransSurveyOptionsEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SubmitClickListener implements View.OnClickListener {
    public final TranslationFeedbackLayout presenter;

    public SubmitClickListener(TranslationFeedbackLayout translationFeedbackLayout) {
        this.presenter = translationFeedbackLayout;
    }

    @Override
    public final void onClick(View view) {
        // The animation starts before validation, so it also runs when the selection turns out
        // empty.
        AnimatorSet submitOrCancelAnimSet = this.presenter.getSubmitOrCancelAnimSet();
        if (submitOrCancelAnimSet != null) {
            submitOrCancelAnimSet.start();
        }
        Iterable iterable = ((LinkedHashMap) this.presenter.selectedStates).values();
        // An empty selectedStates map falls through to the showSelectionError call at the end of
        // the method.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            // Submitting needs at least one selected option.
            do {
                // Scans values until the first true; reaching the end with none true reports the
                // error. Example: values false, true stop the scan at the second and continue to
                // submit.
                if (!it.hasNext()) {
                    this.presenter.showSelectionError();
                    return;
                }
            } while (!((Boolean) it.next()).booleanValue());
            this.presenter.updateThumbIcons(false);
            this.presenter.submitFeedback();
            TranslationFeedbackLayout translationFeedbackLayout2 = this.presenter;
            FeedbackInfo2 feedbackInfo = translationFeedbackLayout2.currentInfo;
            // Logging only happens for translated content; untranslated feedback is still
            // submitted and stored below.
            if (feedbackInfo != null && feedbackInfo.isTranslated) {
                Map<ExternalElementKey, Boolean> access$getSelectedStates$p = translationFeedbackLayout2.selectedStates;
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Keeps only entries whose value is true; the new LinkedHashMap keeps the
                // selection map's order, so logged options follow it.
                for (Map.Entry next2 : (Set<Map.Entry>) ((LinkedHashMap) access$getSelectedStates$p).entrySet()) {
                    if (((Boolean) next2.getValue()).booleanValue()) {
                        linkedHashMap.put(next2.getKey(), next2.getValue());
                    }
                }
                Iterable keySet = linkedHashMap.keySet();
                ArrayList arrayList = new ArrayList();
                for (Object externalElementKey : keySet) {
                    // Selected keys with no entry in optionKeys are left out rather than logged as
                    // null.
                    Object obj = translationFeedbackLayout2.optionKeys.get(externalElementKey);
                    if (obj != null) {
                        arrayList.add(obj);
                    }
                }
                // Joins the collected option values into one string with "," as separator.
                String joinedOptions = ListUtils17.joinToString(arrayList, ",", null, null, null, 62);
                // Publishes one TranslationEventParam built from the current info's fields and the
                // joined options.
                TranslationLog5.publishEvent(SubmitSecondaryTransSurveyOptionsEvent.class, EventLogDefaults.INSTANCE, new TranslationLogParams(), Collections.singletonList(new TranslationEventParam(feedbackInfo.enterFrom, feedbackInfo.enterMethod, feedbackInfo.groupId, joinedOptions, feedbackInfo.translationStatus.getStrValue(), feedbackInfo.targetLanguage)), 16);
            }
            TranslationFeedbackLayout translationFeedbackLayout3 = this.presenter;
            FeedbackInfo2 feedbackInfo2Var = translationFeedbackLayout3.currentInfo;
            // Stored whether or not the info is translated; a null currentInfo skips storing.
            if (feedbackInfo2Var != null) {
                translationFeedbackLayout3.feedbackDelegate.insertInfo(feedbackInfo2Var.aid, feedbackInfo2Var);
                return;
            }
            return;
        }
        this.presenter.showSelectionError();
    }
}
