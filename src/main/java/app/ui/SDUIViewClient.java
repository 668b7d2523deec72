/*
 * Callback that SDUIKitView attaches to itself. It turns render, page-view, custom and error
 * events into monitor reports and load notifications for the view's listener. Each report is built
 * the same way: a JSON payload with page_path, fixed version fields and a schema, put into a
 * NativeInfoBuilder with EventScope.Tea, the view's page path and its container id, then passed to
 * MonitorReporter.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class SDUIViewClient extends SimpleCallback {
    public final SDUIKitView owner;

    public SDUIViewClient(SDUIKitView view) {
        super();
        this.owner = view;
    }

    @Override
    public final void onEvent(String eventId, JSONObject jSONObject) {
        try {
            // A caller's object is filled in place, so the added keys stay on it afterwards and
            // overwrite any keys it had with the same names.
            if (jSONObject == null) {
                jSONObject = new JSONObject();
            }
            jSONObject.put("page_path", owner.pagePath);
            // org.json removes a key put with null, so bid never appears in the payload.
            jSONObject.put("bid", null);
            jSONObject.put("server_version", "1");
            jSONObject.put("client_version", "0.0.1-rc.48");
            jSONObject.put("page_version", "1");
            // Custom events and page views take the schema from the hybrid context, while error
            // reports use the view's load URI.
            jSONObject.put("schema", owner.getHybridContext().getSchema());
            NativeInfoBuilder bdmLynxCustomEventBuilder = new NativeInfoBuilder(eventId);
            SDUIKitView sduiKitView = owner;
            bdmLynxCustomEventBuilder.url = sduiKitView.pagePath;
            bdmLynxCustomEventBuilder.bid = null;
            bdmLynxCustomEventBuilder.params = jSONObject;
            bdmLynxCustomEventBuilder.scope = EventScope.Tea;
            bdmLynxCustomEventBuilder.containerId = sduiKitView.getHybridContext().containerId;
            CustomEventData build = bdmLynxCustomEventBuilder.build();
            MonitorReporter.report(build);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onRender() {
        // Only notifies the listener; no monitor event is sent for a render.
        SDUIKitView sduiKitView = owner;
        KitEventListener listener = sduiKitView.listener;
        if (listener != null) {
            listener.onLoadSuccess(sduiKitView);
        }
    }

    @Override
    public final void onPageView() throws JSONException {
        SDUIKitView sduiKitView = owner;
        KitEventListener listener = sduiKitView.listener;
        if (listener != null) {
            listener.onLoadSuccess(sduiKitView);
        }
        // A page view also counts as load success, and then sends a page-view event with a fixed
        // name.
        NativeInfoBuilder bdmLynxCustomEventBuilder = new NativeInfoBuilder("bd_hybrid_monitor_sdui_pv");
        SDUIKitView view = owner;
        bdmLynxCustomEventBuilder.url = view.pagePath;
        bdmLynxCustomEventBuilder.bid = null;
        bdmLynxCustomEventBuilder.containerId = view.getHybridContext().containerId;
        JSONObject put = new JSONObject();
        put.put("page_path", view.pagePath);
        put.put("bid", null);
        put.put("server_version", "1");
        put.put("client_version", "0.0.1-rc.48");
        put.put("page_version", "1");
        put.put("schema", view.getHybridContext().getSchema());
        bdmLynxCustomEventBuilder.params = put;
        bdmLynxCustomEventBuilder.scope = EventScope.Tea;
        CustomEventData build = bdmLynxCustomEventBuilder.build();
        MonitorReporter.report(build);
    }

    @Override
    public final void onReceivedError(ErrorResponse errorResponse) {
        try {
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("onReceivedError: ")
                    .append(errorResponse != null ? Integer.valueOf(errorResponse.code) : null)
                    .append(", errorReason: ").append(errorResponse != null ? errorResponse.message() : null));
            if (errorResponse != null) {
                int code = errorResponse.code;
                SDUIKitView sduiKitView = owner;
                // Only negative codes reach the listener, and only the first one per view: a first
                // -1 is reported, a later -2 is not, and a 404 never is. The monitor event below
                // is still sent for every call.
                if (code < 0 && !sduiKitView.loadErrorReported) {
                    sduiKitView.loadErrorReported = true;
                    KitEventListener listener = sduiKitView.listener;
                    if (listener != null) {
                        // The load URI as text, "null" if the view had none.
                        String valueOf = String.valueOf(sduiKitView.getInitParams().loadUri);
                        ErrorInfo m = new ErrorInfo();
                        m.code = errorResponse.code;
                        m.message = errorResponse.message();
                        listener.onLoadErrorInfo(sduiKitView, valueOf, m);
                    }
                }
            }
            JSONObject put = new JSONObject();
            SDUIKitView sduiKitView = owner;
            put.put("page_path", sduiKitView.pagePath);
            put.put("bid", null);
            put.put("server_version", "1");
            put.put("client_version", "0.0.1-rc.48");
            put.put("page_version", "1");
            // String.valueOf gives "null" when the view had no load URI.
            put.put("schema", String.valueOf(sduiKitView.uri));
            // A null response leaves error_code out, since org.json removes keys put with null,
            // and error_msg becomes empty.
            put.put("error_code", errorResponse != null ? Integer.valueOf(errorResponse.code) : null);
            String message;
            if (errorResponse == null || (message = errorResponse.message()) == null) {
                message = "";
            }
            put.put("error_msg", message);
            put.put("enter_from", "sdk");
            NativeInfoBuilder bdmLynxCustomEventBuilder = new NativeInfoBuilder("bd_hybrid_monitor_sdui_error_event");
            SDUIKitView view = owner;
            bdmLynxCustomEventBuilder.url = view.pagePath;
            bdmLynxCustomEventBuilder.bid = null;
            bdmLynxCustomEventBuilder.params = put;
            bdmLynxCustomEventBuilder.scope = EventScope.Tea;
            bdmLynxCustomEventBuilder.containerId = view.getHybridContext().containerId;
            CustomEventData build = bdmLynxCustomEventBuilder.build();
            MonitorReporter.report(build);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
