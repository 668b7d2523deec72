/*
 * Delivers one bitmap result to a callback, using a flag shared with sibling callbacks so that
 * only the first usable bitmap is delivered.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SingleBitmapCallback<T> implements ResultCallback2 {
    public final Function1<Bitmap, Unit> callback;
    public final BooleanHolder doneFlag;

    public SingleBitmapCallback(Function1 function1, BooleanHolder doneFlag) {
        this.doneFlag = doneFlag;
        this.callback = function1;
    }

    @Override
    public final void onResult(Object o) {
        Bitmap t = (Bitmap) o;
        // Null or recycled bitmaps are ignored and leave the flag unset for later results.
        if (t != null && !t.isRecycled() && !this.doneFlag.element) {
            this.doneFlag.element = true;
            this.callback.invoke(t);
        }
    }
}
