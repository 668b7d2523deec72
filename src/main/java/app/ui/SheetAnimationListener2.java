/*
 * Counts running panel animations on the controller: each begin raises blockCount, and each end
 * lowers it and then asks the controller to run its next pending task.
 */
package app.ui;

/**
 * @see CompanionGuideController
 */
public final class SheetAnimationListener2 implements PanelEventListener {
    public final CompanionGuideController sheet;

    public SheetAnimationListener2(CompanionGuideController sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onBegin(ChannelListener4 callback) {
        sheet.blockCount++;
    }

    @Override
    public final void onEnd(ChannelListener4 callback, int event) {
        sheet.blockCount--;
        sheet.runNextPendingTask();
    }
}
