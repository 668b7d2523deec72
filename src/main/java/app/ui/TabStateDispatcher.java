/*
 * Forwards each attach, selection and detach event for a tab cell to every page listener of the
 * host's tab tree root, in list order and with the arguments unchanged. The list is fetched from
 * the host on each event, so it reflects the root's list at that moment.
 */
package app.ui;

import java.util.List;

public final class TabStateDispatcher implements ItemStateListener {
    public final MixTabComponent multiTabs;

    public TabStateDispatcher(MixTabComponent multiTabsTreeNode) {
        this.multiTabs = multiTabsTreeNode;
    }

    @Override
    public final void onAttach(Config3 cell) {
        // If a listener throws, the remaining listeners for that event are not called.
        for (ItemStateListener listener : (List<ItemStateListener>) this.multiTabs.host.getTabTreeRoot().getPageListeners()) {
            listener.onAttach(cell);
        }
    }

    @Override
    public final void onSelected(Config3 cell, boolean selected, boolean isNew) {
        for (ItemStateListener listener : (List<ItemStateListener>) this.multiTabs.host.getTabTreeRoot().getPageListeners()) {
            listener.onSelected(cell, selected, isNew);
        }
    }

    @Override
    public final void onDetach(Config3 cell) {
        for (ItemStateListener listener : (List<ItemStateListener>) this.multiTabs.host.getTabTreeRoot().getPageListeners()) {
            listener.onDetach(cell);
        }
    }
}
