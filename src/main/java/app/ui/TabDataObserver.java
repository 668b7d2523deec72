package app.ui;

import X._0GHy;

/**
 * Observer for adapter data changes.
 * Handles insert/remove/move/change operations to keep tabs in sync.
 */
public final class TabDataObserver extends _0GHy {
    public final TabSyncController controller;

    public TabDataObserver(TabSyncController controller) {
        this.controller = controller;
    }

    @Override
    public void LIZ() {
        // Discards all tabs and recreates them from the adapter.
        controller.rebuildTabs();
    }

    @Override
    public void LIZIZ(int positionStart, int itemCount) {
        // Passes a null payload, so both overloads take the same remove-then-insert path.
        LIZJ(positionStart, itemCount, null);
    }

    @Override
    public void LIZJ(int positionStart, int itemCount, Object payload) {
        // Remove old range and re-insert
        controller.removeTabs(positionStart, itemCount);
        controller.insertTabs(positionStart, itemCount);
        // Selection is synced only after re-insertion, so the clamp uses the final tab count.
        controller.syncSelectedTab();
    }

    @Override
    public void LIZLLL(int positionStart, int itemCount) {
        controller.insertTabs(positionStart, itemCount);
        controller.syncSelectedTab();
    }

    @Override
    public void LJ(int fromPosition, int toPosition) {
        // Moves a single tab from one position to another
        controller.removeTabs(fromPosition, 1);
        controller.insertTabs(toPosition, 1);
        // Insert runs after remove, so toPosition indexes the list without the moved tab.
        controller.syncSelectedTab();
    }

    @Override
    public void LJFF(int positionStart, int itemCount) {
        controller.removeTabs(positionStart, itemCount);
        controller.syncSelectedTab();
    }
}
