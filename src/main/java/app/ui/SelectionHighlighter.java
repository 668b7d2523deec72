/*
 * Reacts to selection changes in a message bubble by recoloring the HiddenSpan entries in its
 * spanned text. On update, it picks a highlight color from theme attributes based on whether the
 * sender is the user and whether a dark theme is on. It colors spans that start inside the
 * selection and sets the rest to 0. On clear, it resets the spans that start inside the last known
 * selection range.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.tiktok.lite.R;

public final class SelectionHighlighter implements SelectionActionListener {
    public final Context context;
    public final Message message;
    public final SelectableView selectable;
    public final SpanContent spanContent;

    public SelectionHighlighter(SpanContent spanContent2, SelectableView selectableView, Message message2, Context context2) {
        this.spanContent = spanContent2;
        this.selectable = selectableView;
        this.message = message2;
        this.context = context2;
    }

    @Override
    public final void onSelectionUpdated() {
        SpanContent spanContent2 = this.spanContent;
        TextSelector textSelector = this.selectable.getTextSelector();
        int i = 0;
        // With no text selector, the selection is taken as 0 to 0.
        int selectionStart = textSelector != null ? textSelector.getSelectionStart() : 0;
        TextSelector textSelector2 = this.selectable.getTextSelector();
        int selectionEnd = textSelector2 != null ? textSelector2.getSelectionEnd() : 0;
        // The user's own messages use one theme color; other messages pick between two attributes
        // by theme. An unresolved attribute leaves the color at 0.
        if (this.message.sender.isSelf) {
            Integer resolveColor = ThemeAttrResolver2.resolveColor(R.attr.z7, this.context);
            if (resolveColor != null) {
                i = resolveColor.intValue();
            }
        } else {
            Context context2 = this.context;
            InteractOptFlag.INSTANCE.getClass();
            Integer resolveColor2 = ThemeAttrResolver2.resolveColor(InteractOptFlag.isDarkTheme() ? R.attr.z9 : R.attr.zq, context2);
            if (resolveColor2 != null) {
                i = resolveColor2.intValue();
            }
        }
        // With no spanned content, nothing is recolored.
        if (spanContent2 != null) {
            SpannableStringBuilder spannableStringBuilder = spanContent2.text;
            for (HiddenSpan hiddenSpan : ArrayUtils.toList(spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), HiddenSpan.class))) {
                int spanStart = spanContent2.text.getSpanStart(hiddenSpan);
                int spanStart2 = spanContent2.text.getSpanStart(hiddenSpan);
                // A span counts as selected when its start lies in [selectionStart, selectionEnd).
                // For a selection from 5 to 12, a span starting at 5 is colored and one starting
                // at 12 is reset. With no selector, the range is 0 to 0, so every span is reset.
                if (spanStart < selectionStart || spanStart2 >= selectionEnd) {
                    if ((hiddenSpan instanceof HiddenSpan) && hiddenSpan != null) {
                        hiddenSpan.setHighlightColor(0);
                    }
                } else if ((hiddenSpan instanceof HiddenSpan) && hiddenSpan != null) {
                    hiddenSpan.setHighlightColor(i);
                }
            }
        }
    }

    @Override
    public final void onSelectionCleared() {
        SpanContent spanContent2 = this.spanContent;
        TextSelector textSelector = this.selectable.getTextSelector();
        int i = 0;
        // The same fallback applies here: no selector means 0 for both ends.
        int selectionStart = textSelector != null ? textSelector.getSelectionStart() : 0;
        TextSelector textSelector2 = this.selectable.getTextSelector();
        if (textSelector2 != null) {
            i = textSelector2.getSelectionEnd();
        }
        if (spanContent2 != null) {
            SpannableStringBuilder spannableStringBuilder = spanContent2.text;
            for (HiddenSpan hiddenSpan : ArrayUtils.toList(spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), HiddenSpan.class))) {
                int spanStart = spanContent2.text.getSpanStart(hiddenSpan);
                int spanStart2 = spanContent2.text.getSpanStart(hiddenSpan);
                // The range is inclusive at both ends here, unlike the update's half-open range.
                // Spans outside it keep whatever color they had.
                if (spanStart >= selectionStart && spanStart2 <= i && (hiddenSpan instanceof HiddenSpan) && hiddenSpan != null) {
                    hiddenSpan.setHighlightColor(0);
                }
            }
        }
    }
}
