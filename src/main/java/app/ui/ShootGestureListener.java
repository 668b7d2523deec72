/*
 * Passes toolbar touch events to the view model's speed component. When layout is ready, it
 * switches that component into long-press mode and logs that speed mode was entered.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

public final class ShootGestureListener implements ToolbarLayoutListener {
    public final SpeedEntrance viewModel;

    public ShootGestureListener(SpeedEntrance speedTabViewModel) {
        this.viewModel = speedTabViewModel;
    }

    @Override
    public final void onTouchDown(int x, int y) {
        // Coordinates are forwarded unchanged; the listener keeps no state of its own.
        this.viewModel.getSpeedApiComponent2().onTouchDown(x, y);
    }

    @Override
    public final void onTouchMove(int xStart, int yStart, int xEnd, int yEnd) {
        this.viewModel.getSpeedApiComponent2().onTouchMove(xStart, yStart, xEnd, yEnd);
    }

    @Override
    public final void onLayoutReady() {
        // Returns early once the lifecycle owner is destroyed, so no component state changes and
        // no log event happens.
        if (this.viewModel.lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        RecordToolbarView toolbarApiComponent2 = this.viewModel.getSpeedApiComponent2();
        // The active flag is set before the entry source, and both are set before the speed-mode
        // log event.
        toolbarApiComponent2.setLongPressActive(true);
        toolbarApiComponent2.setEnterFrom(ClickType9.ENTER_FROM_LONG_PRESS);
        SpeedModeLogger.logSpeedModeEntered(this.viewModel.getShortVideoContext());
    }
}
