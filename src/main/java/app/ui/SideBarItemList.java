/*
 * Wraps a list of sidebar data converter items. The constructor stores the given list itself, cast
 * to the exact element type, so later changes to that list show through.
 */
package app.ui;

import com.ss.android.ugc.aweme.sidebar.components.protocol.ISideBarListDataConverterProtocol;

import java.util.List;

public final class SideBarItemList {
    public final List<ISideBarListDataConverterProtocol> items;

    public SideBarItemList(List<? extends ISideBarListDataConverterProtocol> items) {
        this.items = (List<ISideBarListDataConverterProtocol>) items;
    }
}
