/*
 * Static helpers that report the outcome of payment steps (contract status, contract creation,
 * product fetch and in-app purchase) as analytics events. Each one builds a named event, copies
 * the caller's extra parameters, then adds the duration, a success flag and, except for the
 * product fetch, a timestamp. All four send to the same event type.
 */
package app.ui;

import java.util.Map;

public final class SuperFanPaymentTracker {
   public static final int DEFAULT_CODE = 0;

   /**
    * A null extra map is replaced by an empty one, so callers may pass null.
    */
   public static void trackContractStatusResult(int duration, boolean success, Map extra) {
      EventBuilder13 event = EventFactory.createEvent("livesdk_pcs_payment_contract_status_result");
      Map params = extra == null ? MapUtilsKt.emptyMap() : extra;
      event.params.putAll(params);
      event.addParam(duration, "duration");
      event.addParam(System.currentTimeMillis(), "timestamp");
      event.addParam(success, "is_success");
      event.send(EventType7.EVENT_TYPE_TEA_AND_SLARDAR_LOG);
   }

   /**
    * Same layout as trackContractStatusResult; only the event name differs.
    */
   public static void trackCreateContractResult(int duration, boolean success, Map extra) {
      EventBuilder13 event = EventFactory.createEvent("livesdk_pcs_payment_create_contract_result");
      Map params = extra == null ? MapUtilsKt.emptyMap() : extra;
      event.params.putAll(params);
      event.addParam(duration, "duration");
      event.addParam(System.currentTimeMillis(), "timestamp");
      event.addParam(success, "is_success");
      event.send(EventType7.EVENT_TYPE_TEA_AND_SLARDAR_LOG);
   }

   /**
    * Unlike the other three, this one sends no timestamp parameter.
    */
   public static void trackFetchProductResult(int duration, boolean success, Map extra) {
      EventBuilder13 event = EventFactory.createEvent("livesdk_pcs_payment_fetch_product_result");
      Map params = extra == null ? MapUtilsKt.emptyMap() : extra;
      event.params.putAll(params);
      event.addParam(duration, "duration");
      event.addParam(success, "is_success");
      event.send(EventType7.EVENT_TYPE_TEA_AND_SLARDAR_LOG);
   }

   public static void trackIapResult(int duration, boolean success, Map extra) {
      EventBuilder13 event = EventFactory.createEvent("livesdk_pcs_payment_iap_result");
      Map params = extra == null ? MapUtilsKt.emptyMap() : extra;
      event.params.putAll(params);
      event.addParam(duration, "duration");
      event.addParam(System.currentTimeMillis(), "timestamp");
      event.addParam(success, "is_success");
      event.send(EventType7.EVENT_TYPE_TEA_AND_SLARDAR_LOG);
   }
}
