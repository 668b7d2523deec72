/*
 * Decides for a guest panel whether touches are taken. Plain touch events are taken only while
 * interaction or zoom content is available and the audio helper judges the event a host touch. The
 * fling-style query is a z-ordered hit test against the panel's on-screen rectangle.
 */
package app.ui;

import android.view.MotionEvent;

public final class SpotTouchHandler implements TouchEventListener4 {

    public final GuestPanelView host;

    public SpotTouchHandler(GuestPanelView guestPanelView2) {
        host = guestPanelView2;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (host.isInteractAvailable() || host.hasZoomContent()) {
            AudioStateHelper audioStateHelper = AudioStateHelper.INSTANCE;
            GuestPanelView view = host;
            audioStateHelper.getClass();
            if (AudioStateHelper.isHostTouch(motionEvent, view)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFling(float f, float f2, long j) {
        AudioStateHelper audioStateHelper = AudioStateHelper.INSTANCE;
        GuestPanelView panelView = host;
        audioStateHelper.getClass();
        // This local host is the panel's spot view, shadowing the field of the same name.
        MultiGuestSpotView host = panelView.spotView;
        // Only a spot above the given z-order can take a point inside its screen bounds
        if (host.getZOrder() > j) {
            int[] iArr = new int[2];
            panelView.getLocationOnScreen(iArr);
            int i = iArr[0];
            int i2 = iArr[1];
            // Edges are inclusive: a panel at (100, 200) sized 300x400 accepts x from 100 to 400
            // and y from 200 to 600, and a spot with zOrder 5 accepts j of 4 but not 5.
            return f >= ((float) i) && f <= ((float) (panelView.getWidth() + i)) && f2 >= ((float) i2) && f2 <= ((float) (panelView.getHeight() + i2));
        }
        return false;
    }
}
