/*
 * Decides whether an import may go on after an account check. invoke gets a Boolean and returns
 * false to block or true to continue. When the check is enabled and the account service does not
 * allow the user, it logs show_u13_video_import_error and posts a region-specific runnable on the
 * main looper. The runnable differs for "US" and other regions. Only the non-share_to_tt path
 * passes onSuccess to that runnable.
 */
package app.ui;

import app.lambda.ContextCallbackRunnable;
import app.lambda.ContextRunnable;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShareToTtEligibilityCheck extends Lambda implements Function1 {

    public ShareToTtEligibilityCheck(Context context,
                                     String enterFrom,
                                     Function0 onSuccess,
                                     boolean enabled) {
        super(1);
        this.enabled = enabled;
        this.enterFrom = enterFrom;
        this.context = context;
        this.onSuccess = onSuccess;
    }

    public final boolean enabled;

    public final String enterFrom;

    public final Context context;

    public final Function0<Unit> onSuccess;

    @Override
    public Object invoke(Object value) {
        // A false input is returned as false right away, before any other check.
        if (!(Boolean) value) {
            return Boolean.FALSE;
        }
        // With the check disabled, a true input always passes.
        if (!enabled) {
            return Boolean.TRUE;
        }
        if (TextUtils.equals("share_to_tt", enterFrom)) {
            // An allowed account blocks the share_to_tt path, returning false without logging.
            if (ServiceLocator30.getInstance().getAccountService().isAllowed()) {
                return Boolean.FALSE;
            }
            ServiceLocator30.getInstance().getRegionService();
            // Example: not allowed and region "US" posts tag 138, logs the event and returns true;
            // any other region posts tag 139.
            if (TextUtils.equals("US", RegionProvider5.getRegion())) {
                ViewUtils5.post(new BPEAHandler(Looper.getMainLooper()),
                        new ContextRunnable(context, 138));
            } else {
                ViewUtils5.post(new BPEAHandler(Looper.getMainLooper()),
                        new ContextRunnable(context, 139));
            }
            EventParams7 eventParams = new EventParams7();
            eventParams.putString("enter_from", "share_to_tt");
            EventTracker43.trackEventAll("show_u13_video_import_error", eventParams.params);
        } else {
            // On this path too, an allowed account returns false before any event is logged.
            if (ServiceLocator30.getInstance().getAccountService().isAllowed()) {
                return Boolean.FALSE;
            }
            // Here the event is logged before the runnable is posted, and enter_from carries the
            // caller's value.
            EventParams7 eventParams = new EventParams7();
            eventParams.putString("enter_from", enterFrom);
            EventTracker43.trackEventAll("show_u13_video_import_error", eventParams.params);
            ServiceLocator30.getInstance().getRegionService();
            if (TextUtils.equals("US", RegionProvider5.getRegion())) {
                // Unlike the share_to_tt path, these runnables get onSuccess along with the
                // context.
                ViewUtils5.post(new BPEAHandler(Looper.getMainLooper()),
                        new ContextCallbackRunnable(context, onSuccess, 45));
            } else {
                ViewUtils5.post(new BPEAHandler(Looper.getMainLooper()),
                        new ContextCallbackRunnable(context, onSuccess, 46));
            }
        }
        // Reached only for an account that is not allowed, after the event is logged and a
        // runnable is posted.
        return Boolean.TRUE;
    }
}
