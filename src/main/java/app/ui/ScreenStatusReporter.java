/*
 * Reports a change in the anchor's screen status. It cancels any pending check, reports an event
 * with screen_status and room_id at once, then after one second on the IO scheduler calls the room
 * lock monitor. The static timer holds only the latest subscription, so calls made close together
 * cancel earlier checks.
 */
package app.ui;

import Y.ActionHandlerConsumer;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class ScreenStatusReporter {
    public static Disposable8 timer;

    public static final void reportScreenStatus(int screenStatus, long roomId) {
        try {
            Disposable8 disposable = timer;
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("screen_status", screenStatus);
            jsonObject.put("room_id", roomId);
            ErrorReporter18.report("ttlive_anchor_screenshot_track", 0, jsonObject);
            // The first ActionHandlerConsumer receives emitted results and the second receives
            // errors; each gets the room id, the status and its own code.
            timer = (Disposable8) Observable4.timer(1L, TimeUnit.SECONDS, IoScheduler2.getScheduler())
                    .flatMap(new RoomLockMonitorMapper(roomId, screenStatus), false)
                    .compose(new IoMainSchedulerTransformer())
                    .subscribe(new ActionHandlerConsumer(roomId, screenStatus, 5),
                            new ActionHandlerConsumer(roomId, screenStatus, 6));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
