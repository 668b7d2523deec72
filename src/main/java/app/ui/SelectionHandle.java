/*
 * Draws one text-selection handle, a stroke line with a circle at one end, and shows it in its own
 * PopupWindow above an anchor view. The geometry comes from dp constants scaled in the
 * constructor. showAt positions the window so that the line spans y to y plus lineHeight.
 * onTouchEvent turns drags into positions that it reports through
 * HandleTouchListener.onHandleMoved. isStartCursor controls drawing and placement, while flipped
 * tracks the direction. The two differ only while a drag is in progress.
 */
package app.ui;

import Y.ATListenerS441S0100000_19;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class SelectionHandle
        extends View {
    public final int padding;
    public final int circleRadius;
    public final int strokeWidth;
    public final int totalWidth;
    public final float lineLeft;
    public final float lineRight;
    public boolean isStartCursor;
    public HandleChangeCallback changeListener;
    public int lineLength;
    public int totalHeight;
    public int lineHeight;
    public boolean flipped;
    public boolean isDragging;
    public boolean outOfArea;
    public Paint circlePaint;
    public Paint linePaint;
    public HandleTouchListener touchMoveListener;
    public PopupWindow popupWindow;
    public int touchOffsetX;
    public int touchOffsetY;

    public SelectionHandle(Context context) {
        super(context);
        padding = DimenUtils.dpToPx(15.0f, getContext());
        circleRadius = DimenUtils.dpToPx(5.0f, getContext());
        strokeWidth = DimenUtils.dpToPx(2.0f, getContext());
        lineLength = DimenUtils.dpToPx(25.0f, getContext());
        totalHeight = lineLength + 2 * circleRadius -
                DimenUtils.dpToPx(1.0f, getContext()) + padding * 2;
        totalWidth = circleRadius * 2 + padding * 2;
        lineLeft = (float) (totalWidth - strokeWidth) / 2.0f;
        lineRight = lineLeft + strokeWidth;
        circlePaint = new Paint(1);
        circlePaint.setColor(-16729392);
        linePaint = new Paint(1);
        linePaint.setColor(-16729392);
        // The popup hosts this view at exactly totalWidth by totalHeight. It never takes focus,
        // and it may extend past the screen edges.
        popupWindow = new PopupWindow(this);
        popupWindow.setClippingEnabled(false);
        popupWindow.setWidth(totalWidth);
        popupWindow.setHeight(totalHeight);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchInterceptor(new ATListenerS441S0100000_19(this, 1));
    }

    public void setChangeListener(HandleChangeCallback listener) {
        changeListener = listener;
    }

    public void setTouchMoveListener(HandleTouchListener listener) {
        touchMoveListener = listener;
    }

    public void setCursorColor(int color) {
        circlePaint.setColor(color);
        linePaint.setColor(color);
        invalidate();
    }

    public void setIsStartCursor(boolean isStart) {
        isStartCursor = isStart;
        // Both fields are set together, so the direction and the drawn shape start out matching.
        flipped = isStart;
    }

    public void setOutArea(boolean outOfArea) {
        this.outOfArea = outOfArea;
    }

    public final void flipDirection() {
        flipped = !flipped;
        // During a drag the drawn shape is left alone, and ACTION_UP later copies flipped into
        // isStartCursor.
        if (!isDragging) {
            isStartCursor = flipped;
        }

        invalidate();
    }

    public final void dismiss() {
        if (popupWindow == null) {
            return;
        }
        try {
            popupWindow.dismiss();
            if (changeListener != null) {
                ((HandleChangeListener) changeListener).controller.lastStartOffset = -1;
            }
        } catch (Exception exception) {
            ViewUtils.logException(exception);
        }
    }

    public final void showAt(View anchorView, int x, int y, int lineHeight) {
        this.lineHeight = lineHeight;
        // posX centres the line on x. With totalWidth 40 and stroke 2, x=100 gives posX 81, and
        // the line then covers 100 to 102.
        int posX = x - totalWidth / 2 + strokeWidth / 2;
        int posY = y - padding;
        // -1 means the height is unchanged, which PopupWindow.update ignores. It is replaced only
        // when the line is resized to a new lineHeight.
        int newHeight = -1;
        int lineLength2 = this.lineLength;
        if (lineLength2 != lineHeight) {
            this.lineLength = lineHeight;
            newHeight = this.lineLength + 2 * circleRadius -
                    DimenUtils.dpToPx(1.0f, getContext()) + padding * 2;
            totalHeight = newHeight;
        }
        if (isStartCursor) {
            // A start handle draws its line at the bottom, so the window is shifted up. With
            // totalHeight 64, lineHeight 25 and y=200, posY is 176 and the line still covers 200
            // to 225.
            posY = y - totalHeight + this.lineHeight + padding;
        }

        try {
            if (popupWindow.isShowing()) {
                invalidate();
                popupWindow.update(posX, posY, -1, newHeight);
            } else {
                if (newHeight != -1) {
                    popupWindow.setHeight(newHeight);
                }
                ViewUtils.showPopupWindow(popupWindow, anchorView, 0, posX, posY);
            }
        } catch (Exception e) {
            ViewUtils.logException(e);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Outside the area the window stays up but draws nothing.
        if (outOfArea) {
            return;
        }
        // A start handle has its circle on top and its line below, and an end handle is the
        // reverse. In both cases the circle centre sits at x = radius + padding.
        if (isStartCursor) {
            canvas.drawCircle(circleRadius + padding, circleRadius + padding, circleRadius,
                    circlePaint);
            canvas.drawRect(lineLeft, totalHeight - lineLength - padding, lineRight,
                    totalHeight - padding, linePaint);
        } else {
            canvas.drawRect(lineLeft, padding, lineRight, padding + lineLength, linePaint);
            canvas.drawCircle(circleRadius + padding, totalHeight - circleRadius - padding,
                    circleRadius, circlePaint);
        }

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (touchMoveListener == null) {
            return true;
        }
        // These use the offsets captured at the last ACTION_DOWN. For an end handle this yields
        // the view's left edge plus padding, and a y of the view top plus padding minus half of
        // lineHeight, wherever the finger landed inside the handle.
        int posX = (int) event.getRawX() + touchOffsetX;
        int posY = (int) event.getRawY() - touchOffsetY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDragging = true;
                if (isStartCursor) {
                    touchOffsetX = getWidth() - (int) event.getX() - padding;
                } else {
                    touchOffsetX = padding - (int) event.getX();
                }
                touchOffsetY =
                        (int) event.getY() - padding + (lineHeight / 2);
                break;
            case MotionEvent.ACTION_MOVE:
                touchMoveListener.onHandleMoved(posX, posY, flipped, true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Any flip that happened during the drag is applied to the drawn shape now. The
                // final position is then reported with isMoving false.
                isDragging = false;
                isStartCursor = flipped;
                touchMoveListener.onHandleMoved(posX, posY, flipped, false);
                break;
        }
        // Every event is consumed, even when no listener is set.
        return true;
    }
}
