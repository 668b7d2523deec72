/*
 * Looks up the SearchHistoryIconManagerVM for a view through the view model provider tied to that
 * view and its host activity. It returns null when HistoryIconConfig.enabled is off, when the view
 * or its context is null, or when the activity found is not a HostActivity.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.search.pages.middlepage.historytag.viewmodel.SearchHistoryIconManagerVM;

public final class SearchHistoryIconManagerUtil {
    public static SearchHistoryIconManagerVM getIconManager(View view) {
        Activity hostActivity;
        if (!HistoryIconConfig.enabled) return null;

        Context context;
        if (view != null && (context = view.getContext()) != null) hostActivity = TuxDialogHelper.findActivity(context);
        else hostActivity = null;

        HostActivity acitivtyWrapper = (hostActivity instanceof HostActivity) ? ((HostActivity) hostActivity) : null;
        return acitivtyWrapper != null ? SafViewModelProviders.getViewModelProviderForView(view, acitivtyWrapper).get(SearchHistoryIconManagerVM.class) : null;
    }
}
