/*
 * Keeps shared popup state, including a main-thread handler and a shown flag.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class StatusHolder2 {
    public static final StatusHolder2 INSTANCE = new StatusHolder2();
    public static final BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper());
    public static final PopupStatus defaultState = PopupStatus.DEFAULT;
    public static boolean hasShown = false;
    public static PopupEvent2 pendingEvent = null;

    /**
     * As a sticky subscriber it stores only events with status 10, each new one replacing any
     * earlier one; other events and null are ignored.
     */
    @EventSubscribe(sticky = true)
    public final void onPublishStatus(PopupEvent2 popupEvent2) {
        if (popupEvent2 != null && popupEvent2.status == 10) {
            pendingEvent = popupEvent2;
        }
    }
}
