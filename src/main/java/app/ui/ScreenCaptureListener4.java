/*
 * Screen-capture callback that posts a new Sentinel to EventBus through LIZLLL().LJIILL.
 */
package app.ui;

import org.greenrobot.eventbus.EventBus;

public final class ScreenCaptureListener4 implements ScreenCaptureCallback {
    @Override
    public void onScreenCaptured() {
        EventBus.LIZLLL().LJIILL(new Sentinel());
    }
}
