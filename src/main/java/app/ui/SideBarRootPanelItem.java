/*
 * SideBarItem subtype holding one root component config, with the same shape as SideBarRootItem
 * but a separate type.
 */
package app.ui;

import com.ss.android.ugc.aweme.sidebar.model.SideBarRootComponentConfig;

public final class SideBarRootPanelItem extends SideBarItem {
    public final SideBarRootComponentConfig config;

    public SideBarRootPanelItem(SideBarRootComponentConfig config) {
        this.config = config;
    }
}
