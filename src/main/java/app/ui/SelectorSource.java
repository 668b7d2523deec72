/*
 * Abstract source of page configs and a sheet-level pager config, read by ContactSelectorItems.
 */
package app.ui;

import java.util.List;

public abstract class SelectorSource {
    public abstract List<InviteGroupParams> getPageConfigs();

    public abstract ContentDataProtocolConfig getSheetConfig();

    public SelectorSource() {
    }
}
