/*
 * SideBarItem subtype that only holds a root component config, fixed at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.sidebar.model.SideBarRootComponentConfig;

public final class SideBarRootItem extends SideBarItem {
    public final SideBarRootComponentConfig config;

    public SideBarRootItem(SideBarRootComponentConfig config) {
        this.config = config;
    }
}
