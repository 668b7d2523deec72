/*
 * Declares the listener a sticker gesture layer notifies about selection, deletion, editing,
 * scaling, moving, rotating, visibility, focus, clicks, raw touches and reset. As an interface
 * with no default methods, every implementer must supply all of them.
 */
package app.ui;

import android.graphics.RectF;
import android.view.MotionEvent;

/** Callbacks for gesture interactions on stickers. */
public interface StickerGestureCallback {
    int getPriority();
    void onSelected(int type);
    void onDeselected(int type);
    void onDelete(int type);
    void onEdit(int type);
    void onEditEnd();
    void onStyleChanged(int type, GestureType gestureType);
    /**
     * Receives both scale factors, the sticker's rectangle and a rotation, along with the gesture
     * type that caused the change.
     */
    void onTransform(int type, GestureType gestureType, float scaleX, float scaleY, RectF rect, float rotation);
    void onScaleEnd();
    void onMove(int type, float scaleX, float scaleY, RectF rect);
    void onAttach(int type, GestureType gestureType, float scaleX, float scaleY);
    void onRotate(float scaleDegree, int type, RectF rect);
    void onVisibilityChanged(int type, boolean active);
    void onFocusGained();
    void onFocusLost();
    /**
     * Takes a pointId rather than a sticker type, unlike the per-sticker callbacks.
     */
    void onRemove(int pointId);
    void onClick();
    void onLongPress();
    void onTouchEvent(MotionEvent event);
    void onReset();
}
