/*
 * Movement method that fires a clickable span on tap only if the touch falls within a band at the
 * line's left edge whose width equals the touched line's text width. getInstance hands out one
 * lazily created shared instance, and every touch event is consumed.
 */
package app.ui;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public final class StartSpanMovementMethod extends SpanMovementBase {
    public static StartSpanMovementMethod instance;

    /**
     * Creates the shared instance on first call; the null check is repeated inside the lock, so
     * two callers racing past the outer check still create only one. The lock is held on
     * SpanMovementMethod's class.
     */
    public static StartSpanMovementMethod getInstance() {
        if (instance == null) {
            synchronized (SpanMovementMethod.class) {
                if (StartSpanMovementMethod.instance == null) {
                    StartSpanMovementMethod.instance = new StartSpanMovementMethod();
                }
            }
        }

        return StartSpanMovementMethod.instance;
    }

    public final boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        int var4 = motionEvent.getAction();
        // Only down and up are mapped to a span; other actions fall through and are still
        // consumed.
        if (var4 == 1 || var4 == 0) {
            int var5 = (int) motionEvent.getX();
            int var6 = (int) motionEvent.getY();
            var5 -= textView.getTotalPaddingLeft();
            var6 = var6 - textView.getTotalPaddingTop() + textView.getScrollY();
            Layout var1 = textView.getLayout();
            int var7 = var1.getLineForVertical(var6);
            // Horizontal position in layout coordinates; it is also compared against the line
            // width below.
            float var8 = var5 + textView.getScrollX();
            int var3 = ViewUtils2.getOffsetForHorizontal(var1, var7, var8);
            ClickableSpan[] clickableSpans = (ClickableSpan[]) spannable.getSpans(var3, var3, ClickableSpan.class);
            if (clickableSpans.length != 0) {
                if (var4 == 1) {
                    // The touched line's start and end offsets give the text whose measured width
                    // sets the band.
                    var6 = var1.getLineStart(var7);
                    var7 = var1.getLineEnd(var7);
                    String var12 = textView.getText().subSequence(var6, var7).toString();
                    float var10 = textView.getPaint().measureText(var12);
                    // Example: line text measuring 120 means taps at layout x up to 120 fire and a
                    // tap at 150 does not; a shorter line shrinks the band with it.
                    if (var8 <= var10) {
                        ClickSpanPicker.pick(clickableSpans, null).onClick(textView);
                    }
                }

            }
        }
        return true;
    }

}
