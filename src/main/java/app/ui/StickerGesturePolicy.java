/*
 * Permission checks consulted before a gesture acts; the scale, rotate and transform checks
 * receive the proposed values, the sticker type and its rectangle.
 */
package app.ui;

import android.graphics.RectF;

/** Policy callbacks describing what operations are allowed. */
public interface StickerGesturePolicy {
    boolean canStartGesture();
    boolean canSelect(int type);
    boolean canDelete(int type);
    boolean canScale(float scale, int type, RectF rect);
    boolean canRotate(float rotation, int type, RectF rect);
    boolean canTransform(float scaleX, float scaleY, int type, RectF rect, GestureType gestureType);
}
