/*
 * A click handler that asks the panel's view model to load the bulletin for the currently selected
 * index, passing false where the scroll listeners pass true.
 */
package app.ui;

import android.view.View;

public final class SelectionClearClickListener implements View.OnClickListener {
    public final BulletinWordPanel panel;

    public SelectionClearClickListener(BulletinWordPanel bulletinWordPanel) {
        this.panel = bulletinWordPanel;
    }

    @Override
    public final void onClick(View view) {
        BulletinWordPanel bulletinWordPanel = this.panel;
        bulletinWordPanel.viewModel.loadBulletin(bulletinWordPanel.selectedIndex, false);
    }
}
