/*
 * Implements SocketTask.send by rewriting it as an operateSocket call: the request JSON is rebuilt
 * into a new object tagged with operationType send and passed to the socket handler with the
 * callback id.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.json.JSONObject;

/**
 * JavaScript API handler for SocketTask.send.
 */
public final class SocketSendInvoker extends FunctionReferenceImpl implements Function2<JSONObject, Integer, JSResponse> {
    public SocketSendInvoker(SocketTaskHandler socketTaskHandler) {
        super(2, socketTaskHandler, SocketTaskHandler.class, "socketSend", "socketSend(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    /** Forwards to operateSocket with operationType "send". */
    @Override
    public final JSResponse invoke(JSONObject jSONObject, Integer callbackId) {
        try {
            SocketTaskHandler socketTaskHandler = (SocketTaskHandler) this.receiver;
            org.json.JSONObject copyJson = new org.json.JSONObject(X.ViewUtils5.copyJson(jSONObject));
            // put overwrites any operationType already present, so a request saying close is still
            // sent; the tag lands in the new object, leaving the caller's JSON unchanged.
            copyJson.put("operationType", "send");
            return socketTaskHandler.operateSocket(callbackId.intValue(), copyJson);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
