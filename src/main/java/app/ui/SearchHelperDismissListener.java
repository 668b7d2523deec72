/*
 * Dismiss hook for SearchHelper's popup: when the popup closes, the callback behind the helper's
 * reference, if still reachable, receives the number of district items.
 */
package app.ui;

import android.widget.PopupWindow;

import com.ss.android.ugc.aweme.ecommerce.base.address.widget.SearchHelper;

import java.lang.ref.Reference;
import java.util.List;

public final class SearchHelperDismissListener implements PopupWindow.OnDismissListener {
    public final SearchHelper<Object> helper;

    public SearchHelperDismissListener(SearchHelper<Object> helper) {
        this.helper = helper;
    }

    @Override
    public final void onDismiss() {
        // A null reference or a cleared referent skips the report entirely.
        Reference<SearchResultCallback<Object>> ref = helper.callbackRef;
        if (ref != null) {
            SearchResultCallback<Object> cb = ref.get();
            if (cb != null) {
                List<DistrictSearchItem<Object>> items = helper.items;
                // A null item list is reported as 0.
                cb.onResultCount(items != null ? items.size() : 0);
            }
        }
    }
}
