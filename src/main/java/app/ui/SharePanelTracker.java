/*
 * Turns share panel interactions into "tt_dm_panel_click" events, sent through the sendEvent
 * function of the wrapped SurveyReferralParams. Each reporting method builds its params with
 * toParams and sets a button_name. The two send paths also set a status, and then the params map
 * goes to sendEvent. The remaining callbacks do nothing.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SharePanelTracker implements ShareEventCallback {
    /**
     * Provides both the base event params, through toParams, and the sendEvent function that every
     * reporting method calls.
     */
    public final SurveyReferralParams region;

    public SharePanelTracker(SurveyReferralParams region) {
        this.region = region;
    }

    @Override
    public final void onContactsSent(SharePackage sharePackage, List<? extends IMContact> targetCidList) {
        SurveyReferralParams surveyReferralParams = this.region;
        Function2<String, Map<String, String>, Unit> sendEvent = surveyReferralParams.sendEvent;
        EventParamsBuilder params = surveyReferralParams.toParams();
        params.putSanitized("button_name", "send");
        // putInt takes the value before the key; onContactsSent reports status 1.
        params.putInt(1, "status");
        sendEvent.invoke("tt_dm_panel_click", params.params);
    }

    @Override
    public final void onSharePackageSelected(SharePackage sharePackage) {
        SurveyReferralParams surveyReferralParams = this.region;
        Function2<String, Map<String, String>, Unit> sendEvent = surveyReferralParams.sendEvent;
        EventParamsBuilder params = surveyReferralParams.toParams();
        params.putSanitized("button_name", "send");
        // This uses the same button name as onContactsSent, so the status value is all that
        // separates these two events.
        params.putInt(0, "status");
        sendEvent.invoke("tt_dm_panel_click", params.params);
    }

    @Override
    public final void onSharePackageHidden(SharePackage sharePackage) {
        SurveyReferralParams surveyReferralParams = this.region;
        Function2<String, Map<String, String>, Unit> sendEvent = surveyReferralParams.sendEvent;
        EventParamsBuilder params = surveyReferralParams.toParams();
        // Close and search events carry no status.
        params.putSanitized("button_name", "close");
        sendEvent.invoke("tt_dm_panel_click", params.params);
    }

    @Override
    public final void onSearchClick() {
        SurveyReferralParams surveyReferralParams = this.region;
        Function2<String, Map<String, String>, Unit> sendEvent = surveyReferralParams.sendEvent;
        EventParamsBuilder params = surveyReferralParams.toParams();
        params.putSanitized("button_name", "search");
        sendEvent.invoke("tt_dm_panel_click", params.params);
    }

    /**
     * Adds nothing and leaves the given map as it was.
     */
    @Override
    public final void appendLogParams(HashMap<String, String> hashMap) {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onDialogDismissed(Dialog dialog, SharePackage sharePackage) {
    }

    @Override
    public final void onDialogShown(Dialog dialog, SharePackage sharePackage) {
    }

    @Override
    public final void onSharePackageClick(SharePackage sharePackage) {
    }
}
