/*
 * Text watcher for SearchPanelView that, on each edit, either debounces a search through the
 * panel's SearchHelper or asks the helper to refresh, then shows the clear icon only when there is
 * text.
 */
package app.ui;

import android.os.Handler;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.ecommerce.base.address.widget.SearchHelper;

public final class SearchPanelTextWatcher extends TextWatcherAdapter2 {
    public final SearchPanelView<Object> panel;

    public SearchPanelTextWatcher(SearchPanelView<Object> panelView) {
        this.panel = panelView;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        boolean validQuery = panel
                .isValidQuery(charSequence != null ? charSequence.toString() : null);
        if (validQuery) {
            SearchHelper<Object> helper = panel.helper;
            Handler h = helper.handler;
            // Dropping the pending message 1 before re-posting means only the last of several
            // quick edits fires, 10 ms later. The helper is always assigned in the panel's
            // constructor, so it is read without a null check.
            h.removeMessages(1);
            h.sendEmptyMessageDelayed(1, 10);
        } else {
            // Invalid text, including null, goes to helper.refresh instead of scheduling a search.
            panel.helper.refresh();
        }
        TuxIconView clearFromXml = panel
                .getClearIconFromXml();
        // 0 is View.VISIBLE and 8 is View.GONE.
        ViewUtils5.setVisibility(charSequence != null && charSequence.length() != 0 ? 0 : 8,
                clearFromXml);
    }
}
