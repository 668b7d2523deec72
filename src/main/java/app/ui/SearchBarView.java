/*
 * Custom search bar that inflates its layout, attaches a text watcher, a focus handler and a
 * clear-icon click listener to the inflated views, and decides when typed text is a usable query.
 * Edits go through SearchBarTextWatcher, which debounces through the optional DebounceController
 * and notifies the listeners list. refresh re-checks the focused field and either submits the
 * query to every listener or dismisses the controller. Child views are looked up lazily by id and
 * cached in fields that the setters can also replace.
 */
package app.ui;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import app.ecommerce.clicks.TaggedClickListener;
import kotlin.text.a0;

public final class SearchBarView<T> extends LinearLayout implements SearchViewHost {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Optional; every use checks for null, so without one the bar never schedules or dismisses
     * results but still notifies listeners.
     */
    public DebounceController<T> controller;
    public TuxIconView clearIcon;
    /**
     * Notified in insertion order by the text watcher on every edit and by refresh on each valid
     * query.
     */
    public final List<SearchInputCallback> listeners = new ArrayList<>();
    public SearchEditText searchEdit;
    public TuxIconView searchIcon;
    /**
     * Minimum length accepted by isValidQuery; with the default 4, "abc" is rejected while "abcd"
     * passes the length check.
     */
    public int searchLenLimit = 4;

    public SearchBarView(Context ctx, AttributeSet set) {
        super(ctx, set, DEFAULT_FLAG);
        // Inflates into this view and attaches the result, so the child id lookups below can find
        // the edit field and icons.
        ViewUtils5.inflate(
                ViewUtils5.layoutInflater(ctx),
                R.layout.axx,
                this,
                true
        );
        // Each wiring step skips silently when its child view is missing from the layout.
        TextView editFromXml = getSearchEditFromXml();
        if (editFromXml != null) {
            editFromXml.addTextChangedListener(new SearchBarTextWatcher((SearchBarView<Object>) this));
        }
        View editFromXml2 = getSearchEditFromXml();
        if (editFromXml2 != null) {
            editFromXml2.setOnFocusChangeListener(
                    new FocusChangeHandler(this, 3)
            );
        }
        TuxIconView clearFromXml = getClearIconFromXml();
        if (clearFromXml != null) {
            ViewUtils5.setClickListener(
                    new TaggedClickListener(this, 76),
                    clearFromXml
            );
        }
        // Relative start, top, end and bottom padding of 16, 13.5, 14 and 13.5 dp, each converted
        // to pixels and rounded.
        RtlUtils4.setPaddingRelative(
                this,
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(16)),
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(13.5)),
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(14)),
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(13.5)),
                16
        );
        // 16 is Gravity.CENTER_VERTICAL, centering the children vertically in the bar.
        setGravity(16);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width, with height fitted to the
        // content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        ViewHelper.prepare(this);
        setLayoutParams(params);
    }

    @Override
    public final void refresh() {
        View view = getSearchEditFromXml();
        // Without a focused edit field there is nothing to submit, so any open results are
        // dismissed.
        if (view == null || !view.hasFocus()) {
            if (this.controller != null) {
                DebounceController<T> c = this.controller;
                if (c != null) {
                    c.dismiss();
                    return;
                }
                return;
            }
            return;
        }
        // The text is read through TextUtils6, and a null result becomes the empty string.
        Editable editable = TextUtils6.getText(
                getSearchEditFromXml(),
                new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsD7eYi4WNqhSD+NfcDqLm/KtnAPUNgUI5K3KXERta", null)
        );
        String input = editable != null ? editable.toString() : "";
        if (input == null) {
            input = "";
        }
        // A valid query goes to every listener and leaves the controller untouched; invalid text
        // dismisses it, so focused text "ab" under the default limit dismisses.
        if (isValidQuery(input)) {
            for (SearchInputCallback listener : this.listeners) {
                listener.onQuerySubmitted(input);
            }
            return;
        }
        DebounceController<T> c2 = this.controller;
        if (c2 != null) {
            c2.dismiss();
        }
    }

    /**
     * Empties the field, which runs the text watcher, hiding the clear icon and, with a positive
     * limit, dismissing results; focus is cleared only when the flag is true. The edit field must
     * exist.
     */
    public final void clearSearch(boolean focus) {
        getSearchEditFromXml().setText("");
        if (focus) {
            getSearchEditFromXml().clearFocus();
        }
    }

    /**
     * Rejects null, text for which a0.LJJJ returns true, and text shorter than searchLenLimit; the
     * length counts every char as given, whitespace included.
     */
    public final boolean isValidQuery(String str) {
        if (str == null) {
            return false;
        }
        if (a0.LJJJ(str)) {
            return false;
        }
        return str.length() >= this.searchLenLimit;
    }

    /**
     * Finds the child by id once and caches it; a null result leaves the field null, so the lookup
     * is retried on the next call.
     */
    public final TuxIconView getClearIconFromXml() {
        View v = this.clearIcon;
        if (v == null) {
            v = findViewById(R.id.p0p);
            this.clearIcon = (TuxIconView) v;
        }
        return (TuxIconView) v;
    }

    /**
     * Same lazy lookup and caching as the clear icon, for the edit field that all text reads go
     * through.
     */
    public final SearchEditText getSearchEditFromXml() {
        View v = this.searchEdit;
        if (v == null) {
            v = findViewById(R.id.p0q);
            this.searchEdit = (SearchEditText) v;
        }
        return (SearchEditText) v;
    }

    /**
     * Same lazy lookup and caching, for the search icon.
     */
    public final TuxIconView getSearchIconFromXml() {
        View v = this.searchIcon;
        if (v == null) {
            v = findViewById(R.id.p0r);
            this.searchIcon = (TuxIconView) v;
        }
        return (TuxIconView) v;
    }


    public final void setClearIconFromXml(TuxIconView v) { this.clearIcon = v; }
    public final void setSearchEditFromXml(SearchEditText v) { this.searchEdit = v; }
    public final void setSearchIconFromXml(TuxIconView v) { this.searchIcon = v; }
    /**
     * Affects only later checks; text already in the field is not re-evaluated until the next edit
     * or refresh.
     */
    public final void setSearchLenLimit(int v) { this.searchLenLimit = v; }



}
