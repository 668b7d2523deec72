/*
 * Slide listener that sets the sheet's outline and drawing flag on each slide. The sheet counts as
 * rounded when it is expanded or the offset is at or below zero. The inverse of that test goes to
 * both updateOutline and setWillNotDraw.
 */
package app.ui;

public final class SheetOffsetCallback implements SheetStateListener4 {
    public final BottomSheetContainer2 sheet;

    public SheetOffsetCallback(BottomSheetContainer2 sheet) {
        super();
        this.sheet = sheet;
    }

    @Override
    public final void onStateChanged(BottomSheetState state) {
    }

    @Override
    public final void onSlide(float slideOffset) {
        // Example: offset 0.3 while not expanded gives shouldRound false, so true is passed to
        // both calls; offset -0.2 gives false.
        boolean shouldRound = BottomSheetStateController.stateForValue(this.sheet.behaviorController.sheetBehavior.getState()) == BottomSheetState.EXPANDED || slideOffset <= 0.0F;
        boolean notRounded = !shouldRound;
        this.sheet.updateOutline(notRounded);
        this.sheet.setWillNotDraw(notRounded);
    }

    @Override
    public final void onDragging() {
    }

    @Override
    public final void onSettled() {
    }

    @Override
    public final void onPreHiding() {
    }

    @Override
    public final void onHidden() {
    }
}
