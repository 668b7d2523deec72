/*
 * Controls a skylight panel: showing state, animation, reset, open state and slide listener.
 */
package app.ui;

public interface SkylightPanelController {
    boolean isShowing();

    void setAnimated(boolean isShow);

    void reset();

    void setOpen(boolean isOpen);

    void setStateListener(DramaPicksSkylightListener skylightSlideCallback);
}
