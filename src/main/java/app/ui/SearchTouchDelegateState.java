/*
 * Mutable holder for a TouchDelegate, its view and bounds, plus a remover runnable bound to this
 * state; TEMP_RECT is one scratch Rect shared by every instance.
 */
package app.ui;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public final class SearchTouchDelegateState {
    public static final Rect TEMP_RECT = new Rect();
    public final Rect bounds = new Rect();
    public final TouchDelegateRemover removeRunnable = new TouchDelegateRemover(this);
    public TouchDelegate delegate;
    public View view;
}
