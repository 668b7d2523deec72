/*
 * Handles the event-subscription bridge call: it validates the event name, gathers the container
 * ID, the timestamp, an optional monitor wrapper and an optional WebView from the bridge context,
 * subscribes that payload to EventBus under the event name, and replies with an empty result. On
 * release it asks EventBus to unsubscribe everything registered for the container's ID.
 */
package app.ui;

import android.webkit.WebView;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class SubscribeEventMethod
  extends SubscribeEventMethodBase
{
  @Override
  public final void handle(XBaseParamModel paramModel, CompletionBlock completionBlock, BridgeContext sdkContext)
  {
    SubscribeEventParams localSubscribeEventParams = (SubscribeEventParams)paramModel;
    // An empty event name fails the call with code -3 and subscribes nothing.
    if (localSubscribeEventParams.getEventName().length() == 0)
    {
      BridgeCallbacks.fail(completionBlock, -3, null, null, 6);
      return;
    }
    BridgeSdkContext localBridgeSdkContext = IBridgeSdkContext;
    String str1;
    // A missing context or container ID becomes an empty string.
    if ((localBridgeSdkContext == null) || ((str1 = localBridgeSdkContext.getContainerID()) == null)) {
      str1 = "";
    }
    String str2 = localSubscribeEventParams.getEventName();
    // The timestamp is truncated toward zero, so 1700.9 becomes 1700.
    long l = (long)localSubscribeEventParams.getTimestamp().doubleValue();
    BridgeSdkContext localServiceContext = IBridgeSdkContext;
    BridgeMonitorService localBridgeMonitorService;
    if (localServiceContext != null) {
      localBridgeMonitorService = localServiceContext.getService(BridgeMonitorService.class);
    } else {
      localBridgeMonitorService = null;
    }
    BridgeSdkContext localViewContext = IBridgeSdkContext;
    WebView localWebView;
    // The view is passed on only when it is a WebView; any other view gives null.
    if ((localViewContext != null ? localViewContext.getView() : null) instanceof WebView)
    {
      BridgeSdkContext localWebViewContext = IBridgeSdkContext;
      localWebView = (WebView)(localWebViewContext != null ? localWebViewContext.getView() : null);
    }
    else
    {
      localWebView = null;
    }
    BridgeMonitorWrapper localBridgeMonitorWrapper = localBridgeMonitorService == null ? null : new BridgeMonitorWrapper(localBridgeMonitorService);
    EventBus.subscribe(new BridgeEventPayload(str1, l, localBridgeMonitorWrapper, localWebView), str2);
    XBaseResultModel localXBaseResultModel = (XBaseResultModel)ModelFactory.create(SubscribeEventResult.class, null);
    completionBlock.onSuccess(localXBaseResultModel, "");
  }
  
  @Override
  public final void release()
  {
    // Base release runs first, then this container's subscriptions are removed when it has an ID.
    super.release();
    BridgeSdkContext localBridgeSdkContext = IBridgeSdkContext;
    if (localBridgeSdkContext != null)
    {
      String str = localBridgeSdkContext.getContainerID();
      if (str != null) {
        EventBus.unsubscribeAll(str);
      }
    }
  }
}
