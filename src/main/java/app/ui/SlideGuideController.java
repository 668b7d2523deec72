/*
 * Holds the slide guide's animation state (alpha, scale, translation, active and dismissed flags)
 * for one data channel, plus static Long-keyed maps shared by all instances. The guide runnable
 * runs through a main-looper handler, and resetState cancels it and clears the shared bounds.
 */
package app.ui;

import app.runnable.GuideRunnable;

import android.graphics.Rect;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *  引导动画控制与展示
 */
public final class SlideGuideController {

    public final DataChannel dataChannel;
    public static final HashMap<Long, Boolean> guideShownMap = new HashMap<>();
    public boolean guideActive;
    public float guideAlpha;
    /**
     * Static, so resetState on any instance clears it for all instances.
     */
    public static Rect guideBounds = null;
    public float guideScale;
    public static final HashMap<Long, Rect> guideBoundsMap = new HashMap<>();
    public static final ArrayList<String> guideSupportedTypes = ListUtils16.toArrayList(new String[]{"ld"});
    public boolean guideDismissed;
    public boolean guideSupported;
    public final BPEAHandler guideHandler;
    public final GuideRunnable guideRunnable;
    public float guideTranslation;

    public SlideGuideController(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
        // Support is decided once here; resetState(true) can only turn it off.
        this.guideSupported = GuideSupportChecker.isSupported(dataChannel);
        this.guideScale = 1.0f;

        Looper mainLooper = Looper.getMainLooper();
        // Main-looper handler, so guide callbacks run on the UI thread.
        this.guideHandler = new BPEAHandler(mainLooper);
        this.guideRunnable = new GuideRunnable(this, 327);
    }

    public final void resetState(boolean resetSupportFlag) {
        if (resetSupportFlag) {
            guideSupported = false;
        }
        guideActive = false;
        GuideRunnable runnable = guideRunnable;
        if (runnable != null) {
            BPEAHandler handler = guideHandler;
            // Removes any pending guide run so it cannot fire after the reset.
            handler.removeCallbacks(runnable);
        }
        guideBounds = null;
    }
}
