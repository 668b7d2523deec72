/*
 * Static helpers that log subscription pin-card events through LiveEventFactory. Each one creates
 * an event by name, applies the channel globals, adds fixed and caller-given fields, then sends it
 * with eventLogger. Parameter names do not always match the keys they fill, so the key written for
 * each argument is the one to check.
 */
package app.ui;

// ============================================================
// SubscriptionPinEventReporter - 订阅便签事件上报
// ============================================================
public final class SubscriptionPinEventReporter {
    public static final int DEFAULT_ACTION = 0;

    public static void reportPinQuickSet(String perkId, boolean isPinned, boolean isTemplate, String templateId, int actionStatus, String showEntrance) {
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_anchor_subscription_page_tips_pincard_quick_set_click");
        event.setChannelGlobals();

        // Booleans are logged as 1 or 0 through LiveUtilsKt.isTrue.
        int pinValue = LiveUtilsKt.isTrue(isPinned) ? 1 : 0;
        event.putValue(pinValue, "is_close");

        // actionStatus 1 logs "pin", 2 logs "unpin", and any other value logs an empty string.
        String pinStatusLabel = actionStatus != 1 ? (actionStatus != 2 ? "" : "unpin") : "pin";
        event.putValue(pinStatusLabel, "pin_status");

        event.putValue("anchor", "user_type");
        event.putValue(perkId, "perk_id");

        int templateValue = LiveUtilsKt.isTrue(isTemplate) ? 1 : 0;
        event.putValue(templateValue, "is_template");

        event.putValue(templateId, "template_id");
        event.putValue("tip", "show_entrance");
        // The last parameter, named showEntrance, fills the anchor_id key, while show_entrance is
        // always "tip".
        event.putValue(showEntrance, "anchor_id");

        event.eventLogger();
    }

    public static void reportPinModuleClick(String showEntrance, String anchorId, String perkId, String templateId) {
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_anchor_subscription_page_pincard_module_click");
        event.setChannelGlobals();

        event.putValue("moderator", "user_type");
        event.putValue(perkId, "perk_id");
        event.putValue(templateId, "template_id");
        event.putValue(showEntrance, "show_entrance");
        event.putValue("privilege_intro_page", "previous_page");
        event.putValue(anchorId, "anchor_id");

        event.eventLogger();
    }

    public static void reportPinModuleShow(String showEntrance, String anchorId, String pinTitle, String pinAction) {
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_anchor_subscription_page_pincard_module_show");
        event.setChannelGlobals();

        event.putValue("moderator", "user_type");
        // pinTitle fills perk_id and pinAction fills template_id.
        event.putValue(pinTitle, "perk_id");
        event.putValue(pinAction, "template_id");
        event.putValue("privilege_intro_page", "previous_page");
        event.putValue(showEntrance, "show_entrance");
        event.putValue(anchorId, "anchor_id");

        event.eventLogger();
    }
}
