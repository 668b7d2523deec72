/*
 * Handles the outcome of a route open, given a success flag and an event type. It reports the flag
 * to the caller's onResult, settles the pending callbacks in the shared route state and logs
 * open_success or open_fail. On success it also notifies the lifecycle listener, emits a
 * landing-page show event built from the launch parameters and deep link, and then reports
 * route_open_success. A failure stops after the log, so onRouteFail is never called here.
 */
package app.ui;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

/**
 * 路由打开回调2
 */
public final class RouteOpenCallback2 extends LambdaBase implements Function2 {
    public final Function1<Boolean, Unit> onResult;
    public final RouteOpenState routeState;
    public final EventLogger22 eventLogger;
    public final RouteLifecycleListener routeListener;
    public final MallLaunchParams launchParams;
    public final String landingDeeplink;

    public RouteOpenCallback2(
        Function1<? super Boolean, Unit> onResult,
        RouteOpenState routeState,
        EventLogger22 eventLogger,
        RouteLifecycleListener routeListener,
        MallLaunchParams launchParams,
        String landingDeeplink
    ) {
        super(2);
        this.onResult = (Function1<Boolean, Unit>) onResult;
        this.routeState = routeState;
        this.eventLogger = eventLogger;
        this.routeListener = routeListener;
        this.launchParams = launchParams;
        this.landingDeeplink = landingDeeplink;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // arg1 must be a Boolean and arg2 a String or null; other types throw ClassCastException
        // before any callback runs.
        boolean isSuccess = ((Boolean) arg1).booleanValue();
        String eventType = (String) arg2;

        // 调用原始回调
        onResult.invoke(Boolean.valueOf(isSuccess));

        // 执行pending callbacks
        CallbackHolder12 holder = routeState.pendingCallbacks;
        holder.getClass();
        try {
            // The outcome is stored in resolved before the callbacks run. A throwing callback ends
            // the loop and the rest are skipped silently, but the list is still cleared
            // afterwards, so no callback runs twice.
            holder.resolved = isSuccess;
            for (Object callback : (ArrayList) holder.callbacks) {
                ((Function1) callback).invoke(Boolean.valueOf(isSuccess));
            }
        } catch (Throwable th) {
            // ignore
        }
        ((ArrayList<?>) holder.callbacks).clear();

        // 发送事件日志
        String failType = isSuccess ? "open_success" : "open_fail";
        // The event type is passed through to the log; for example, a failure with type x logs
        // open_fail with false and x.
        eventLogger.logEvent(failType, Boolean.valueOf(isSuccess), null, eventType, null, null);

        // 如果成功，触发路由成功回调
        if (isSuccess) {
            routeListener.onRouteSuccess();
            MallEventTracker tracker = MallEventTracker.INSTANCE;
            HashMap trackParams = new LinkedHashMap();
            MallLaunchParams params = launchParams;
            String landingUrl = landingDeeplink;
            JsonObject jsonObj = null;
            String extraInfo = params.mallExtraInfo;
            // mallExtraInfo is parsed only when it is non-null and a0.LJJJ returns false for it;
            // text that is not valid JSON or not an object leaves jsonObj null.
            if (extraInfo != null && !a0.LJJJ(extraInfo)) {
                try {
                    new JsonParser();
                    jsonObj = JsonParser.parseString(extraInfo).getAsJsonObject();
                } catch (Exception e) {
                    jsonObj = null;
                }
            }
            // landing_deeplink is stored as given, even null, while the launch fields below fall
            // back to empty strings.
            trackParams.put("landing_deeplink", landingUrl);
            String prevPage = params.previousPage;
            trackParams.put("previous_page", prevPage != null ? prevPage : "");
            String enterMethod = params.enterMethod;
            trackParams.put("enter_method", enterMethod != null ? enterMethod : "");
            // has_mall_tab is always true on this path.
            trackParams.put("has_mall_tab", Boolean.TRUE);
            String extra = params.mallExtraInfo;
            trackParams.put("mall_extra_info", extra != null ? extra : "");

            // Each derived field stays empty when jsonObj is null or JsonUtils14.getString returns
            // null for its key.
            String outSource = "";
            if (jsonObj != null) {
                String extracted = JsonUtils14.getString(jsonObj, "mall_out_source");
                if (extracted != null) outSource = extracted;
            }
            trackParams.put("mall_out_source", outSource);

            String landingPage = "";
            if (jsonObj != null) {
                String extractedLanding = JsonUtils14.getString(jsonObj, "mall_landing_page");
                if (extractedLanding != null) landingPage = extractedLanding;
            }
            trackParams.put("mall_landing_page", landingPage);

            tracker.getClass();
            MallEventTracker.trackEvent("tiktokec_mall_landing_page_show", trackParams);
            // Sent after the page-show event, so failures emit neither event.
            MallEventTracker.reportRouteEvent(MallEventTracker.INSTANCE, "route_open_success", null, null, null, (Boolean) null, 30);
        }

        return Unit.INSTANCE;
    }
}
