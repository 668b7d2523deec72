/*
 * Defines the sponsored click log event from the strings draw_ad, realtime_click and
 * ai_agent_sponsored, with one trigger over six SponsoredClickKeys.
 */
package app.ui;

public final class SponsoredClickEvent extends EventDefinition {
    /**
     * Built once, when the class initializes.
     */
    public static final AdLogType EVENT;

    static {
        // This instance is used only to call createTrigger.
        SponsoredClickEvent sponsoredClickEvent = new SponsoredClickEvent();
        EventTrigger[] provideParams = new EventTrigger[1];
        EventTrigger[] keys = new EventTrigger[6];
        keys[0] = SponsoredClickKeys.stcDurationKey;
        keys[1] = SponsoredClickKeys.productIdKey;
        keys[2] = SponsoredClickKeys.questionsKey;
        keys[3] = SponsoredClickKeys.templateIdKey;
        keys[4] = SponsoredClickKeys.componentTypeKey;
        keys[5] = SponsoredClickKeys.componentIdKey;
        provideParams[0] = sponsoredClickEvent.createTrigger(keys);
        EVENT = EventDefinition.create("draw_ad", "realtime_click", "ai_agent_sponsored", provideParams);
    }
}
