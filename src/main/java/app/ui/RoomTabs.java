/*
 * Builds the tab list for a room by putting a chat tab ahead of the room's own custom tabs.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.CustomTab;
import com.bytedance.android.livesdkapi.depend.model.live.CustomTabInfo;
import com.bytedance.android.livesdkapi.depend.model.live.CustomTabs;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class RoomTabs {

    // Puts a chat tab in front of the room's custom tabs; null when the room has none.
    public static final List<CustomTab> buildChatTabs(Room room) {
        CustomTabs customTabs; 
        CustomTabInfo customTabInfo = room.customTabInfo;
        // Returns null when either the tab info or its tabs holder is missing. room itself must be
        // non-null.
        if (customTabInfo == null || (customTabs = customTabInfo.customTabs) == null) {
            return null;
        }
        List<CustomTab> customTabList = customTabs.customTabList;
        // Only a null list yields null. An empty list still produces a result holding just the
        // chat tab.
        if (customTabList == null) {
            return null;
        }
        final CustomTab liveChatTab = new CustomTab();
        liveChatTab.tabTitle = ResourceUtils4.getStringResource(R.string.x10);
        liveChatTab.tabSchemaType = 0;
        liveChatTab.tabBizName = "chat";
        // A fresh list is built, so the room's list is not modified. For room tabs [A, B] the
        // result is [chat, A, B], and the same tab objects are reused.
        List<CustomTab> list = new ArrayList<>();
        list.add(liveChatTab);
        list.addAll(customTabList);
        return list;
    }

}
