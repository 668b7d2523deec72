/*
 * Callbacks a listener receives from SheetStateDispatcher, plus slide events from
 * SheetCallbackAdapter2.
 */
package app.ui;

public interface SheetStateListener4 {
    void onStateChanged(BottomSheetState state);

    void onSlide(float slideOffset);

    void onDragging();

    void onSettled();

    void onPreHiding();

    void onHidden();
}
