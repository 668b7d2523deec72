/*
 * Keeps the selection of the host's active editor out of the interior of mention ranges, using
 * host.overlayState where EditTextCursorListener uses editState. wrapInputConnection creates an
 * EditState over the active editor and host.mentions and stores it in overlayState;
 * onSelectionChanged reads it to skip selections matching its activeRange and to clear
 * mentionsDirty. When overlayState is null, only those two steps are skipped, and snapping against
 * host.mentions still runs.
 */
package app.ui;

import android.view.inputmethod.InputConnection;

import java.util.Iterator;

public final class StickerCursorListener implements InputSelectionListener {
    public final InputController host;

    public StickerCursorListener(InputController inputController) {
        this.host = inputController;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        EditState editState = this.host.overlayState;
        if (editState != null) {
            TextSelectionRange textSelectionRange = editState.activeRange;
            // A selection equal to overlayState's activeRange returns before any snapping.
            if (textSelectionRange != null && textSelectionRange.matchesRange(selStart, selEnd)) {
                return;
            }
        }
        // When the containing mention ends exactly where the selection ends, overlayState's
        // mentionsDirty flag is reset.
        TextSelectionRange containing = SelectionRangeFinder.findContaining(selStart, selEnd, this.host.mentions);
        if (containing != null && containing.end == selEnd) {
            EditState editState2 = this.host.overlayState;
            if (editState2 != null) {
                editState2.mentionsDirty = false;
            }
        }
        Iterator<TextSelectionRange> iterator = this.host.mentions.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            TextSelectionRange next = iterator.next();
            // The mentions are scanned in list order, and the first one that strictlyInside
            // accepts is the only one adjusted.
            if (next.strictlyInside(selStart, selEnd)) {
                try {
                    if (selStart == selEnd) {
                        // A collapsed selection is moved to the mention edge that nearestEdge
                        // returns for the caret position.
                        this.host.getActiveEditor().setSelection(next.nearestEdge(selStart));
                    } else {
                        // The end is extended to the mention's end when the selection ends inside
                        // the mention.
                        if (selEnd < next.end) {
                            this.host.getActiveEditor().setSelection(selStart, next.end);
                        }
                        // The start moves back to the mention's start when the selection begins
                        // inside it, keeping selEnd.
                        if (selStart > next.start) {
                            this.host.getActiveEditor().setSelection(next.start, selEnd);
                        }
                    }
                    return;
                } catch (IndexOutOfBoundsException e) {
                    // setSelection can throw for positions beyond the text; that is logged and the
                    // method returns.
                    ViewUtils2.logException(e);
                    return;
                }
            }
        }
    }

    @Override
    public InputConnection wrapInputConnection(InputConnection inputConnection) {
        // The returned EditState is also kept in overlayState, so every later selection check uses
        // the newest connection.
        EditState editState = new EditState(inputConnection, this.host.getActiveEditor(), this.host.mentions);
        this.host.overlayState = editState;
        return editState;
    }
}
