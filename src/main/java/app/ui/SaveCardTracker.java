/*
 * Sends a tiktokec_button_click event for a choice made in the save-this-card popup. The clicked
 * action is mapped to an action_type string, and the page name is attached.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class SaveCardTracker {
    public static final int DEFAULT = 0;

    public static void trackSaveCardClick(SaveCardAction action, String pageName) {
        String actionType;
        // The mapping is not literal: CLICK_CLOSE becomes "cancel", CLICK_NO_THANKS becomes
        // "close" and CLICK_SAVE becomes "save". Any other value throws NoWhenBranchException, and
        // a null action throws NullPointerException at the switch.
        switch (action) {
            case CLICK_CLOSE:
                actionType = "cancel";
                break;
            case CLICK_NO_THANKS:
                actionType = "close";
                break;
            case CLICK_SAVE:
                actionType = "save";
                break;
            default:
                throw new NoWhenBranchException();
        }
        // LinkedHashMap keeps the parameters in insertion order when they are tracked.
        HashMap map = new LinkedHashMap<>();
        map.put("popup_name", "save_this_card");
        map.put("action_type", actionType);
        map.put("option_type", "payment_type");
        map.put("page_name", pageName);
        EventTracker.track("tiktokec_button_click", map);
    }
}
