/*
 * Operations that the seekbar presenter and listeners call on the seekbar widget, covering
 * progress, state, dragging, timeout, touch listeners, release and visibility.
 */
package app.ui;

import android.view.MotionEvent;

public interface SeekbarView {
    void hideTimeOut();

    /**
     * Every caller in this code passes false for animate.
     */
    void setProgress(int progress, boolean animate);

    void release();

    void setEnableTimeOut(boolean enable);

    void setSecondaryProgress(int progress);

    void dispatchState(SeekbarState state);

    boolean onTouchEvent(MotionEvent event);

    int getProgress();

    boolean tryStartDrag();

    void addTouchListener(SeekbarListener listener);

    boolean isPaused();

    void setVisibility(int visibility);
}
