/*
 * Process-wide singleton that connects a QuickSharePopup to touch input and contact loading, with
 * all state held in static fields. activateTouchGuard opens a one-second window during which
 * onTouch claims touches even if the popup is hidden. While the popup handles a touch, move events
 * update its selection, and up or cancel events commit it. Loaded contacts first report timing to
 * DurationPerfMon and are then processed by QuickShareLoadCoroutine on a main-dispatcher scope
 * whose errors go to QuickShareExceptionHandler. A failed load dismisses and releases the popup.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineExceptionHandler;

import X._03Yt;

public final class ShareTouchGuard implements SharePanelCallback, View.OnTouchListener {
    /**
     * Popup that touches and loaded contacts are routed to. While it is null, onTouch only checks
     * the guard window and loaded contacts are not processed.
     */
    public static QuickSharePopup popup;
    public static Function0<? extends PanelItem> fallbackProvider;
    public static Function0<? extends PanelItem> panelProvider;
    public static MonitorSession session;
    /**
     * Time in milliseconds of the last activateTouchGuard call, or -1 before any call; onTouch
     * compares it to the current time with a 1000 ms window.
     */
    public static long lastTouchTime = -1;
    /**
     * Pending contact-load timing task; it is reported once and then cleared, so a second load
     * result reports nothing.
     */
    public static MonitorTask task;
    public static boolean touchGuardActive;
    /**
     * Held weakly, so keeping the callback here does not keep it alive.
     */
    public static WeakReference<ShareDismissListener> callbackRef;
    /**
     * Built without synchronisation, so its first access must happen on one thread only.
     */
    public static final Lazy contactWrapperLazy;
    public static final CoroutineScope scope;
    /**
     * Uses the default synchronised lazy mode, so the service lookup runs once even if several
     * threads ask at the same time.
     */
    public static final Lazy shareServiceLazy;
    public static final ShareTouchGuard INSTANCE = new ShareTouchGuard();
    public static SharePackage sharePackage;

    static {
        _03Yt key = CoroutineExceptionHandler.Key;
        QuickShareExceptionHandler quickShareExceptionHandler = new QuickShareExceptionHandler(key);
        // Coroutines launched here run on the main dispatcher, and their uncaught errors go to the
        // quick share handler.
        scope = CoroutineScopeKt.CoroutineScope(CoroutineDispatchers.mainDispatcher.plus(quickShareExceptionHandler));
        contactWrapperLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ShareListFactory2());
        shareServiceLazy = LazyKt.lazy(new ImShareServiceProvider());
    }

    @Override
    public final void onContactRemoved(IMContact iMContact) {
    }

    public static final void activateTouchGuard() {
        touchGuardActive = true;
        // Example: if the guard is activated at t=5000 ms, onTouch claims touches up to t=5999 and
        // releases them from t=6000.
        lastTouchTime = System.currentTimeMillis();
    }

    @Override
    public final boolean onContactClicked(IMContact iMContact, boolean z, Fragment fragment) {
        return false;
    }

    @Override
    public final boolean onContactSelected(IMContact iMContact, boolean z) {
        return false;
    }

    @Override
    public final void onContactsDiffed(List<? extends IMContact> list, List<? extends IMContact> list2) {
    }

    @Override
    public final void onContactsLoaded(List<? extends IMContact> list) {
        // Timing is reported as a successful load only while a task is pending.
        MonitorTask monitorTask = task;
        if (monitorTask != null) {
            DurationMonitor durationMonitor = DurationPerfMon.monitor;
            durationMonitor.report(monitorTask, new LoadContactEventBody(true));
            // In modes 3 or 4, when ShareLegalChecker reports not eligible, a new tracked monitor
            // session is started and kept in session.
            if ((ShareModeProvider.getMode() == 3 || ShareModeProvider.getMode() == 4) && !ShareLegalChecker.isEligible()) {
                MonitorSession monitorSession = new MonitorSession(0);
                durationMonitor.track(monitorSession, false);
                session = monitorSession;
            }
            task = null;
        }
        QuickSharePopup quickSharePopup = popup;
        if (quickSharePopup != null) {
            // The contacts go to QuickShareLoadCoroutine on the shared scope; with no popup they
            // are dropped.
            BuildersKt.launch$default(scope, null, null, new QuickShareLoadCoroutine(quickSharePopup, list, null), 3);
        }
    }

    @Override
    public final void onLoadFailed(Throwable th, List list) {
        BasePopupDialog dialog = popup;
        if (dialog != null) {
            // The popup field is not cleared here, so later touches still see this dismissed popup
            // and fall back to the guard window check.
            dialog.dismiss();
            DialogUtils4.release(dialog);
        }
        MonitorTask monitorTask = task;
        if (monitorTask != null) {
            // A failure is reported with a false flag and the task is cleared, as on the success
            // path.
            DurationPerfMon.monitor.report(monitorTask, new LoadContactEventBody(false));
            task = null;
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        QuickSharePopup quickSharePopup = popup;
        guard:
        {
            if (quickSharePopup != null) {
                // A hidden popup still takes touches for one second after the guard was activated
                if (!quickSharePopup.isShowing()) {
                    INSTANCE.getClass();
                    if (!touchGuardActive || System.currentTimeMillis() - lastTouchTime >= 1000L) {
                        break guard;
                    }
                }
                // When the user is eligible and the aweme under the popup's anchor qualifies for
                // playback speed, the popup does not take the touch.
                if (ShareLegalChecker.isEligible()) {
                    PlaybackSpeedManager playbackSpeedManager = PlaybackSpeedManager.INSTANCE;
                    Aweme aweme = ShareServiceHolder.INSTANCE.getAweme(quickSharePopup.anchorView);
                    playbackSpeedManager.getClass();
                    if (PlaybackSpeedManager.isSpeedEligible(aweme)) {
                        break guard;
                    }
                }
                // Stops parent views from intercepting the rest of this gesture, so later moves
                // reach the popup.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                // ACTION_UP (1) and ACTION_CANCEL (3) both commit the current selection,
                // ACTION_MOVE (2) updates it from the touch point, and every one of them is
                // consumed.
                int actionMasked = motionEvent.getActionMasked();
                if (actionMasked == 1) {
                    quickSharePopup.commitSelection();
                    return true;
                }
                if (actionMasked == 2) {
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    quickSharePopup.updateSelection(quickSharePopup.selectionTarget, x, y);
                    return true;
                }
                if (actionMasked == 3) {
                    quickSharePopup.commitSelection();
                    return true;
                }
            }
        }
        // Other actions such as ACTION_DOWN, and touches the popup does not take, are consumed
        // only inside the guard window; for example, 400 ms after activation this returns true.
        return touchGuardActive && System.currentTimeMillis() - lastTouchTime < 1000L;
    }

    public static final void setCallback(ShareDismissHandler shareDismissHandler) {
        // Replaces any earlier callback, and the new handler is held only weakly.
        callbackRef = new WeakReference<>(shareDismissHandler);
    }
}
