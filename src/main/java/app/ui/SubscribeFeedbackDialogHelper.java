/*
 * Decides whether a feedback questionnaire may be offered after a subscription payment error, and
 * if so assembles its URL. The error code must be 206, the feature setting must be on, enough
 * hours must have passed since the last showing, the show count must be below a maximum, and the
 * user must not have opted out. A passing check updates the stored timestamp and counter before
 * the identifying fields are checked.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.livesetting.subscription.LiveSubscribeQuestionnairePageSchemaSetting;
import com.bytedance.android.livesdk.livesetting.subscription.LiveSubscriptionPaymentShowFeedbackQuestionnaireSetting;
import com.bytedance.android.livesdk.livesetting.subscription.LiveSubscriptionQuestionnaireHourFrequencySetting;
import com.bytedance.android.livesdk.livesetting.subscription.LiveSubscriptionQuestionnaireMaxShowTimesSetting;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

public final class SubscribeFeedbackDialogHelper {
    /**
     * All identifying fields default to empty; toUid, tplId and skuName must be set before
     * showIfNeeded will build anything.
     */
    public String toUid = "";
    public String tplId = "";
    public String skuName = "";
    public String subscribeType = "";
    public String packageId = "";
    public String anchorId = "";

    /**
     * Reads a per-user map keyed by the current user ID from the context's store and returns its
     * doNotShowAgain flag, or false when the context is null, no map is stored, or the flag is
     * absent or not Boolean.
     */
    public static boolean isNeverShowAgain(Context context) {
        Map map;
        long currentUserId = UserService.getInstance().user().getCurrentUserId();
        Object obj = null;
        if (context != null) {
            obj = StoreProvider.get(context).get(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("user_subscribe_feedback_questionnaire_do_not_show_again_").append(currentUserId)));
        }
        boolean z = false;
        if (!(obj instanceof Map)) {
            obj = null;
        }
        Map map2 = (Map) obj;
        if (map2 != null && map2.entrySet() != null) {
            // Keep only String -> Boolean entries.
            ArrayList list = new ArrayList<>();
            for (Object element : map2.entrySet()) {
                Map.Entry entry = (Map.Entry) element;
                if (entry.getKey() instanceof String && entry.getValue() instanceof Boolean) {
                    list.add(element);
                }
            }
            // The map is sized from the filtered entry count, but never below 16.
            int capacity = MapCapacityUtils.mapCapacity(IterableUtils.collectionSizeOrDefault(list, 10));
            LinkedHashMap filtered = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            map = filtered;
            for (Map.Entry entry : (ArrayList<Map.Entry>) list) {
                Pair pair = new Pair<>(entry.getKey(), entry.getValue());
                filtered.put(pair.getFirst(), pair.getSecond());
            }
        } else {
            map = MapUtilsKt.emptyMap();
        }
        Boolean bool = (Boolean) map.get("doNotShowAgain");
        if (bool != null) {
            z = bool.booleanValue();
        }
        return z;
    }

    /**
     * Runs the same checks as buildUrl in SubscribeFeedbackQuestionnaire, but the assembled URL is
     * not returned.
     */
    public final void showIfNeeded(int errorCode, Context context) {
        long lastShownTimeStamp;
        long j;
        LiveLog.info("SubscribePaymentBehavior", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("errorCode:").append(errorCode)));
        if (errorCode != 206) {
            return;
        }
        boolean enablePaymentFeedBackQuestionnaire = LiveSubscriptionPaymentShowFeedbackQuestionnaireSetting.getEnablePaymentFeedBackQuestionnaire();
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Double d = (Double) LocalProperties.lastShownTime.get();
            // A missing stored time counts as 0, so the elapsed time since the epoch easily clears
            // the frequency check on first use.
            lastShownTimeStamp = d != null ? (long) d.doubleValue() : 0;
        } catch (NumberFormatException e) {
            lastShownTimeStamp = 0;
        }
        // Elapsed hours are compared with the setting; e.g. 108,000,000 ms since the last showing
        // is 30 hours, which passes a 24-hour frequency.
        boolean z = ((double) (currentTimeMillis - lastShownTimeStamp)) / ((double) TimeUnit.HOURS.toMillis(1)) >= ((double) LiveSubscriptionQuestionnaireHourFrequencySetting.getSubPaymentDialogHourFrequency());
        try {
            Double d2 = (Double) LocalProperties.showTimesCount.get();
            j = d2 != null ? (long) d2.doubleValue() : 0;
        } catch (NumberFormatException e2) {
            j = 0;
        }
        // With a stored count of 2 and a maximum of 3 this passes; at 3 it fails.
        boolean z2 = j < LiveSubscriptionQuestionnaireMaxShowTimesSetting.getSubPaymentDialogMaximalShowTimes();
        // isNeverShowAgain is evaluated once for the log and again for the decision, reading the
        // store twice.
        LiveLog.info("SubscribePaymentBehavior", "experimentEnable:" + enablePaymentFeedBackQuestionnaire + ", frequentEnable:" + z + "showTimesEnable:" + z2 + ", neverShowAgain:" + isNeverShowAgain(context));
        if (enablePaymentFeedBackQuestionnaire && z && z2 && !isNeverShowAgain(context)) {
            // Timestamp and count are updated before the identifying-field check, so an attempt
            // stopped by empty fields still uses up a showing.
            LocalProperties.lastShownTime.set(((double) currentTimeMillis));
            LocalProperties.showTimesCount.set(((double) j) + 1);
            if (((toUid.length() == 0) | (tplId.length() == 0)) | (skuName.length() == 0)) {
                return;
            }
            String questionHalfScreen = LiveSubscribeQuestionnairePageSchemaSetting.INSTANCE.getValue().getQuestionHalfScreen();

            UrlBuilder urlBuilder = new UrlBuilder(questionHalfScreen);
            urlBuilder.addParam("to_uid", this.toUid);
            urlBuilder.addParam("tpl_id", this.tplId);
            urlBuilder.addParam("sku_name", this.skuName);
            urlBuilder.addParam("subscribe_type", this.subscribeType);
            urlBuilder.addParam("package_id", this.packageId);
            urlBuilder.addParam("anchor_id", this.anchorId);
            urlBuilder.build();
        }
    }
}
