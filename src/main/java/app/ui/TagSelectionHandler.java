/*
 * Callback that EffectTagInputWidget.initViews sets as the tag adapter's selection listener. A
 * selected tag replaces the whole edit text content. Then the keyboard is hidden and the widget
 * goes to GONE through VisibilityAnimator. This is the same hiding sequence as
 * EffectTagInputWidget.confirm, but onTextConfirmed is not called.
 */
package app.ui;

import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

public final class TagSelectionHandler implements TextSelectionCallback {
    public final EffectTagInputWidget widget;

    public TagSelectionHandler(EffectTagInputWidget effectTagInputWidget) {
        this.widget = effectTagInputWidget;
    }

    @Override
    public final void onTextSelected(String str) {
        EffectTagInputWidget effectTagInputWidget = this.widget;
        EditText editText = effectTagInputWidget.editText;
        if (editText != null) {
            Editable editable = TextUtils6.getEditTextText(editText, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPm8apzF2SAT85rrg3SYhCtcVx4PdVwanvVPp9ICZFM+3Ame8ghEgpPGo8btVfI=", null));
            if (editable != null) {
                TextView textView = effectTagInputWidget.editText;
                // Replacing the range from 0 to the current length swaps out all the text; a null
                // Editable or edit text skips the replacement, but the widget still hides.
                editable.replace(0, textView != null ? textView.length() : 0, str);
            }
        }
        EffectTagInputWidget effectTagInputWidget2 = this.widget;
        effectTagInputWidget2.hideKeyboard();
        int visibility = effectTagInputWidget2.getVisibility();
        effectTagInputWidget2.setVisibility(8);
        VisibilityAnimator.animateVisibility(visibility, 8, effectTagInputWidget2);
    }
}
