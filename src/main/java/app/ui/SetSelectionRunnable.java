/*
 * Deferred task that places the cursor in a mention text view, holding it weakly so a pending run
 * does not keep the view alive; each run is wrapped in trace begin and end markers.
 */
package app.ui;

import java.lang.ref.WeakReference;

public final class SetSelectionRunnable implements Runnable {
    public final WeakReference<MentionTextView2> editTextRef;

    public SetSelectionRunnable(MentionTextView2 mentionEditText) {
        this.editTextRef = new WeakReference<>(mentionEditText);
    }

    @Override
    public final void run() {
        TraceLogger.begin("MentionEditText$SetSelectionRunnable@9b5a.run");
        try {
            MentionTextView2 mentionTextView2 = this.editTextRef.get();
            // The view may already be collected when the task runs, in which case nothing happens.
            if (mentionTextView2 != null) {
                // Move the cursor to the end of the text
                mentionTextView2.setSelection(ApiCallHooks.getMentionEditableText(mentionTextView2, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhisvAnsIwDPTs3qeiqE6VNM30kT0=", null)).length());
            }
        } catch (Throwable th) {
            // Ignorable throwables are swallowed so the trace end marker still runs; others
            // propagate and skip it.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("MentionEditText$SetSelectionRunnable@9b5a.run");
    }
}
