/*
 * Reports a click_report event for a sticker set, with a fixed enter_from and enter_method.
 */
package app.ui;

import android.util.ArrayMap;

public final class StickerSetReporter {
    public static final int DEFAULT_POSITION = 0;

    public static void reportStickerSetClick(String stickerSetId) {
        ServiceLocator.instance.getUserId();
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("enter_from", "sticker_set_details_page");
        arrayMap.put("enter_method", "sticker_store");
        arrayMap.put("sticker_set_id", stickerSetId);
        // The event map always holds exactly three keys; a null stickerSetId goes in as a null
        // value.
        EventTracker.trackEventAll("click_report", arrayMap);
    }
}
