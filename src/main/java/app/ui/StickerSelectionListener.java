/*
 * Selection listener driven by a MentionPanelController: while the controller has no mention view,
 * it moves the text view's selection out of the interior of a mention span found through the
 * controller. wrapInputConnection wraps each new connection in a StickerInputConnection tied to
 * the same controller and the TextStickerView3.
 */
package app.ui;

import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public final class StickerSelectionListener implements InputSelectionListener {
    public final MentionPanelController editor;
    public final TextStickerView3 view;

    public StickerSelectionListener(MentionPanelController editor, TextStickerView3 textStickerView) {
        this.editor = editor;
        this.view = textStickerView;
    }

    @Override // app.ui.InputSelectionListener
    public void onSelectionChanged(int selStart, int selEnd) {
        // All snapping is suspended while the controller holds a mention view.
        if (this.editor.mentionView != null) {
            return;
        }
        TextSelectionRange textSelectionRange = this.editor.activeRange;
        // A selection matching the controller's activeRange is left unchanged.
        if (textSelectionRange != null && textSelectionRange.matchesRange(selStart, selEnd)) {
            return;
        }
        TextSelectionRange containing = this.editor.findSpanContaining(selStart, selEnd);
        if (containing != null && containing.end == selEnd) {
            // The dirty flag is cleared when the selection ends exactly at the end of a span that
            // contains it.
            this.editor.mentionsDirty = false;
        }
        // A single span is taken from the controller's intersection lookup, not from a scan of a
        // list of mentions here.
        TextSelectionRange intersecting = this.editor.findSpanIntersecting(selStart, selEnd);
        if (intersecting == null) {
            return;
        }
        try {
            if (selStart == selEnd) {
                // The text view may be null, and then the caret is simply not moved.
                EditText textView = this.editor.getTextView();
                if (textView != null) {
                    textView.setSelection(intersecting.nearestEdge(selStart));
                }
            } else {
                // A range ending inside the span is extended to the span's end.
                if (selEnd < intersecting.end) {
                    EditText textView2 = this.editor.getTextView();
                    if (textView2 != null) {
                        textView2.setSelection(selStart, intersecting.end);
                    }
                }
                // A range starting inside the span has its start moved back to the span's start,
                // keeping selEnd.
                if (selStart > intersecting.start) {
                    EditText textView3 = this.editor.getTextView();
                    if (textView3 != null) {
                        textView3.setSelection(intersecting.start, selEnd);
                    }
                }
            }
        } catch (IndexOutOfBoundsException e) {
            // An out-of-bounds setSelection is logged and swallowed, so selection handling never
            // throws.
            ViewUtils2.logException(e);
        }
    }

    @Override // app.ui.InputSelectionListener
    public InputConnection wrapInputConnection(InputConnection inputConnection) {
        // A new wrapper is created for each call, and none is stored here.
        return new StickerInputConnection(this.editor, inputConnection, this.view);
    }
}
