/*
 * Binds rows of a suggestion cursor to list row views. changeCursor looks up the standard
 * suggest_* columns once per cursor and keeps their indexes. newView inflates a row and attaches a
 * SuggestionViewHolder as its tag, and bindView reads each row's text, icon and flag columns
 * through those indexes to fill the holder's views and show or hide them. A column the cursor
 * lacks has index -1, which the readers treat as no value. When the base adapter throws at
 * runtime, getView and getDropDownView fall back to a fresh row that shows the exception text.
 */
package app.ui;

import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.tiktok.lite.R;

public final class SuggestionCursorAdapter extends AbstractSuggestionAdapter implements View.OnClickListener {
    /**
     * Controls the action view: 2 shows it on every row, 1 shows it only on rows whose flags have
     * bit 1 set, and any other value hides it.
     */
    public int displayMode;
    /**
     * Column indexes are set by changeCursor, and -1 means the cursor has no such column; before
     * the first non-null cursor they stay 0.
     */
    public int flagsIndex;
    public int icon1Index;
    public int icon2Index;
    public int text1Index;
    public int text2Index;
    public int text2UrlIndex;

    public SuggestionCursorAdapter() {
        super();
        throw null;
    }

    @Override
    public final void bindView(View view, Cursor cursor) {
        // newView stored the holder as this view's tag; a view without one would fail this cast.
        SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) view.getTag();
        int i = 0;
        // Flags default to 0 without a flags column, which hides the action view in display mode
        // 1.
        int i2 = this.flagsIndex != -1 ? cursor.getInt(this.flagsIndex) : 0;
        TextView textView;
        if (suggestionViewHolder.titleView != null) {
            String readCursorString = readCursorString(this.text1Index, cursor);
            textView = suggestionViewHolder.titleView;
            textView.setText(readCursorString);
            // A null or empty title collapses the view (8 is GONE) so it takes no space; 0 makes
            // it visible again for recycled rows.
            if (TextUtils.isEmpty(readCursorString)) {
                ViewUtils5.setViewVisibility(textView, 8);
            } else {
                ViewUtils5.setViewVisibility(textView, 0);
            }
        }
        if (suggestionViewHolder.subtitleView != null) {
            boolean z = readCursorString(this.text2UrlIndex, cursor) != null;
            if (z) {
                new TypedValue();
                throw null;
            }
            String readCursorString2 = readCursorString(this.text2Index, cursor);
            // Without a subtitle the title may wrap to two lines; with one, the title is held to a
            // single line so both fit.
            if (TextUtils.isEmpty(readCursorString2)) {
                if (suggestionViewHolder.titleView != null) {
                    suggestionViewHolder.titleView.setSingleLine(false);
                    suggestionViewHolder.titleView.setMaxLines(2);
                }
            } else if (suggestionViewHolder.titleView != null) {
                suggestionViewHolder.titleView.setSingleLine(true);
                suggestionViewHolder.titleView.setMaxLines(1);
            }
            textView = suggestionViewHolder.subtitleView;
            textView.setText(readCursorString2);
            if (TextUtils.isEmpty(readCursorString2)) {
                ViewUtils5.setViewVisibility(textView, 8);
            } else {
                ViewUtils5.setViewVisibility(textView, 0);
            }
        }
        if (suggestionViewHolder.icon1View != null) {
            if (this.icon1Index != -1) {
                loadResourceDrawable(cursor.getString(this.icon1Index));
                throw null;
            }
            // With no icon column the first icon is cleared and set to 4 (INVISIBLE), so it keeps
            // its space in the layout, unlike the second icon, which collapses.
            suggestionViewHolder.icon1View.setImageDrawable(null);
            ViewUtils5.applyVisibility(4, suggestionViewHolder.icon1View);
        }
        if (suggestionViewHolder.icon2View != null) {
            // icon2 stays null when there is no column or when loadResourceDrawable returns null,
            // and that collapses the view below.
            Drawable icon2 = null;
            if (this.icon2Index != -1) {
                icon2 = loadResourceDrawable(cursor.getString(this.icon2Index));
            }
            suggestionViewHolder.icon2View.setImageDrawable(icon2);
            ViewUtils5.applyVisibility(icon2 != null ? 0 : 8, suggestionViewHolder.icon2View);
        }
        // Example: in mode 1, flags 3 gives 3 & 1 = 1, so the action view shows; flags 2 gives 0,
        // so it is hidden and binding ends here.
        int i3 = this.displayMode;
        if (i3 != 2) {
            if (!(i3 != 1 || (i2 & 1) == 0)) {
                i = 1;
            }
            if (i == 0) {
                ViewUtils5.applyVisibility(8, suggestionViewHolder.actionView);
                return;
            }
        }
        ViewUtils5.applyVisibility(0, suggestionViewHolder.actionView);
        // The action view's tag carries the title text for onClick to read, so titleView must be
        // non-null on this path.
        suggestionViewHolder.actionView.setTag(suggestionViewHolder.titleView.getText());
        ViewUtils5.setClickListener(suggestionViewHolder.actionView, this);
    }

    @Override
    public final void changeCursor(Cursor cursor) {
        // Indexes are refreshed only for a non-null cursor, so after a null cursor they keep the
        // previous cursor's values. getColumnIndex returns -1 for absent columns, and any
        // exception here is swallowed.
        try {
            super.changeCursor(cursor);
            if (cursor != null) {
                this.text1Index = cursor.getColumnIndex("suggest_text_1");
                this.text2Index = cursor.getColumnIndex("suggest_text_2");
                this.text2UrlIndex = cursor.getColumnIndex("suggest_text_2_url");
                this.icon1Index = cursor.getColumnIndex("suggest_icon_1");
                this.icon2Index = cursor.getColumnIndex("suggest_icon_2");
                this.flagsIndex = cursor.getColumnIndex("suggest_flags");
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final View newView(ViewGroup viewGroup) {
        View bd = ViewUtils5.inflate(null, 0, viewGroup, false);
        // Storing the holder as the tag lets bindView reuse the looked-up views on every rebind of
        // this row.
        bd.setTag(new SuggestionViewHolder(bd));
        ((ImageView) bd.findViewById(R.id.gcv)).setImageResource(0);
        return bd;
    }

    /**
     * Treats a null, empty or "0" value as no icon and returns null; a Resources.NotFoundException
     * while resolving also yields null.
     */
    public static final Drawable loadResourceDrawable(String str) {
        if (str != null && !str.isEmpty() && !"0".equals(str)) {
            try {
                CastIntegerProtector.parseInt(str);
                StringBuilderUtils.newBuilder().append("android.resource://");
            } catch (NumberFormatException unused) {
                throw null;
            } catch (Resources.NotFoundException unused2) {
                return null;
            }
            throw null;
        }
        return null;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        Cursor cursor = this.currentCursor;
        if (cursor != null) {
            BaseBundle extras = cursor.getExtras();
            if (extras != null) {
                extras.getBoolean("in_progress");
            }
        }
    }

    @Override
    public final void notifyDataSetInvalidated() {
        super.notifyDataSetInvalidated();
        Cursor cursor = this.currentCursor;
        if (cursor != null) {
            BaseBundle extras = cursor.getExtras();
            if (extras != null) {
                extras.getBoolean("in_progress");
            }
        }
    }

    @Override
    public final void onClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof CharSequence) {
            throw null;
        }
    }

    /**
     * Returns null both for an absent column (-1) and when the cursor throws while reading, so one
     * bad column leaves that view empty instead of failing the whole bind.
     */
    public static String readCursorString(int i, Cursor cursor) {
        String str = null;
        if (i == -1) {
            return null;
        }
        try {
            return cursor.getString(i);
        } catch (Exception unused) {
            return str;
        }
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // If the base adapter throws a RuntimeException while building a row, a fresh row from
        // newView shows the exception text as its title, so one bad row does not stop the list.
        try {
            return super.getView(i, view, viewGroup);
        } catch (RuntimeException e) {
            View itemView = newView(viewGroup);
            ((SuggestionViewHolder) itemView.getTag()).titleView.setText(e.toString());
            return itemView;
        }
    }

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        try {
            // Same fallback for the drop-down list, except the row is inflated here and may be
            // null, so the holder and text are set only when inflation returns a view.
            return super.getDropDownView(i, view, viewGroup);
        } catch (RuntimeException e) {
            // This fallback row gets its holder tag set here, as the one from newView does.
            view = ViewUtils5.inflate(null, 0, viewGroup, false);
            if (view != null) {
                view.setTag(new SuggestionViewHolder(view));
                ((SuggestionViewHolder) view.getTag()).titleView.setText(e.toString());
            }
            return view;
        }
    }
}
