/*
 * Mirrors EndHandleListener for the start selection handle, keeping its previous y in the
 * controller's lastStartOffset. Each move is forwarded first to the controller and then to a
 * snapshot of the registered observers. Observers receive the y from the previous move, or the
 * current y on the first move after a reset to -1. A touch starts a drag only when
 * controller.isSelectionTouch accepts it.
 */
package app.ui;

import android.view.MotionEvent;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

public final class StartHandleListener
        implements HandleTouchListener {
    public final TextSelectionController controller;

    public StartHandleListener(TextSelectionController controller) {
        this.controller = controller;
    }

    @Override
    public final void onHandleTouch(SelectionHandle handle, MotionEvent event) {
        if (controller.isSelectionTouch(event)) {
            controller.onDragStart();
            HandlerHook.viewPostDelay(handle, controller.handleDragRunnable, 200L);
        }
    }

    @Override
    public final void onHandleMoved(int x, int y, boolean isStart, boolean isMoving) {
        // Seeding with the current y means the first move reports no change to observers.
        if (controller.lastStartOffset == -1) {
            controller.lastStartOffset = y;
        }
        controller.onHandleMoved(x, y, isStart, isMoving);
        ArrayList<SelectionChangeObserver> observers = new ArrayList<SelectionChangeObserver>(controller.observers);
        for (int i = 0; i < observers.size(); i++) {
            ((SelectionChangeObserver) ListProtector.get(observers, i)).onSelectionChanged(x, y, controller.lastStartOffset, isMoving);
        }

        // This y becomes lastOffset for the next move. For example, moves at y=80 and then y=60
        // report lastOffset 80 both times.
        controller.lastStartOffset = y;
    }
}
