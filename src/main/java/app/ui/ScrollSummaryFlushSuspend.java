/*
 * Coroutine body that sends one scroll_trigger_summary event, built from three captured counters
 * and two live device checks. invokeSuspend puts the gesture, mouse-scroll and keyboard counts
 * into a ParamsBuilder. It then adds whether a physical mouse and a physical alphanumeric keyboard
 * are attached, and tracks the event. The counters come only from the constructor, and invoke runs
 * a copy made through create with Unit. The body never suspends, so the event is sent before it
 * returns.
 */
package app.ui;

import android.hardware.input.InputManager;
import android.view.InputDevice;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine continuation for flush$1 in ExternalDeviceFeedScrollEventTrackManager.
 * Collects external device info (mouse/keyboard) and reports scroll_trigger_summary.
 */
@DebugMetadata(
    c = "com.ss.android.ugc.aweme.tablet.impl.business.feed.ExternalDeviceFeedScrollEventTrackManager$flush$1",
    f = "ExternalDeviceFeedScrollEventTrackManager.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ScrollSummaryFlushSuspend extends SuspendLambda
        implements Function2 {

    // The counts are used as the caller supplied them; nothing here clamps or resets them.
    public final int gestureCount;
    public final int mouseScrollCount;
    public final int keyboardCount;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ExternalDeviceFeedScrollEventTrackManager@5f87.flush$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);

        ExternalDeviceFeedScrollEventTrackManager manager = ExternalDeviceFeedScrollEventTrackManager.INSTANCE;
        int gestures = this.gestureCount;
        int mouseScrolls = this.mouseScrollCount;
        int keyboard = this.keyboardCount;

        manager.getClass();
        ParamsBuilder params = new ParamsBuilder();
        // putInt takes the value first and the key second.
        params.putInt(gestures, "num_gesture");
        params.putInt(mouseScrolls, "num_mouse_scroll");
        params.putInt(keyboard, "num_keyboard");
        // Booleans are sent as 1 or 0; the mouse check walks the device list through
        // InputDeviceChecker.
        params.putInt(InputDeviceChecker.isMouseConnected() ? 1 : 0, "is_mouse_connected");

        Object imObj = CommonUtils.getSystemService(ApplicationProvider.getApplication(), "input");
        InputManager inputManager = imObj instanceof InputManager ? (InputManager) imObj : null;

        boolean hasKeyboard = false;
        if (inputManager != null) {
            int[] deviceIds = inputManager.getInputDeviceIds();
            for (int deviceId : deviceIds) {
                InputDevice d = inputManager.getInputDevice(deviceId);
                // A device counts only when it is physical, carries every SOURCE_KEYBOARD bit and
                // reports KEYBOARD_TYPE_ALPHA_NUMERIC. Virtual keyboards and non-alphabetic ones,
                // such as volume-key devices, are therefore left out.
                if (d != null && !d.isVirtual()
                        && (d.getSources() & InputDevice.SOURCE_KEYBOARD) == InputDevice.SOURCE_KEYBOARD
                        && d.getKeyboardType() == InputDevice.KEYBOARD_TYPE_ALPHA_NUMERIC) {
                    hasKeyboard = true;
                    // The loop stops at the first match, so later devices cannot change the
                    // answer.
                    break;
                }
            }
        }

        params.putInt(hasKeyboard ? 1 : 0, "is_keyboard_connected");
        EventTracker.trackEventAll("scroll_trigger_summary", params.params);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ExternalDeviceFeedScrollEventTrackManager@5f87.flush$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScrollSummaryFlushSuspend) create(scope, (Continuation<?>) continuation))
            .invokeSuspend(Unit.INSTANCE);
    }

    public ScrollSummaryFlushSuspend(
            int gestureCount,
            int mouseScrollCount,
            int keyboardCount,
            Continuation<? super ScrollSummaryFlushSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.gestureCount = gestureCount;
        this.mouseScrollCount = mouseScrollCount;
        this.keyboardCount = keyboardCount;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // All three counters must be passed on, since invoke runs this copy.
        return (Continuation<Unit>) (Continuation) new ScrollSummaryFlushSuspend(
            this.gestureCount, this.mouseScrollCount, this.keyboardCount, (Continuation) completion);
    }
}
