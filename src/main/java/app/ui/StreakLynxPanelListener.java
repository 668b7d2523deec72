/*
 * Listens to a kit view's load lifecycle for one pet panel opener. On render it logs the panel's
 * label and data. On load end it evicts the opener's panel id from StreakPanelCache. On a load
 * error it removes the matching holder from StreakPanelManager and finishes that holder as failed,
 * passing the error's code and message.
 */
package app.ui;

import android.util.LruCache;

public final class StreakLynxPanelListener extends KitLinkedNode {

    public final StreakPetPanelOpener opener;
    public final String dataInfo;

    @Override
    public final void onRender(KitView view) {
        boolean debug = StreakPetLogger.DEBUG_ENABLED;
        StreakPetLogger.logDebug(
                StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("StreakPetLynxPanel onLoadFinish ")
                                .append(this.opener.panelType.label).append(" data=").append(this.dataInfo)
                )
        );
    }

    @Override
    public final void onLoadEnd(KitView view) {
        LruCache<String, CachedPanel> cache = StreakPanelCache.cache;
        String panelId = this.opener.panelId;
        // Eviction is keyed by the opener's panelId, the same key that the error path uses with
        // the manager's holders.
        StreakPanelCache.cache.remove(panelId);
    }

    @Override
    public final void onLoadErrorInfo(KitView view, String url, LoadError error) {
        StreakPanelManager manager = StreakPanelManager.INSTANCE;
        String panelId = this.opener.panelId;
        Integer errorCode = error.code;
        String errorMessage = error.message;
        manager.getClass();
        // The holder is removed before it is finished. A second error for the same panel then
        // finds null and finishes nothing.
        StreakPanelHolder holder = StreakPanelManager.holders.remove(panelId);
        if (holder != null) {
            StreakPanelManager.finishHolder(holder, false, errorCode, errorMessage);
        }
    }

    public StreakLynxPanelListener(StreakPetPanelOpener opener, String dataInfo) {
        super();
        this.opener = opener;
        this.dataInfo = dataInfo;
    }
}
