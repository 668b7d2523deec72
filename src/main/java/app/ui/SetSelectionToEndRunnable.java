/*
 * When run, moves the cursor of a MentionEditText3 to the end of its current text, between
 * ApplogHelper begin and end markers. The view is held only weakly, so a runnable still queued
 * after the view is collected does nothing.
 */
package app.ui;

import android.text.Editable;

import java.lang.ref.WeakReference;

public final class SetSelectionToEndRunnable implements Runnable {
    public final WeakReference<MentionEditText3> editTextRef;

    @Override // java.lang.Runnable
    public final void run() {
        ApplogHelper.begin("CommentEditText$SetSelectionRunnable@4b7e.run");
        try {
            MentionEditText3 mentionEditText3 = this.editTextRef.get();
            if (mentionEditText3 != null) {
                Editable readCommentText = ApiCallHooks.readCommentText(mentionEditText3, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaNbrAbTQoxKWZkWGIlFrPhITkr1TmevM=", null));
                // Null text puts the cursor at 0; otherwise it goes after the last character.
                mentionEditText3.setSelection(readCommentText != null ? readCommentText.length() : 0);
            }
        } catch (Throwable e) {
            // Only errors the guard accepts are swallowed; others propagate.
            if (!ExceptionGuard.shouldCatch(e)) {
                throw e;
            }
        }
        ApplogHelper.end("CommentEditText$SetSelectionRunnable@4b7e.run");
    }

    public SetSelectionToEndRunnable(MentionEditText3 editText) {
        this.editTextRef = new WeakReference<>(editText);
    }
}
