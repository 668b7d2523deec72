package app.ui;

/**
 * Stores an event tag based on the reported value:
 * 1 → "slide_end_speed", 2 → "distance".
 */
public final class SlideSpeedListener implements SpeedChangeCallback {

    /** Singleton instance. */
    public static final SlideSpeedListener instance = new SlideSpeedListener();

    @Override
    public final void onSpeedChanged(int speed) {
        // Values other than 1 and 2 leave the previous tag in place.
        if (speed != 1) {
            if (speed == 2) {
                EventTagHolder.tag = "distance";
            }
        } else {
            EventTagHolder.tag = "slide_end_speed";
        }
    }
}
