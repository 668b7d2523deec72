/*
 * Movement method that maps a touch to a character offset and, on up, fires the clickable span at
 * that offset. It has no position band, unlike the start and end variants, and it consumes every
 * touch event.
 */
package app.ui;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public final class SpanMovementMethod extends BaseMovementMethod {
    public final boolean onTouchEvent(TextView var1, Spannable var2, MotionEvent var3) {
        int var4 = var3.getAction();
        if (var4 == 1 || var4 == 0) {
            int var5 = (int) var3.getX();
            int var6 = (int) var3.getY();
            // Layout coordinates: subtract the padding and add the scroll, so y 80 with top
            // padding 20 and scroll 100 looks up the line at 160.
            var5 -= var1.getTotalPaddingLeft();
            var6 = var6 - var1.getTotalPaddingTop() + var1.getScrollY();
            Layout var7 = var1.getLayout();
            int var8 = ViewUtils2.getOffsetForHorizontal(var7, var7.getLineForVertical(var6), (float) (var5 + var1.getScrollX()));
            ClickableSpan[] var9 = (ClickableSpan[]) var2.getSpans(var8, var8, ClickableSpan.class);
            // Down events over a span are consumed but fire nothing; the click happens only on up.
            if (var9.length != 0 && var4 == 1) {
                ClickSpanPicker.pick(var9, null).onClick(var1);
            }
        }
        return true;
    }
}
