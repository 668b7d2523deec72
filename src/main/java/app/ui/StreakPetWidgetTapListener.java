/*
 * Handles a single tap on the floating pet widget. It finds an activity to open from, routes to
 * the streak panel with widget parameters, posts a "streak_floating_widget_click" event when a pet
 * helper is present, then marks the conversation's panel as shown and the widget as animating.
 * Each path that returns gives true, so the tap is always consumed. Exceptions are rethrown
 * unchecked.
 */
package app.ui;

import android.app.Activity;
import android.view.MotionEvent;

import com.ss.android.ugc.aweme.im.streak.impl.pet.assem.StreakPetWidgetAssem;

import org.json.JSONObject;

public final class StreakPetWidgetTapListener extends SimpleGestureListener {

    public final StreakPetWidgetAssem widget;

    public StreakPetWidgetTapListener(StreakPetWidgetAssem widget) {
        super();
        this.widget = widget;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        Throwable cause;
        try {
            StreakRouter router = StreakRouter.INSTANCE;
            Activity activity = FragmentUtils2.getActivity(this.widget);
            // With no activity from the widget, the top host's activity is used instead. If that
            // is also missing, the tap is consumed without routing, logging, or a state change.
            if (activity == null) {
                ScenePageHost host = ActivityStack2.getTopHost();
                activity = host != null ? host.getHostActivity() : null;
                if (!(activity instanceof Activity) || activity == null) {
                    return true;
                }
            }

            // The conversation id is read from the widget here and again when marking the panel as
            // shown. The two reads are separate calls.
            String convId = this.widget.currentConversationId();
            RouteSource2 source = RouteSource2.WIDGET;
            // These parameters mark the request as coming from the widget: widget biz type, chat
            // source, and widget entrance. The other slots are left null.
            RouteParams params = new RouteParams(
                    null,
                    StreakBizType.WIDGET.getValue(),
                    ChatSourceType.CHAT,
                    null,
                    StreakEntrance.WIDGET.getValue(),
                    null,
                    233
            );
            router.getClass();
            StreakRouter.route(activity, source, convId, null, params);

            StreakPetWidget petWidget = this.widget.getStreakPetHelper();
            // Routing has already happened by this point. The click event is posted only when the
            // widget has a pet helper, carrying its listener as cid and its local pet uuid.
            if (petWidget != null) {
                String listenerId = petWidget.listener;
                String localId = petWidget.localPetUuid;
                JSONObject payload = new JSONObject();
                payload.put("cid", listenerId);
                payload.put("local_pet_uuid", localId);

                boolean debug = StreakPetLogger.DEBUG_ENABLED;
                StreakPetLogger.logDebug(
                        StringBuilderUtils.build(
                                StringBuilderUtils.newBuilder().append("post streak_floating_widget_click event : ")
                                        .append(payload)
                        )
                );

                EventBus13.post(
                        new TrackedEvent(
                                System.currentTimeMillis(),
                                new JsonParams3(payload),
                                "streak_floating_widget_click"
                        )
                );
            }

            // This runs after routing whether or not the click event was posted, and it sets the
            // widget's animating flag.
            StreakPanelState.markShown(StreakPanelState.INSTANCE, this.widget.currentConversationId(), true);
            this.widget.isAnimating = true;
            return true;
        } catch (Throwable e2) {
            // The catch covers routing, the JSON puts, and event posting alike.
            cause = e2;
        }

        throw rethrowUnchecked(cause);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
