/*
 * Handles IME editor actions on a search box by forwarding them to the owner passed in, whose type
 * depends on kind. Returning true tells TextView the action was consumed, so its default handling
 * is skipped. Kind 3 returns false when no search fragment can be reached, and an unknown kind
 * always returns false.
 */
package app.ui;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.aweme.ecommerce.search.middle.ai.ui.EcSearchMiddlePagerContainerFragment;
import com.ss.android.ugc.aweme.ecommerce.search.searchbar.ECSearchBarAssem;
import com.ss.android.ugc.aweme.search.middle.BaseDiscoverAndSearchFragmentNew;

/**
 * OnEditorActionListener whose behaviour is selected by {@code kind}:
 *
 *   kind=0  → owner.notifyQueryChanged(); return true
 *   kind=1  → on search, done or enter key report the SUG query when enabled;
 *             on IME_ACTION_SEARCH also submit the search; return true
 *   kind=2  → forward onEditorAction(int, KeyEvent) to the owner fragment; return true
 *   kind=3  → if the container's host and its search fragment exist:
 *                 forward onEditorAction(int, KeyEvent) to it; return true
 *               else return false
 *   kind=4  → owner.performSearch(); return true
 */
public class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final int kind;
    /**
     * Cast to ECSearchBarAssem for kinds 0 and 1, BaseDiscoverAndSearchFragmentNew for kind 2, and
     * EcSearchMiddlePagerContainerFragment for kinds 3 and 4.
     */
    public Object owner;

    public SearchEditorActionListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (kind) {
            case 0: return onEditorAction$0(this, textView, actionId, keyEvent);
            case 1: return onEditorAction$1(this, textView, actionId, keyEvent);
            case 2: return onEditorAction$2(this, textView, actionId, keyEvent);
            case 3: return onEditorAction$3(this, textView, actionId, keyEvent);
            case 4: return onEditorAction$4(this, textView, actionId, keyEvent);
            default: return false;
        }
    }

    public static final boolean onEditorAction$0(
            SearchEditorActionListener self, TextView textView,
            int actionId, KeyEvent keyEvent) {
        ((com.ss.android.ugc.aweme.ecommerce.search.searchbar.ECSearchBarAssem)self.owner).notifyQueryChanged();
        // Every action id and key event refreshes the query and is consumed.
        return true;
    }

    public static final boolean onEditorAction$1(
            SearchEditorActionListener self, TextView textView,
            int actionId, KeyEvent keyEvent) {
        // 3 is EditorInfo.IME_ACTION_SEARCH and 6 is IME_ACTION_DONE.
        boolean bl2 = actionId == 3 || actionId == 6;
        /* An unspecified action only counts when it is an enter key press. */
        if (!bl2 && actionId == 0
                && (keyEvent == null || keyEvent.getKeyCode() != 66 || keyEvent.getAction() != 0)) {
            // Consumed without reporting. For example, actionId 0 with a key-up event or with a
            // key other than enter (66) ends here.
            return true;
        }
        // Other ids, such as IME_ACTION_GO (2), skip reporting but still return true.
        if (bl2 || actionId == 0) {
            if (SugInputConfigHolder.getSugInputModel().enable) {
                ECSearchBarAssem searchBar = (ECSearchBarAssem)self.owner;
                // The trace is recorded only while the bar is on the SUG page. A null Editable
                // reports a null query string.
                if (searchBar.pageType == SearchPageType3.SUG) {
                    Editable editable = ApiCallHooks.getText(searchBar.getSearchEditText(),
                            new CallerInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnu3a+ZPqatWkPY9z6oqz6OijJQuBH9iHM3bAWDHUeYq3Zs=",
                            null));
                    String string = editable != null ? editable.toString() : null;
                    SugTraceState.traceSugSearch(((ECSearchBarAssem)self.owner).getSearchEntranceValue(), string);
                }
            }
        }
        // Only the search action submits. Done and enter may be traced above but do not submit.
        if (actionId == 3) {
            ((ECSearchBarAssem)self.owner).submitSearch();
        }
        return true;
    }

    public static final boolean onEditorAction$2(
            SearchEditorActionListener self, TextView textView,
            int actionId, KeyEvent keyEvent) {
        // Whether to record is checked before the forward, and flush runs only in that case, after
        // the owner has handled the action.
        boolean bl = MethodIDManager.shouldRecord(72098);
        ((BaseDiscoverAndSearchFragmentNew)self.owner).onEditorAction(actionId, keyEvent);
        if (bl) {
            MethodIDManager.flush();
        }
        return true;
    }

    public static final boolean onEditorAction$3(
            SearchEditorActionListener self, TextView textView,
            int actionId, KeyEvent keyEvent) {
        // If either link is missing, nothing handles the action, and returning false lets TextView
        // fall back to its default handling.
        SearchMiddleHost searchMiddleHost = ((EcSearchMiddlePagerContainerFragment)self.owner).searchMiddleHost;
        if (searchMiddleHost != null) {
            BaseDiscoverAndSearchFragmentNew searchFragmentParent = searchMiddleHost.getSearchFragment();
            if (searchFragmentParent != null) {
                searchFragmentParent.onEditorAction(actionId, keyEvent);
                return true;
            }
        }
        return false;
    }

    public static final boolean onEditorAction$4(
            SearchEditorActionListener self, TextView textView,
            int actionId, KeyEvent keyEvent) {
        Object object;
        // Searches without checking actionId or the key event, so a key-up delivery also triggers
        // a search.
        object = self.owner;
        ((EcSearchMiddlePagerContainerFragment)object).performSearch();
        return true;
    }
}
