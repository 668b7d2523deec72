/*
 * Search input panel that owns a SearchHelper and builds that helper's results popup: a
 * RecyclerView with a divider, vertical layout and SearchResultAdapter, held in a non-focusable
 * PopupWindow. Typing flows through SearchPanelTextWatcher to the helper's handler. refresh
 * submits a focused valid query to the SearchListenerCallback list or hands off to helper.refresh.
 * Callers push results with showSearchResults, which stores them and the callback on the helper
 * and posts message 3, while the popup's dismiss listener reports the result count back. The
 * popup, adapter and recycler exist only after the constructor finishes.
 */
package app.ui;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.ecommerce.base.address.widget.SearchHelper;
import com.ss.android.ugc.aweme.ecommerce.base.address.widget.SearchResultAdapter;
import com.ss.android.ugc.tiktok.lite.R;

import app.ecommerce.clicks.TaggedClickListener;
import app.ui.click2.CardClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.a0;

public final class SearchPanelView<T> extends LinearLayout implements SearchPanelHost {
    /**
     * Shares its popup view, window, handler, adapter and result state with this panel; created
     * once in the constructor, which passes this panel twice.
     */
    public final SearchHelper<T> helper;
    public TuxIconView clearIcon;
    public SearchEditText searchEdit;
    /**
     * Kept free of duplicates by addListener and notified in order on each submitted query.
     */
    public final List<SearchListenerCallback> listeners = new ArrayList<>();
    /**
     * Minimum length for isValidQuery, set to 4 in the constructor.
     */
    public int searchLenLimit;

    public SearchPanelView(Context ctx) {
        super(ctx, null, 0);
        // Created before anything else because the popup setup below reads helper.popupView.
        this.helper = new SearchHelper<>(
                ctx,
                this,
                this
        );
        searchLenLimit = 4;
        // Attaches the layout to this view so the edit field and clear icon lookups below can
        // succeed.
        ViewUtils5.inflate(
            ViewUtils5.layoutInflater(ctx),
            R.layout.axw,
            this,
            true
        );
        TextView editView = getSearchEditFromXml();
        if (editView != null) {
            editView.addTextChangedListener(new SearchPanelTextWatcher((SearchPanelView<Object>) this));
        }
        View focusView = getSearchEditFromXml();
        if (focusView != null) {
            focusView.setOnFocusChangeListener(new FocusChangeHandler(this, 2));
        }
        TuxIconView clearView = getClearIconFromXml();
        if (clearView != null) {
            ViewUtils5.setClickListener(new TaggedClickListener(this, 71), clearView);
        }
        // The recycler is looked up inside the helper's popup view, not in this panel, and stored
        // on the helper; each later recycler step is skipped if it was not found.
        RecyclerView recyclerView = (RecyclerView) helper.popupView.findViewById(R.id.sp_);
        helper.recyclerView = recyclerView;
        if (recyclerView != null) {
            // The divider uses the theme color attribute and a 16 dp value converted to pixels for
            // this context.
            recyclerView.addItemDecoration(new ColoredDividerDecoration(
                ThemeUtils.getColor(R.attr.mt, ctx),
                0,
                ScreenUtils10.dpToPx(16.0f, ctx),
                2
            ));
        }
        View rv = helper.recyclerView;
        if (rv != null) {
            rv.setVerticalScrollBarEnabled(false);
        }
        // -2 is WRAP_CONTENT for both width and height, and false makes the popup unfocusable, so
        // the edit field keeps focus and the keyboard while results show.
        PopupWindow popupWindow = new PopupWindow(helper.popupView, -2, -2, false);
        helper.popupWindow = popupWindow;
        // Mode 1 is INPUT_METHOD_NEEDED, letting the keyboard stay up with the popup, and soft
        // input mode 16 is SOFT_INPUT_ADJUST_RESIZE.
        popupWindow.setInputMethodMode(1);
        PopupWindow popupWindow2 = helper.popupWindow;
        if (popupWindow2 != null) {
            popupWindow2.setSoftInputMode(16);
        }
        // Built with true, while CompactSearchResultAdapter passes false to the same constructor.
        helper.adapter = new SearchResultAdapter(true);
        RecyclerView rv2 = helper.recyclerView;
        if (rv2 != null) {
            rv2.setAdapter(helper.adapter);
        }
        RecyclerView rv3 = helper.recyclerView;
        if (rv3 != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);
            // 1 is LinearLayoutManager.VERTICAL, so results stack top to bottom.
            layoutManager.setOrientation(1);
            rv3.setLayoutManager(layoutManager);
        }
        View popupView2 = helper.popupView;
        popupView2.setBackgroundResource(R.drawable.b3m);
        // Enables outside-touch dismissal only if the helper's flag is already true; a null flag
        // counts as false.
        Boolean lvl = helper.outsideTouchable;
        if (lvl != null && lvl.booleanValue()) {
            PopupWindow popupWindow3 = helper.popupWindow;
            if (popupWindow3 != null) {
                popupWindow3.setOutsideTouchable(true);
            }
        }
        View headerView = helper.popupView.findViewById(R.id.tpx);
        if (headerView != null) {
            // Clicks on this view inside the popup are routed to the helper through
            // CardClickListener.
            ViewUtils5.setClickListener(new CardClickListener(helper, 7), headerView);
        }
        SearchResultAdapter adapter = helper.adapter;
        if (adapter != null) {
            // The helper receives the adapter's item clicks.
            adapter.itemListener = helper;
        }
        PopupWindow popupWindow4 = helper.popupWindow;
        if (popupWindow4 != null) {
            // When the popup closes, the helper's item count is reported to its stored callback.
            popupWindow4.setOnDismissListener(new SearchHelperDismissListener((SearchHelper) helper));
        }
    }

    @Override
    public final void refresh() {
        View edit = getSearchEditFromXml();
        // With the field unfocused, the helper refreshes instead of notifying listeners.
        if (edit == null || !edit.hasFocus()) {
            helper.refresh();
            return;
        }
        Editable text = TextUtils6.getText(
            getSearchEditFromXml(),
            new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsD7eYi4WNqjSD+NfcDs7G6skoCS8=", null)
        );
        // Null text reads as empty, which isValidQuery rejects whenever the limit is positive.
        String query = (text != null) ? text.toString() : "";
        if (query == null) query = "";
        // Valid text goes to every listener and returns without touching the helper; with limit 4,
        // "abcd" submits while "abc" falls through to helper.refresh.
        if (isValidQuery(query)) {
            for (SearchListenerCallback cb : listeners) {
                cb.onQuerySubmitted(query);
            }
            return;
        }
        helper.refresh();
    }

    /**
     * Skips a listener already present by equals, so adding one twice still notifies it only once.
     */
    public final void addListener(SearchListenerCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Setting empty text runs SearchPanelTextWatcher, which hides the clear icon and, with a
     * positive limit, calls helper.refresh; the edit field must exist.
     */
    public final void clearText() {
        getSearchEditFromXml().setText("");
    }

    /**
     * Rejects null, text for which a0.LJJJ returns true, and text shorter than searchLenLimit.
     */
    public final boolean isValidQuery(String query) {
        if (query == null) return false;
        if (a0.LJJJ(query)) {
            return false;
        }
        return query.length() >= searchLenLimit;
    }

    /**
     * Results are applied only while the field still holds a valid query, so results arriving
     * after the text was cut below the limit are dropped. All arguments are stored on the helper,
     * with the callback held through a WeakReference so the helper does not keep it alive.
     */
    public final void showSearchResults(
        boolean showHeader,
        List<DistrictSearchItem<T>> results,
        SearchResultCallback<T> callback,
        boolean outsideTouchable,
        boolean pendingPlacement) {
        Editable text = TextUtils6.getText(
                getSearchEditFromXml(),
                new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsD7eYi4WNqjSD+NfcDs7G6skoCS8=", null)
        );
        CharSequence currentQuery = (text != null) ? text.toString() : "";
        if (currentQuery == null) currentQuery = "";
        if (isValidQuery(currentQuery.toString())) {
            SearchHelper<T> helper = this.helper;
            helper.showHeader = showHeader;
            helper.callbackRef = new WeakReference<>(callback);
            helper.items = results;
            helper.outsideTouchable = outsideTouchable;
            helper.pendingPositionUpdate = pendingPlacement;
            // Outside touch is switched on here but never off, so a later call with false leaves
            // an earlier true in effect on the popup window.
            if (outsideTouchable) {
                PopupWindow pw = helper.popupWindow;
                if (pw != null) {
                    pw.setOutsideTouchable(true);
                }
            }
            // Pending messages 2 and 3 are cancelled before a fresh 3 is posted, so at most one
            // message 3 is queued after this call.
            helper.handler.removeMessages(2);
            helper.handler.removeMessages(3);
            helper.handler.sendEmptyMessage(3);
        }
    }

    /**
     * Cached lazily: the id lookup runs only while the field is null, and a failed lookup is
     * retried on the next call.
     */
    public final TuxIconView getClearIconFromXml() {
        View v = this.clearIcon;
        if (v == null) {
            v = findViewById(R.id.dnr);
            this.clearIcon = (TuxIconView) v;
        }
        return (TuxIconView) v;
    }

    /**
     * Same lazy lookup for the edit field that refresh, showSearchResults and the text methods all
     * read.
     */
    public final SearchEditText getSearchEditFromXml() {
        View v = this.searchEdit;
        if (v == null) {
            v = findViewById(R.id.tex);
            this.searchEdit = (SearchEditText) v;
        }
        return (SearchEditText) v;
    }

    public final void setClearIconFromXml(TuxIconView v) { this.clearIcon = v; }

    /**
     * Needs the edit field to exist, or the call throws NullPointerException.
     */
    public final void setHint(String hint) {
        getSearchEditFromXml().setHint(hint);
    }

    public final void setSearchEditFromXml(SearchEditText v) { this.searchEdit = v; }

    /**
     * Takes effect on the next edit, refresh or showSearchResults call; the current text is not
     * rechecked.
     */
    public final void setSearchLenLimit(int limit) { this.searchLenLimit = limit; }
}
