/*
 * Receives drawer height, slide offset, panel state and direction on each slide update.
 */
package app.ui;

public interface SkylightSlideCallback {
    void onSlide(int i, float f, SkylightPanelState skylightPanelState, SlideDirection slideDirection);
}
