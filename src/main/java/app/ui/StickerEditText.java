/*
 * Edit field for text stickers that forwards selection changes to a listener and wraps its input
 * connection in EditTextInputConnection. It also remembers the last requested cursor visibility,
 * so touch handling cannot leave a hidden cursor showing.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.ss.android.ugc.tiktok.lite.R;

public class StickerEditText extends AltEditText {
    /**
     * Takes precedence over textMentionListener whenever it is set.
     */
    public InputSelectionListener editTextListener;
    public InputSelectionListener textMentionListener;
    /**
     * Mirrors the last value passed to setCursorVisible and starts as true; onTouchEvent reads it.
     */
    public boolean cursorVisible = true;

    public StickerEditText(Context context, AttributeSet attributeSet) {
        // R.attr.x5 is passed as the default style attribute.
        super(context, attributeSet, R.attr.x5);
    }

    public final InputSelectionListener getEditListener() {
        InputSelectionListener inputSelectionListener = this.editTextListener;
        // Returns null when neither listener is set, and callers check for that before forwarding.
        return inputSelectionListener != null ? inputSelectionListener : this.textMentionListener;
    }

    @Override // android.widget.TextView
    public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection connection = super.onCreateInputConnection(editorInfo);
        // When TextView supplies no connection, there is nothing to wrap, and null is passed on.
        if (connection == null) {
            return null;
        }
        // The wrapper receives this view along with the platform connection it wraps.
        return new EditTextInputConnection(connection, this);
    }

    @Override // android.widget.TextView
    public final void onSelectionChanged(int selStart, int selEnd) {
        // The platform updates its own selection state before the listener sees the new bounds.
        super.onSelectionChanged(selStart, selEnd);
        InputSelectionListener editListener = getEditListener();
        if (editListener != null) {
            editListener.onSelectionChanged(selStart, selEnd);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // The result of the platform handling is returned unchanged, whatever the visibility reset
        // below does.
        boolean handled = super.onTouchEvent(motionEvent);
        // keep the cursor hidden after touch handling if it was hidden before
        if (!this.cursorVisible) {
            setCursorVisible(false);
        }
        return handled;
    }

    @Override // android.widget.TextView
    public void setCursorVisible(boolean visible) {
        // The flag is stored before delegating, so the state onTouchEvent checks matches the
        // latest request.
        this.cursorVisible = visible;
        super.setCursorVisible(visible);
    }

    /**
     * Setting this to null makes getEditListener fall back to textMentionListener.
     */
    public final void setEditTextListener(InputSelectionListener listener) {
        this.editTextListener = listener;
    }

    /**
     * Used only while editTextListener is null.
     */
    public final void setTextMentionListener(InputSelectionListener listener) {
        this.textMentionListener = listener;
    }
}
