/*
 * Text watcher for SearchBarView: on each edit it schedules or cancels a search through the bar's
 * optional DebounceController, shows or hides the clear icon, and forwards the text to every
 * registered SearchInputCallback.
 */
package app.ui;

import android.os.Handler;

import com.bytedance.tux.icon.TuxIconView;

public final class SearchBarTextWatcher extends TextWatcherAdapter2 {
    public final SearchBarView<Object> searchBar;

    public SearchBarTextWatcher(SearchBarView<Object> self) {
        searchBar = self;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Null text counts as invalid, so it leads to a dismiss rather than a scheduled search.
        boolean validQuery = searchBar.isValidQuery(
                charSequence != null ? charSequence.toString() : null);
        if (validQuery) {
            DebounceController<Object> c = searchBar.controller;
            if (c != null) {
                Handler h = c.handler;
                // Removing the pending message first collapses rapid keystrokes into one message
                // 1, sent 10 ms after the latest edit.
                h.removeMessages(1);
                h.sendEmptyMessageDelayed(1, 10);
            }
        } else {
            // Invalid text, such as a query shorter than the length limit, dismisses any results
            // shown.
            DebounceController<Object> c2 = searchBar.controller;
            if (c2 != null) {
                c2.dismiss();
            }
        }
        TuxIconView clearFromXml = searchBar
                .getClearIconFromXml();
        // 0 is View.VISIBLE and 8 is View.GONE, so the clear icon shows only while the field holds
        // text.
        ViewUtils5.setVisibility(charSequence != null && charSequence.length() != 0 ? 0 : 8,
                clearFromXml);
        // Listeners receive every change, valid or not, after the controller has been updated.
        for (SearchInputCallback searchInputCallback3 : searchBar.listeners) {
            searchInputCallback3.onTextChanged(charSequence);
        }
    }
}
