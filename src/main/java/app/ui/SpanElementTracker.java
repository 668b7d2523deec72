/*
 * Records which kind of span was pressed by writing "user_name" or "comment" into a shared
 * ValueBox.
 */
package app.ui;

import android.text.style.ClickableSpan;

public final class SpanElementTracker implements SpanEventListener {
    public final ValueBox<String> elementRef;

    public SpanElementTracker(ValueBox<String> valueBox) {
        this.elementRef = valueBox;
    }

    @Override // app.ui.SpanEventListener
    public void onEventDown(ClickableSpan clickableSpan) {
        // Any other span type leaves the previous label in the box unchanged.
        if (clickableSpan instanceof UserNameSpan2) {
            this.elementRef.element = "user_name";
        } else if (clickableSpan instanceof CommentSpan) {
            this.elementRef.element = "comment";
        }
    }
}
