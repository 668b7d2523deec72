/*
 * Builds and sends subscription analytics events through static helpers. Each reporter creates a
 * named event through LiveEventFactory and adds its own fields with putValue(value, key). Most
 * first apply channel globals and the caller's extra params. All of them end with send(). The
 * price-related events also run PriceTierHelper.reportTemplatePriceChecked on the template and
 * append the discount fields through addDiscountParams.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.subscription.LiveGiftSubTermsCheckboxSetting;

import java.util.Map;

import webcast.api.sub.TemplateInfo;

public final class SubscriptionReporter {
    public static final int defaultValue = 0;

    /**
     * Arguments go value first, key second: the helper's current autoDiscount and
     * packageQuantityKey values are logged under auto_discount_1m and
     * auto_discount_package_quantity_1m.
     */
    public static void addDiscountParams(EventLogBuilder eventLogBuilder) {
        eventLogBuilder.putValue(PgcOfferDiscountHelper.autoDiscount, "auto_discount_1m");
        eventLogBuilder.putValue(PgcOfferDiscountHelper.packageQuantityKey, "auto_discount_package_quantity_1m");
    }

    public static void reportComboChoose(Map map, TemplateInfo templateInfo) {
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_subscription_combo_choose");
        builder.setChannelGlobals();
        builder.putAllParams(map);
        PriceTierHelper.reportTemplatePriceChecked(builder, templateInfo);
        addDiscountParams(builder);
        builder.send();
    }

    /**
     * Marks is_native as 1; errorCode may be null when the page state had no error info.
     */
    public static void reportFailed(String showEntrance, Integer errorCode, Map map, TemplateInfo templateInfo) {
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_subscription_combo_page_failed");
        builder.setChannelGlobals();
        builder.putAllParams(map);
        builder.putValue(1, "is_native");
        builder.putValue(showEntrance, "show_entrance");
        builder.putValue(errorCode, "error_code");
        PriceTierHelper.reportTemplatePriceChecked(builder, templateInfo);
        builder.send();
    }

    /**
     * Unlike reportFailed, this click event carries no is_native, template or discount fields.
     */
    public static void reportFailedClick(Integer errorCode, String showEntrance, String clickType, Map map) {
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_subscription_combo_page_failed_click");
        builder.setChannelGlobals();
        builder.putAllParams(map);
        builder.putValue(showEntrance, "show_entrance");
        builder.putValue(clickType, "click_type");
        builder.putValue(errorCode, "error_code");
        builder.send();
    }

    public static void reportFetch(String showEntrance, String triggerComponent, String fetchPhase, Map map) {
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_subscription_combo_page_fetch");
        builder.setChannelGlobals();
        builder.putAllParams(map);
        builder.putValue(showEntrance, "show_entrance");
        builder.putValue(triggerComponent, "trigger_component");
        builder.putValue(fetchPhase, "fetch_phase");
        builder.send();
    }

    /**
     * The duration is logged exactly as the caller passes it, next to show_status, the entrance
     * and is_native 1.
     */
    public static void reportLeave(long duration, String showEntrance, Map map, String showStatus) {
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_subscription_combo_page_leave");
        builder.setChannelGlobals();
        builder.putAllParams(map);
        builder.putValue(1, "is_native");
        builder.putValue(showStatus, "show_status");
        builder.putValue(showEntrance, "show_entrance");
        builder.putValue(duration, "duration");
        builder.send();
    }

    /**
     * Extra params are added before the named fields; dataDuration is logged as a float, and
     * fromStorage becomes data_source storage or server.
     */
    public static void reportShow(String showEntrance, Map map, TemplateInfo templateInfo, float dataDuration, boolean fromStorage, String pageStatus, String groupId, String subscribeState) {
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_subscription_combo_page_show");
        builder.setChannelGlobals();
        builder.putAllParams(map);
        builder.putValue(1, "is_native");
        builder.putValue(pageStatus, "page_status");
        builder.putValue(showEntrance, "show_entrance");
        builder.putFloat(dataDuration, "data_duration");
        builder.putValue(subscribeState, "subscribe_state");
        builder.putValue(fromStorage ? "storage" : "server", "data_source");
        builder.putValue(groupId, "group_id");
        PriceTierHelper.reportTemplatePriceChecked(builder, templateInfo);
        addDiscountParams(builder);
        builder.send();
    }

    /**
     * payment_method is always IAP, and the agreement flag is logged as 1 or 0; subscribe_type is
     * derived from the template by PgcSubscriptionHelper.
     */
    public static void reportPurchase(String showEntrance, Map map, TemplateInfo templateInfo, boolean agreementSelected, String groupId, String authorId) {
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_subscription_purchase");
        builder.setChannelGlobals();
        builder.putAllParams(map);
        builder.putValue(showEntrance, "show_entrance");
        builder.putValue("IAP", "payment_method");
        builder.putValue(agreementSelected ? 1 : 0, "is_select_agreement");
        builder.putValue(PgcSubscriptionHelper.getSubscribeType(templateInfo), "subscribe_type");
        builder.putValue(groupId, "group_id");
        builder.putValue(authorId, "author_id");
        PriceTierHelper.reportTemplatePriceChecked(builder, templateInfo);
        addDiscountParams(builder);
        builder.send();
    }

    /**
     * Sends no caller params, template price or discount fields, only the entrance, the subscribe
     * type and the given term_check_state.
     */
    public static void reportTermCheck(String showEntrance, TemplateInfo templateInfo, int termCheckState) {
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_subscription_combo_page_term_check");
        builder.setChannelGlobals();
        builder.putValue(showEntrance, "show_entrance");
        builder.putValue(PgcSubscriptionHelper.getSubscribeType(templateInfo), "subscribe_type");
        builder.putValue(termCheckState, "term_check_state");
        builder.send();
    }

    public static void reportMultiAccountPreCheckClick(Map map, SpecialScene specialScene) {
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_subscribe_multi_account_pre_check_click");
        // Each of the three incorrect-account or payment-channel scenes checked gets its own
        // show_type label; any other scene becomes undefined, and a null scene logs a null value.
        builder.putValue(specialScene != null ? specialScene == SpecialScene.INCORRECT_TIKTOK_OR_GP_ACCOUNT ? "tiktok_account" : specialScene == SpecialScene.INCORRECT_GP_ACCOUNT ? "google_account" : specialScene == SpecialScene.INCORRECT_PAYMENT_CHANNEL ? "payment_channel" : "undefined" : null, "show_type");
        builder.putAllParams(map);
        // This event skips setChannelGlobals and calls startEvent before send.
        builder.startEvent();
        builder.send();
    }

    /**
     * term_check_state comes from the LiveGiftSubTermsCheckboxSetting value rather than a
     * parameter, and setPlanByUsers is logged as 1 or 0.
     */
    public static void reportSelectAgreement(String showEntrance, Map map, TemplateInfo templateInfo, long stayDuration, long durationAfterSetPlan, boolean setPlanByUsers, long durationAfterCheckTerm, String groupId) {
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_select_agreement");
        builder.setChannelGlobals();
        builder.putAllParams(map);
        builder.putValue(showEntrance, "show_entrance");
        builder.putValue("IAP", "payment_method");
        builder.putValue(PgcSubscriptionHelper.getSubscribeType(templateInfo), "subscribe_type");
        builder.putValue(stayDuration, "stay_duration_before_click");
        builder.putValue(durationAfterCheckTerm, "duration_after_check_term");
        builder.putValue(LiveGiftSubTermsCheckboxSetting.INSTANCE.getValue(), "term_check_state");
        builder.putValue(durationAfterSetPlan, "duration_after_set_plan");
        builder.putValue(setPlanByUsers ? 1 : 0, "set_plan_by_users");
        builder.putValue(groupId, "group_id");
        PriceTierHelper.reportTemplatePriceChecked(builder, templateInfo);
        addDiscountParams(builder);
        builder.send();
    }

    /**
     * Like reportComboChoose, this sends only the caller's params plus the template price and
     * discount fields.
     */
    public static void reportPlanClick(Map map, TemplateInfo templateInfo) {
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_subscription_combo_page_plan_click");
        builder.setChannelGlobals();
        builder.putAllParams(map);
        PriceTierHelper.reportTemplatePriceChecked(builder, templateInfo);
        addDiscountParams(builder);
        builder.send();
    }
}
