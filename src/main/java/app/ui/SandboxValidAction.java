/*
 * Governance action for all scopes that asks the TTKOrbu interceptor whether a web request should
 * be blocked. evaluate accepts a WebRequest, reports whether the interceptor is enabled, turns the
 * runtime number into a name and picks a dataflow id, falling back to DataflowConfigHolder. It
 * then sends the URL, with an x-tt-dataflow-id header, as a TTKWebRouterRequest. A block response
 * becomes a blocking BlockResult with error code 103 that carries the status code and description;
 * any other response yields null.
 */
package app.ui;

import com.bytedance.pumbaa.hybrid.governance.api.BaseGovernanceModel;
import com.orbu.core.TTKOrbu;
import com.orbu.core.adapter.TTKResponse;
import com.orbu.core.adapter.TTKResponseKt;
import com.orbu.core.adapter.TTKWebRouterRequest;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class SandboxValidAction implements app.ui.GovernanceAction {
   @Override
   public ActionDescriptor getAction() {
      return new ActionDescriptor(
              "SandboxValidAction",
              ActionGroup.ROUTER,
              ActionLevel.L3,
              50050,
              16
      );
   }

   @Override
   public boolean requiresDataflow() {
      return false;
   }

   @Override
   public List<ActionScope> getRules() {
      return Collections.singletonList(ActionScope.ALL);
   }

   @Override
   public BaseGovernanceModel getGovernanceModel() {
      TTKOrbu orbu = TTKOrbu.INSTANCE;
      // Both enable flags of the model mirror the interceptor switch, which is read twice from the
      // singleton.
      return new BaseGovernanceModel(null, orbu.enableInterceptor(), orbu.enableInterceptor(), true, false);
   }

   @Override
   public BlockResult evaluate(ActionRequest cm) {
      try {
         Object operand = cm.getOperandId();
         if (!(operand instanceof app.ui.WebRequest)) {
            return null;
         }
         app.ui.WebRequest request = (app.ui.WebRequest) operand;

         boolean ifEnableInterceptor = TTKOrbu.INSTANCE.enableInterceptor();
         // The report comes before the enable check, so calls made while the interceptor is off
         // are still reported, with false.
         app.ui.ControlReporter.report(this, ifEnableInterceptor);
         if (!ifEnableInterceptor) {
            return null;
         }

         int webRuntime = request.webRuntime;
         String runtimeName;
         // Runtime numbers 0, 1 and 2 map to names; any other value, e.g. 5, maps to an empty
         // name.
         switch (webRuntime) {
            case 0:
               runtimeName = "pureruntime";
               break;
            case 1:
               runtimeName = "iab";
               break;
            case 2:
               runtimeName = "cct";
               break;
            default:
               runtimeName = "";
               break;
         }

         int effectiveDataflowId = request.dataflowId;
         // Requests without their own dataflow id fall back to the configured one
         if (effectiveDataflowId == 0) {
            SandboxConfig config = DataflowConfigHolder.config;
            // With no config in the holder, the header carries "0".
            effectiveDataflowId = config != null ? config.dataflowId : 0;
         }

         String targetUrl = request.url;
         String dataflowIdStr = String.valueOf(effectiveDataflowId);

         Map<String, String> headers = MapFactory.mapOf(
                 new Pair<String, String>("x-tt-dataflow-id", dataflowIdStr)
         );

         TTKWebRouterRequest ttkRequest = new TTKWebRouterRequest("", targetUrl, runtimeName, headers);

         final TTKResponse ttkResponse = TTKOrbu.INSTANCE.shouldInterceptTTKRequest(ttkRequest);

         if (TTKResponseKt.isBlock(ttkResponse)) {
            // A null response prints null for both parts, giving "intercepted by sandbox, code:
            // null, desc: null".
            String msg = "intercepted by sandbox, code: "
                    + (ttkResponse != null ? TTKResponseKt.getStatusCode(ttkResponse) : null)
                    + ", desc: "
                    + (ttkResponse != null ? TTKResponseKt.getDescription(ttkResponse) : null);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("url", request.url);
            // Records the request's own dataflowId, which can be 0 even when the header used the
            // configured fallback.
            jsonObject.put("dataflowId", request.dataflowId);
            jsonObject.put("webRuntime", runtimeName);

            RouterError routerError = new RouterError(103, msg);
            Map<String, Object> errorMap = MapFactory.mapOf(
                    new Pair<String, Object>("error", routerError)
            );

            WebRouterResult webRouterResult = new WebRouterResult(true, errorMap);
            return new BlockResult(true, jsonObject, jsonObject, webRouterResult);
         }
         return null;
      } catch (Throwable e) {
         // Any throwable is rethrown unchanged, whereas FirstPartyCctAction drops its failures.
         throw sneakyThrow(e);
      }
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable propagates as it is; the
      // RuntimeException return type lets callers write throw.
      throw (T) thrown;
   }
}
