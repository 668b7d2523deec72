/*
 * Handles the subscribeFrontierMessage bridge call. The first subscription for a service/method id
 * pair creates a WsEventForwarder, records it in FrontierRegistry.listeners, registers it on the
 * shared live connection, and reports success with an empty result. A repeat subscription for the
 * same pair is refused with a failure reply.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SubscribeFrontierHandler extends SubscribeFrontierMethod {
	@Override
	public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
		SubscribeFrontierParams subscribeFrontierParams = (SubscribeFrontierParams) xBaseParamModel;
		Map<String, WsMessageListener> map = FrontierRegistry.listeners;

		// The key is built from serviceId and methodId only, so a second call with a different
		// eventName but the same ids is still rejected.
		if (((LinkedHashMap) map).get(FrontierRegistry.key(subscribeFrontierParams.getServiceId(), subscribeFrontierParams.getMethodId())) == null) {
			WsEventForwarder listener = new WsEventForwarder(subscribeFrontierParams);
			map.put(FrontierRegistry.key(subscribeFrontierParams.getServiceId(), subscribeFrontierParams.getMethodId()), listener);
			// Ids arrive as Number and are truncated to int for the connection; for example, 5.7
			// becomes 5.
			LiveConnectionHolder.instance.registerListener(subscribeFrontierParams.getServiceId().intValue(), subscribeFrontierParams.getMethodId().intValue(), listener);
			// The container id, which is null when no SDK context is set, is attached to the
			// result model.
			BridgeSdkContext context = IBridgeSdkContext;
			String containerID = null;
			if (context != null) {
				containerID = context.getContainerID();
			}
			completionBlock.onSuccess((XBaseResultModel) BridgeModelFactory.create(SubscribeFrontierResult.class, containerID), "Success");
		} else {
			BridgeSdkContext context = IBridgeSdkContext;
			String containerID = null;
			if (context != null) {
				containerID = context.getContainerID();
			}
			BridgeModelFactory.create(SubscribeFrontierResult.class, containerID);
			// The failure reply carries code 0 and the message below.
			BridgeCallbacks.onFailure(completionBlock, 0, "Fail, you have already subscribed the same frontier msg", null, 4);
		}
	}
}
