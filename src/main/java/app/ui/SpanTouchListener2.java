/*
 * Shared touch listener for TextViews that contain MentionSpan5 spans. On finger lift it finds the
 * touched text line, then the mention on that line whose horizontal extent contains the touch and
 * whose center is nearest. It stores the raw screen coordinates on that span and calls its
 * onClick. It consumes every event except an up event on a view that is not a TextView or whose
 * text is not Spannable.
 */
package app.ui;

import android.text.Layout;
import android.text.Spannable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public final class SpanTouchListener2 implements View.OnTouchListener {
    public static final SpanTouchListener2 INSTANCE;

    static {
        SpanTouchListener2 spanTouchListener2 = new SpanTouchListener2();
        INSTANCE = spanTouchListener2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = true;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            MentionSpan5 mentionSpan = null;
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                CharSequence text = tv.getText();
                if (text instanceof Spannable) {
                    Spannable spannable = (Spannable) text;
                    Layout layout = tv.getLayout();
                    // Subtracting the compound padding moves the touch into layout coordinates,
                    // which begin inside the padding and any compound drawables.
                    float touchX = event.getX() - tv.getCompoundPaddingLeft();
                    // getLineForVertical clamps to the first or last line, so touches above or
                    // below the text still select a line.
                    int line = layout.getLineForVertical((int) (event.getY() - tv.getCompoundPaddingTop()));
                    int lineStart = layout.getLineStart(line);
                    int lineEnd = layout.getLineEnd(line);
                    // Returns spans overlapping the line's character range, so a mention that
                    // wraps onto this line is included.
                    MentionSpan5[] array = spannable.getSpans(lineStart, lineEnd, MentionSpan5.class);
                    if (array.length != 0) {
                        ArrayIterator it = new ArrayIterator<>(array);
                        float minDistance = Float.MAX_VALUE;
                        // Pick the span on the touched line whose center is nearest to the touch point.
                        while (it.hasNext()) {
                            MentionSpan5 span = (MentionSpan5) it.next();
                            int spanStart = spannable.getSpanStart(span);
                            int spanEnd = spannable.getSpanEnd(span);
                            // Clipping to the line measures only the part on this line. For
                            // example, a mention over chars 5 to 20 on a line spanning 10 to 30 is
                            // measured from 10 to 20.
                            int start = Math.max(spanStart, lineStart);
                            int end = Math.min(spanEnd, lineEnd);
                            float left = layout.getPrimaryHorizontal(start);
                            float right = layout.getPrimaryHorizontal(end);
                            // Spans whose extent does not contain the touch are skipped. For
                            // extents 0 to 100 and 90 to 110 with a touch at 95, the second wins
                            // with distance 5 against 45.
                            if (left <= touchX && touchX <= right) {
                                float distance = Math.abs(touchX - (left + right) / 2.0f);
                                if (distance < minDistance) {
                                    mentionSpan = span;
                                    minDistance = distance;
                                }
                            }
                        }
                        if (mentionSpan != null) {
                            // Stored before onClick so the at-prop dialog can anchor where the
                            // finger lifted.
                            mentionSpan.rawX = event.getRawX();
                            mentionSpan.rawY = event.getRawY();
                            mentionSpan.onClick(tv);
                            return true;
                        }
                    }
                    // An up event that hits no mention is still consumed.
                    return handled;
                }
            }
            // Reached only for an up event on a view that is not a TextView or whose text is not
            // Spannable.
            handled = false;
        }
        return handled;
    }
}
