/*
 * Accepts a confirmed single tap whose action is ACTION_DOWN (0); otherwise it returns whether
 * this instance is a SingleTapMarker.
 */
package app.ui;

import android.view.MotionEvent;

public final class SingleTapAcceptor extends TextStickerGestureAdapter {
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        if (e != null && e.getAction() == 0) {
            return true;
        }
        return (Object) this instanceof SingleTapMarker;
    }
}
