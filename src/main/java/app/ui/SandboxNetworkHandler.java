/*
 * A singleton network handler. shouldIntercept passes the request to SandboxBridge and returns the
 * integer verdict it gets back unchanged. It also records how long that call took, in wall-clock
 * milliseconds, under a fixed monitor key.
 */
package app.ui;

import com.bytedance.helios.network.SandboxBridge;
import com.orbu.core.api.INetworkHandler;

import java.nio.ByteBuffer;
import java.util.Map;

public final class SandboxNetworkHandler implements INetworkHandler {

    public static final SandboxNetworkHandler instance = new SandboxNetworkHandler();

    @Override
    public int shouldIntercept(String url, String method, Map<String, String> headers, ByteBuffer body, int length, Map<String, String> requestInfo, Map<String, String> extras) {
        long currentTimeMillis = System.currentTimeMillis();
        int handleByPumbaa = SandboxBridge.handleByPumbaa(url, method, headers, body, length, extras);
        // Durations come from currentTimeMillis, so a call under one millisecond records 0.
        SandboxBridge.monitorCost("handleByPumbaaForSandboxFromJava", System.currentTimeMillis() - currentTimeMillis);
        return handleByPumbaa;
    }
}
