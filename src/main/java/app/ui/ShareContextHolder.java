/*
 * Holder for the panel item used as the share context.
 */
package app.ui;

public final class ShareContextHolder {
    public final PanelItem shareContext;

    public ShareContextHolder(PanelItem panelItem) {
        this.shareContext = panelItem;
    }
}
