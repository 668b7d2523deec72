/*
 * Maps a turn index to one of four configured color items and returns null outside 0..3.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveTakeTheStageColorItem;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveTakeTheStageColorItemList;

public final class TakeTheStageColorItemPicker {
    public static final LiveTakeTheStageColorItem pickColorItem(LiveTakeTheStageColorItemList configList, int index) {
        // Out-of-range indexes return null without touching configList. For an in-range index, a
        // null configList throws NullPointerException.
        if(0 <= index && index < 4) {
            switch(index) {
                case 0: {
                    return configList.item0;
                }
                case 1: {
                    return configList.item1;
                }
                case 2: {
                    return configList.item2;
                }
                // Only index 3 reaches this branch, because the range check has already excluded
                // the rest.
                default: {
                    return configList.item3;
                }
            }
        }
        return null;
    }
}
