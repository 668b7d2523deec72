/*
 * Scrolling movement method that also clicks links. On down or up it finds the ClickableSpans at
 * the touched offset, clicks the one ClickSpanPicker chooses on up, and consumes both events over
 * a span. Touches off spans clear the selection, and those touches and all moves reach
 * ScrollingMovementMethod, so the text still scrolls.
 */
package app.ui;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public final class ScrollingClickMovementMethod extends ScrollingMovementMethod {
    @Override
    public final boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == 1 || action == 0) {
            int x = ((int) motionEvent.getX()) - textView.getTotalPaddingLeft();
            int y = ((int) motionEvent.getY()) - textView.getTotalPaddingTop();
            int scrollX = x + textView.getScrollX();
            int scrollY = y + textView.getScrollY();
            Layout layout = textView.getLayout();
            // Padding is removed and scroll added so that the offset refers to the layout rather
            // than the view.
            int offset = ViewUtils2.getOffset(layout, layout.getLineForVertical(scrollY), scrollX);
            ClickableSpan[] clickableSpanArr = spannable.getSpans(offset, offset, ClickableSpan.class);
            if (!(clickableSpanArr.length == 0)) {
                if (action == 1) {
                    ClickSpanPicker.pick(clickableSpanArr, null).onClick(textView);
                }
                // Consuming the down as well keeps the base class from seeing either down or up
                // over a link.
                return true;
            }
            Selection.removeSelection(spannable);
        }
        return super.onTouchEvent(textView, spannable, motionEvent);
    }
}
