/*
 * Builds a JavaOnlyMap with url, headers, status, statusText and lynxExtension for the Callback.
 * The body is always an empty byte array, whatever the response holds, and the stream id is added
 * to lynxExtension.
 */
package app.ui;

import com.zenlafen.jsbridge.network.HttpResponse;
import com.zenlafen.react.bridge.Callback;
import com.zenlafen.react.bridge.JavaOnlyMap;

import java.util.HashMap;

public final class StreamingResponseHandler2 extends HttpResponseHandler {
	public final Callback callback;
	public final String streamingId;
	public final String url;
	public StreamingResponseHandler2(String url, String streamId, Callback callbackInstance) {
		this.url = url;
		this.streamingId = streamId;
		this.callback = callbackInstance;
	}
	@Override
	public final void onResponse(HttpResponse response) {
		HashMap responseMap = new JavaOnlyMap();
		byte[] emptyByteArray = new byte[0];
		String statusMessage = "";
		responseMap.put("url", this.url);
		responseMap.put("body", emptyByteArray);
		// Missing headers or statusText become empty strings, as in ResponseCallbackHandler.
		responseMap.put("headers", response.getHttpHeaders() != null ? response.getHttpHeaders() : "");
		responseMap.put("status", response.getStatusCode());
		responseMap.put("statusText", response.getStatusText() != null ? response.getStatusText() : statusMessage);
		JavaOnlyMap extensionMap = response.getCustomInfo() != null
			? response.getCustomInfo()
			: new JavaOnlyMap();
		// When the response has no custom info, a new map is created, so the streamingId is still
		// sent.
		extensionMap.putString("streamingId", this.streamingId);
		responseMap.put("lynxExtension", extensionMap);
		this.callback.invoke(responseMap);
	}
}
