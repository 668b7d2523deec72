/*
 * Logs a "sidebar_show" event from the entry source, method, id and field list captured at
 * construction. run wraps trackShow in trace markers. trackShow puts these fields into a
 * JSONObject, joining fieldList with commas, and passes the object to EventTracker.
 */
package app.ui;

import java.util.List;

import org.json.JSONObject;

public final class SidebarShowTracker implements Runnable {
   public final int fieldCnt;
   public final String enterFrom;
   public final String enterMethod;
   public final String entranceId;
   public final List<String> fieldList;

   public SidebarShowTracker(int fieldCnt, String enterFrom, String enterMethod, String entranceId, List fieldList) {
      super();
      this.fieldCnt = fieldCnt;
      this.enterFrom = enterFrom;
      this.enterMethod = enterMethod;
      this.entranceId = entranceId;
      this.fieldList = fieldList;
   }

   public final void trackShow() {
      try {
         JSONObject params = new JSONObject();
         params.put("enter_from", this.enterFrom);
         params.put("enter_method", this.enterMethod);
         params.put("entrance_id", this.entranceId);
         params.put("field_list", CollectionJoiner.joinToString(this.fieldList, ",", null, null, FunctionRegistry.byIndex(102), 30));
         params.put("field_cnt", this.fieldCnt);
         EventTracker.logEvent("sidebar_show", params);
      } catch (Throwable undeclared) {
         // JSONObject.put declares a checked JSONException; sneakyThrow rethrows it unchanged
         // without needing a throws clause.
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   public void run() {
      MethodTrace.begin("SidebarTrackHelper@aa6a.sidebarShow$1");

      try {
         this.trackShow();
      } catch (Throwable e) {
         // An error that ExceptionFilter ignores is swallowed, so the trace end marker still runs;
         // any other error propagates.
         if (!ExceptionFilter.shouldIgnore(e)) {
            throw e;
         }
      }

      MethodTrace.end("SidebarTrackHelper@aa6a.sidebarShow$1");
   }

   // 不声明受检异常而直接抛出
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site, so the compiler accepts any Throwable;
      // the method never returns normally.
      throw (T)thrown;
   }
}
