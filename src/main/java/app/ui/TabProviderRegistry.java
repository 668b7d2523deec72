/*
 * Static provider list built once when the class loads, with LiveRoomPageFactory first and
 * HangoutTabProvider second.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class TabProviderRegistry {
    public static final List<TabProvider> PROVIDERS;

    static {
        ArrayList<TabProvider> arrayList = new ArrayList<>();
        arrayList.add(new LiveRoomPageFactory());
        arrayList.add(new HangoutTabProvider());
        PROVIDERS = arrayList;
    }
}
