/*
 * Shared editable factory that wraps text in a suggestion-filtering spannable and places the
 * cursor at position zero.
 */
package app.ui;

import android.text.Editable;
import android.text.Selection;

public final class SpannableEditableFactory extends Editable.Factory {
    public static final SpannableEditableFactory INSTANCE = new SpannableEditableFactory();

    @Override
    public final Editable newEditable(CharSequence text) {
        SuggestionFreeSpannable editable = new SuggestionFreeSpannable(text);
        Selection.setSelection(editable, 0);
        return editable;
    }
}
