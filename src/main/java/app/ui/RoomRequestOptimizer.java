/*
 * Coordinates delayed create-room requests through static state that all callers share. That state
 * is a gate marking whether a request cycle is active, a bag of tracked subscriptions, and a
 * handler with an optional dedicated thread. postRequest posts a runnable to run 3 seconds later,
 * and reset closes the gate, clears the tracked subscriptions and tears down the thread. Both
 * methods are synchronized on the singleton and do nothing while LiveCreateRoomRequestOptSetting
 * is disabled.
 */
package app.ui;

import Y.ARunnableS27S1200000_26;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveCreateRoomRequestOptSetting;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy;

public final class RoomRequestOptimizer {
    public static final RoomRequestOptimizer instance = new RoomRequestOptimizer();
    public static final DisposableBag disposableBag = new DisposableBag();
    public static BPEAHandler requestHandler;
    public static final PreconnectGate preconnectGate = new PreconnectGate(false);
    public static HandlerThread requestThread;

    /**
     * A RuntimeException from clearing the bag is only logged, so the handler and thread are still
     * torn down.
     */
    public final synchronized void reset() {
        if (!LiveCreateRoomRequestOptSetting.INSTANCE.isEnable()) {
            return;
        }
        preconnectGate.setOpen(false);
        try {
            disposableBag.clear();
        } catch (RuntimeException e) {
            Logger26.error("LiveCreateRoomOptHelper", "resetValue", e);
        }
        Handler handler = requestHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        HandlerThread handlerThread = requestThread;
        if (handlerThread != null) {
            // Pending callbacks were removed above, and the fields are nulled so the next
            // postRequest builds a fresh thread.
            handlerThread.quitSafely();
        }
        requestThread = null;
        requestHandler = null;
    }

    public final synchronized void postRequest(ARunnableS27S1200000_26 request) {
        LiveCreateRoomRequestOptSetting setting = LiveCreateRoomRequestOptSetting.INSTANCE;
        if (setting.isEnable() && preconnectGate.isOpen()) {
            // A setting value of 1 runs requests on a dedicated thread made on first use; any
            // other value uses a main-looper handler.
            if (setting.getValue() == 1) {
                if (requestThread == null) {
                    HandlerThread handlerThread = new HandlerThread("live-create-room-request", -19);
                    handlerThread.start();
                    requestHandler = new BPEAHandler(handlerThread.getLooper());
                    // The looper thread's Java priority is also set to 9.
                    ThreadMethodProxy.setPriority(handlerThread.getLooper().getThread(), 9);
                    requestThread = handlerThread;
                }
            } else if (requestHandler == null) {
                requestHandler = new BPEAHandler(Looper.getMainLooper());
            }
            Handler handler = requestHandler;
            // Clearing pending callbacks first keeps only the newest request queued.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            BPEAHandler bPEAHandler2 = requestHandler;
            if (bPEAHandler2 != null) {
                ViewUtils5.postDelayed(3000L, bPEAHandler2, request);
            }
        }
    }
}
