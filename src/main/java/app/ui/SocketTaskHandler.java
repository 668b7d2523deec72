/*
 * Runs a socket operation requested from JavaScript, turns its ApiResponse3 into a JSResponse and
 * reports the outcome to the task's JsApiEventSink. handleOperation passes params to a
 * SocketOperationParser built around the socket manager. It emits error events for failed
 * responses through emitSocketError. It uses SYSTEM_CRASH_RESULT when no response comes back or
 * the work throws, then calls onOperationDone with the operation id. The socketTask field supplies
 * both manager and sink, and while it is null, events are skipped and the parser gets a null
 * manager.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class SocketTaskHandler {
    /**
     * May be null, and every use checks it before reaching the manager or the sink.
     */
    public SocketInitParam socketTask;

    /**
     * A response whose success flag is set maps to a JsResult built with true and its data,
     * tagged 0. Otherwise errNo, then errorCode, then INTERNAL_ERROR supply the code, tagged 1.
     */
    public static JSResponse toOperationResult(ApiResponse3 apiResponse3) {
        if (apiResponse3.success) {
            return new JSResponse(new JsResult(true, apiResponse3.data, null, null), 0);
        }
        JSONObject jSONObject = apiResponse3.data;
        // For example, data with errNo 5 and errorCode 7 gives 5, errorCode 7 alone gives 7, and
        // neither gives INTERNAL_ERROR's code.
        int optInt = jSONObject.optInt("errNo", jSONObject.optInt("errorCode", ResultCode9.INTERNAL_ERROR.getCode()));
        // Results built by ApiResultBuilder always carry errMsg, possibly empty, and the empty
        // string is returned as is.
        String optString = apiResponse3.data.optString("errMsg", "operate fail");
        return new JSResponse(new JsResult(false, null, new ErrorInfo15(optInt, optString), null), 1);
    }

    /**
     * Builds one error event holding task id, state, code and message, then sends it twice: first
     * as SocketTaskStateChange, then as onSocketTaskError.
     */
    public final void emitSocketError(JSONObject jSONObject, ApiResponse3 apiResponse3) throws JSONException {
        int optInt = jSONObject.optInt("socketTaskId", 0);
        int optInt2 = apiResponse3.data.optInt("socketTaskId", 0);
        // The params id wins, and the response's socketTaskId is used only when params give 0 or
        // lack the key. For example, no params id and data id 4 gives 4.
        if (optInt == 0) {
            optInt = optInt2;
        }
        JSONObject jSONObject2 = apiResponse3.data;
        // Code and message are read the same way as in toOperationResult, so the event and the
        // returned JsResult agree.
        int optInt3 = jSONObject2.optInt("errNo", jSONObject2.optInt("errorCode", ResultCode9.INTERNAL_ERROR.getCode()));
        String optString = apiResponse3.data.optString("errMsg", "operate fail");
        JSONObject jSONObject3 = new JSONObject();
        jSONObject3.put("socketTaskId", optInt);
        jSONObject3.put("state", "error");
        jSONObject3.put("code", optInt3);
        jSONObject3.put("errMsg", optString);
        SocketInitParam socketInitParam = this.socketTask;
        if (socketInitParam != null) {
            JsApiEventSink jsApiEventSink = socketInitParam.eventSink;
            if (jsApiEventSink != null) {
                jsApiEventSink.emitJSAPIEvent("SocketTaskStateChange", jSONObject3);
            }
        }
        SocketInitParam socketInitParam2 = this.socketTask;
        if (socketInitParam2 != null) {
            JsApiEventSink jsApiEventSink2 = socketInitParam2.eventSink;
            if (jsApiEventSink2 != null) {
                jsApiEventSink2.emitJSAPIEvent("onSocketTaskError", jSONObject3);
            }
        }
    }

    /**
     * operationId is only forwarded to onOperationDone, and params alone drive the operation.
     */
    public final JSResponse handleOperation(int operationId, JSONObject params) {
        try {
            JSResponse result;
            try {
                SocketInitParam socketInitParam = this.socketTask;
                // A new parser is built on each call around the current socket manager, which may
                // be null.
                ApiResponse3 apiResponse = new SocketOperationParser(socketInitParam != null ? socketInitParam.socketManager : null).parseSocketOperation(params).response;
                if (apiResponse == null) {
                    // A parse with no response counts as a crash, and no error event is emitted
                    // for it.
                    result = JSResponse.SYSTEM_CRASH_RESULT;
                } else {
                    // When the success flag is not set, socket error events are emitted before
                    // conversion, matching the branch of toOperationResult that builds an error.
                    if (!apiResponse.success) {
                        emitSocketError(params, apiResponse);
                    }
                    result = toOperationResult(apiResponse);
                }
            } catch (Throwable th) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("state", "error");
                jSONObject.put("socketTaskId", params.optInt("socketTaskId", 0));
                jSONObject.put("errorCode", -1);
                String message = th.getMessage();
                // A throwable without a message is reported as "operate fail".
                if (message == null) {
                    message = "operate fail";
                }
                jSONObject.put("errorMsg", message);
                SocketInitParam socketInitParam3 = this.socketTask;
                if (socketInitParam3 != null) {
                    JsApiEventSink jsApiEventSink = socketInitParam3.eventSink;
                    if (jsApiEventSink != null) {
                        jsApiEventSink.emitJSAPIEvent("SocketTaskStateChange", jSONObject);
                    }
                }
                result = JSResponse.SYSTEM_CRASH_RESULT;
            }
            // Reached after both the normal path and the catch path, so the sink also learns the
            // crash result.
            SocketInitParam socketInitParam2 = this.socketTask;
            if (socketInitParam2 != null) {
                JsApiEventSink jsApiEventSink = socketInitParam2.eventSink;
                if (jsApiEventSink != null) {
                    jsApiEventSink.onOperationDone(operationId, result);
                }
            }
            return result;
        } catch (Throwable undeclared) {
            // Exceptions from the catch block or from onOperationDone are rethrown unchanged,
            // checked ones included.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates and the method never
        // returns normally.
        throw (T) thrown;
    }
}
