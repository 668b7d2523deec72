/*
 * Callbacks that a socket implementation invokes on open, incoming message, outgoing data, close
 * and error; each returns a boolean, and the interface extends LifecycleHook.
 */
package app.ui;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

/**
 * Socket 事件回调。
 */
public interface SocketCallback extends LifecycleHook {

    boolean onSocketOpen(int socketId);

    boolean handleMessage(SocketTask socketTask, SocketEventDispatcher eventDispatcher) throws JSONException;

    boolean sendData(int taskId, String eventType, byte[] bytes) throws UnsupportedEncodingException;

    boolean onSocketClose(int taskId);

    boolean onSocketError(int taskId, Integer code, String message);
}
