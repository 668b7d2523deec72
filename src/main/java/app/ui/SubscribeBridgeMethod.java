/*
 * Subscribes a trigger to an action event carried by the container's communication service. Each
 * call stores the subscriber id and trigger under the event in the container's communication map.
 * The first subscriber for an event creates a PdpCommunicationSender with its return key and asks
 * the service to observe that event for the container.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.communication.ISeaPdpCommunicationService;

import java.lang.ref.Reference;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class SubscribeBridgeMethod implements ActionHandler7 {
  @Override
  public Object handle(Map<String, ? extends Object> data, Map<String, ? extends Object> api,
      SeaPdpCommunicationContext context, ResultContinuation<? super SeaPdpActionResult2> continuation) {
    Object eventValue = (data != null ? data.get("event") : null);
    String event = (eventValue instanceof String) ? (String)eventValue : null;
    // A missing or non-string subscribe id becomes a random UUID, so repeated calls without one
    // each add a subscriber.
    Object subscribeId = (data != null ? data.get("subscribe_id") : null);
    if(!(subscribeId instanceof String) || (subscribeId == null)) {
      subscribeId = UUID.randomUUID().toString();
    }
    Object triggerValue = (data != null ? data.get("trigger") : null);
    String trigger = (triggerValue instanceof String) ? (String)triggerValue : null;
    Object returnKeyValue = (data != null ? data.get("return_key") : null);
    String returnKey = (returnKeyValue instanceof String) ? (String)returnKeyValue : null;
    // Validation checks the event first, then the trigger, each giving an invalid-input result
    // with its own message.
    if((event == null) || (event.length() == 0)) {
      return new SeaPdpActionResult2(BridgeStatus.INVALID_INPUT_PARAMS, "event is null", null, 4);
    }
    else if((trigger != null && trigger.length() != 0)) {
      // Requires a non-null context. The container reference may be cleared or hold another
      // container type, which gives the not-found result.
      Reference containerRef = context.containerRef;
      DynamicContainer container = (containerRef != null ? (DynamicContainer)containerRef.get() : null);
      SeaPdpMynaContainer mynaContainer = null;
      if(container instanceof SeaPdpMynaContainer) {
        mynaContainer = (SeaPdpMynaContainer)container;
      }
      if(mynaContainer != null) {
        ConcurrentHashMap communicationMap = mynaContainer.getCommunicationMap();
        Object triggerMap = communicationMap.get(event);
        if(triggerMap == null) {
          ConcurrentHashMap newMap = new ConcurrentHashMap();
          // putIfAbsent keeps concurrent first subscribers on one shared trigger map.
          Object existing = communicationMap.putIfAbsent(event, newMap);
          triggerMap = (existing != null ? existing : newMap);
        }
        ConcurrentHashMap subscribers = (ConcurrentHashMap)triggerMap;
        // For example, ids a then b on one event grow the map to 1 then 2 entries, so only the
        // call for a sets up observation. Repeating a changes nothing.
        if(subscribers.get(subscribeId) == null) {
          subscribers.put(subscribeId, trigger);
          // Only the first subscriber of an event registers with the service.
          if(subscribers.size() == 1) {
            ActionChainSDKContext actionContext = context.actionChainSDKContext;
            ISeaPdpCommunicationService service = (ISeaPdpCommunicationService)mynaContainer.communicationLazy.getValue();
            // Without a service the trigger is recorded but nothing observes the event.
            if(service != null) {
              PdpCommunicationSender sender = new PdpCommunicationSender(returnKey, mynaContainer, event, actionContext);
              service.observeAction(mynaContainer, event, sender);
            }
          }
        }
        return new SeaPdpActionResult2(null, null, null, 7);
      }
      return new SeaPdpActionResult2(BridgeStatus.DYNAMIC_CONTAINER_NOT_FOUND, "cannot get SeaPdpMynaContainer", null, 4);
    }
    else {
      return new SeaPdpActionResult2(BridgeStatus.INVALID_INPUT_PARAMS, "trigger is null", null, 4);
    }
  }
}
