/*
 * Refreshes the noticeboard panel's list, then smoothly scrolls its recycler view back to the
 * first item.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToTopAction implements ActionCallback42 {
	public final NoticeboardPanelFragment panel;

	public ScrollToTopAction(NoticeboardPanelFragment fragment) {
		this.panel = fragment;
	}

	@Override
	public final void run() {
		this.panel.refreshList();
		RecyclerView recyclerView = this.panel.recyclerView;
		// The scroll is skipped when the panel has no recycler view.
		if (recyclerView != null) {
			recyclerView.smoothScrollToPosition(0);
		}
	}
}
