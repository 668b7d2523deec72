/*
 * Governance action for the SPARK scope that reroutes or flags web requests according to the
 * "pns_sparkpure_shutdown" settings. evaluate takes a WebRequest through several gates: the model
 * must be enabled, the dataflow id must not be allowlisted, and the runtime tag must be empty or
 * blocklisted. The JSB block config must also apply to the id, and it is skipped when helios.LJ()
 * is true and HybridConfigManager allows the URL. A request that passes is reported; when blocking
 * is on, it is relaunched in a popup third-party container or through RouteLauncher and returned
 * as a blocking result with code 103, and otherwise a non-blocking result carries only the JSON.
 */
package app.ui;

import com.bytedance.helios.sdk.HeliosEnvImpl;
import com.bytedance.hybrid.spark.security.ThirdPartyBizCert;
import com.bytedance.hybrid.spark.third.router.SparkThirdContext;
import com.bytedance.lynx.spark.schema.model.SparkPopupSchemaParam;
import com.bytedance.pumbaa.hybrid.governance.api.BaseGovernanceModel;
import com.bytedance.pumbaa.hybrid.governance.router.settings.PnsJsbBlockConfigModel;
import com.bytedance.pumbaa.hybrid.governance.router.settings.PnsSparkPureShutdownModel;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

import org.json.JSONObject;

public final class SparkPureShutdownAction implements app.ui.GovernanceAction {
   /**
    * Uses ShutdownModelDefaults.DEFAULT_MODEL as the default; if the cache still returns null, a
    * freshly built model is returned, so callers never receive null.
    */
   public static PnsSparkPureShutdownModel getShutdownModel() {
      Class<PnsSparkPureShutdownModel> clazz = PnsSparkPureShutdownModel.class;
      String key = "pns_sparkpure_shutdown";
      PnsSparkPureShutdownModel model = ShutdownModelDefaults.DEFAULT_MODEL;

      PnsSparkPureShutdownModel settingCache = (PnsSparkPureShutdownModel) app.ui.SettingsCache.get(clazz, key, model);
      return (settingCache == null)
              ? new PnsSparkPureShutdownModel(false, null, null, 7, null)
              : settingCache;
   }

   @Override
   public ActionDescriptor getAction() {
      return new ActionDescriptor(
              "SparkPureShutdownAction",
              ActionGroup.ROUTER,
              ActionLevel.L3,
              50040,
              16
      );
   }

   @Override
   public boolean requiresDataflow() {
      return false;
   }

   @Override
   public List<ActionScope> getRules() {
      return Collections.singletonList(ActionScope.SPARK);
   }

   @Override
   public BaseGovernanceModel getGovernanceModel() {
      return getShutdownModel();
   }

   @Override
   public BlockResult evaluate(ActionRequest cm) {
      try {
         Object operand = cm.getOperandId();
         if (!(operand instanceof WebRequest)) {
            return null;
         }

         WebRequest request = (WebRequest) operand;
         PnsSparkPureShutdownModel model = getShutdownModel();

         if (!model.enable) {
            return null;
         }
         // An allowlisted dataflow id skips every later check.
         if (model.allowlist.contains(request.dataflowId)) {
            return null;
         }
         // An empty tag always passes; a null or non-empty tag passes only when runtimeBlocklist
         // contains it, e.g. a tag missing from the list returns null here.
         if ((request.runtimeTag == null || request.runtimeTag.length() != 0) && !CollectionSearch.contains(model.runtimeBlocklist, request.runtimeTag)) {
            return null;
         }

         // The JSB whitelist holds strings, so the id is converted before the lookup.
         String dataflowIdStr = String.valueOf(request.dataflowId);
         PnsJsbBlockConfigModel jsbModel = (PnsJsbBlockConfigModel) app.ui.SettingsCache.get(PnsJsbBlockConfigModel.class, "pns_jsb_block_config", JsbBlockConfigDefaults.DEFAULT_MODEL);
         // A null settings result is replaced with a locally built model.
         if (jsbModel == null) jsbModel = new PnsJsbBlockConfigModel(null, null, 3, null);

         // Applies when the JSB config is enabled and the id is not whitelisted; an empty
         // whitelist applies to every id.
         if (jsbModel.enable && (jsbModel.dfIdWhiteList.isEmpty() || !jsbModel.dfIdWhiteList.contains(dataflowIdStr))) {
            HeliosEnvImpl helios = HeliosEnvImpl.get();
            boolean isDebug = helios.LJ();

            // Requests for which helios.LJ() is true and HybridConfigManager allows the URL are
            // exempt and fall through to the null return.
            if (!(isDebug && HybridConfigManager.getInstance().isAllowed(request.url))) {
               JSONObject statsJson = new JSONObject();
               statsJson.put("scene", "spark_pure");
               // Stored as 1 or 0 from blockEnable, so the stats show whether this request gets
               // diverted.
               statsJson.put("blocked", model.blockEnable ? 1 : 0);
               statsJson.put("dataflowId", request.dataflowId);
               statsJson.put("host", request.uri.getHost());
               statsJson.put("uiType", request.uiType);

               JSONObject reportJson = new JSONObject();
               reportJson.put("url", request.url);
               reportJson.put("dataflowId", request.dataflowId);

               boolean isBlocked = model.blockEnable;
               // Reported for both the blocking and the non-blocking outcome.
               ControlReporter.report(this, isBlocked);

               if (isBlocked) {
                  // The popup path needs popupEnable, uiType 1 and a HostActivity context; any
                  // other case uses RouteLauncher with false as its last argument, where
                  // FirstPartyCctAction passes true.
                  if (model.popupEnable && request.uiType == 1 && request.context instanceof HostActivity) {
                     final String url = request.url;
                     final String schema = request.schema;
                     final int dataflowId = request.dataflowId;
                     final HostActivity hostActivity = (HostActivity) request.context;

                     // The current time in milliseconds is passed as a string to the schema
                     // factory.
                     String currentTime = String.valueOf(System.currentTimeMillis());
                     SparkPopupSchemaParam param = app.ui.PopupSchemaFactory.createSchemaParam(schema, null, null, currentTime);

                     try {
                        SparkThirdContext context = new SparkThirdContext();
                        context.url = url;
                        context.popupSchemaParam = param;
                        context.bizCert = new ThirdPartyBizCert(dataflowId);
                        SparkThirdLauncher.launch(hostActivity, context);
                        ResultCompat.wrap(Unit.INSTANCE);
                     } catch (Throwable th) {
                        // Launch failures go to ResultCompat.wrap and are dropped; the blocking
                        // result below is still returned.
                        ResultCompat.wrap(new ResultFailure(th));
                     }
                  } else {
                     RouteLauncher.launchWithCert(request.context, request.dataflowId, request.url, false);
                  }

                  // The message and code 103 are the same whichever launch path ran.
                  String msg = "Using CCT/SparkThird container to open instead";
                  RouterError errorInfo = new RouterError(103, msg);
                  Map<String, Object> errorMap = MapFactory.mapOf(new Pair<String, Object>("error", errorInfo));
                  WebRouterResult webRouterResult = new WebRouterResult(true, errorMap);

                  return new BlockResult(true, statsJson, reportJson, webRouterResult);
               } else {
                  // Keeps the stats and report JSON but carries no router result.
                  return new BlockResult(false, statsJson, reportJson, null);
               }
            }
            return null;
         }
         return null;
      } catch (Throwable e) {
         // Unlike failures in the popup launch, any throwable raised here propagates unchanged.
         throw sneakyThrow(e);
      }
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable propagates as it is.
      throw (T) thrown;
   }
}
