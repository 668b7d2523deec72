/*
 * Receives the outcome of the gameplay setting page opened by OpenSettingPageTask and reports it
 * back over the bridge. While the shared box still holds the pending completion, a cancel answers
 * -3, an error answers -2 after a toast, and a success returns the edited JSON in a
 * GameplaySettingResultModel. Each of these paths then clears the box. A success that arrives
 * after the box is cleared instead rebuilds the state's UI config from the new parameters through
 * the PlayRule and pushes it to the page as an updatePlaybookParamsUIConfig event. Hide, update,
 * close-changed and retry notifications do nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.entity.PlayRule;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SettingPageCallback implements EffectCallback4 {
   public final ValueBox<CompletionBlock<GameplaySettingResultModel>> completionHolder;
   public final OpenGameplaySettingPageHandler handler;
   public final PlaybookTask task;
   public final GameplayParamModel paramModel;
   public final PlayRule rule;

   @Override
   public final void onCancel() {
      CompletionBlock<GameplaySettingResultModel> completion = this.completionHolder.element;
      if (completion != null) {
         BridgeCallbacks.sendCallback(completion, -3, null, null, 6);
      }

      // Cleared even when already null, so a later onSuccess takes the event path instead of
      // answering the bridge call a second time.
      this.completionHolder.element = null;
   }

   @Override
   public final void onError(long stateId, String message) {
      ToastUtils.show("Edit parameter fail.");
      CompletionBlock<GameplaySettingResultModel> completion = this.completionHolder.element;
      if (completion != null) {
         BridgeCallbacks.sendCallback(completion, -2, null, null, 6);
      }

      this.completionHolder.element = null;
   }

   @Override
   public final void onHide() {
   }

   @Override
   public final void onSuccess(long stateId, String paramsJson, boolean changed) {
      try {
         // A non-null completion means the bridge call that opened the page has not been answered
         // yet.
         CompletionBlock completion = this.completionHolder.element;
         if (completion != null) {
            BridgeSdkContext context = this.handler.bridgeSdkContext;
            String containerId = context != null ? context.getContainerID() : null;
            XBaseModel model = ModelFactory.create(GameplaySettingResultModel.class, containerId);
            PlaybookTask playbookTask = this.task;
            GameplaySettingResultModel result = (GameplaySettingResultModel) model;
            // The task takes the new JSON as well, so it matches what the caller receives.
            playbookTask.setParams(paramsJson);
            result.setParamsJsonString(paramsJson);
            completion.onSuccess((XBaseResultModel) model, "");
         } else {
            // The completion is already spent, so follow container, engine instance, current flow
            // and the state whose id equals the requested stateId. If any link is null, the branch
            // ends without sending anything and only the box is cleared.
            OpenGameplaySettingPageHandler settingHandler = this.handler;
            GameplayParamModel params = this.paramModel;
            PlayRule playRule = this.rule;
            PlaybookTask playbookTask = this.task;
            BridgeSdkContext context = settingHandler.bridgeSdkContext;
            String containerId = context != null ? context.getContainerID() : null;
            ServiceContainer container = SparkContext.Companion.getContainer(containerId);
            if (container != null) {
               SymphonyEngineInstance engineInstance = container.get(SymphonyEngineInstance.class);
               if (engineInstance != null) {
                  RootFlow flow = engineInstance.getFlowHandle();
                  if (flow != null) {
                     List<State> states = flow.states;
                     if (states != null) {
                        State state = PlaybookLookup.findStepById(params.getStateId().longValue(), states);
                        if (state != null) {
                           TaskStateData taskData = state.task;
                           if (taskData != null) {
                              // buildUiConfig receives a copy of the state's task data with only
                              // parameter swapped for the new JSON. The stored TaskStateData
                              // object is not replaced here.
                              PlayEntityUiConfig uiConfig = playRule.buildUiConfig(new TaskStateData(taskData.next, taskData.end, taskData.name, taskData.comment, taskData.prev, taskData.version, taskData.minAppVersion, paramsJson, taskData.conditions), "");
                              playbookTask.setParams(paramsJson);
                              JSONObject uiConfigJson = new JSONObject();
                              CustomIconImageModel iconImage = uiConfig.customIconImage;
                              if (iconImage != null) {
                                 File localFile = iconImage.localFile;
                                 if (localFile != null) {
                                    // A local file wins: its URI form is sent, for example
                                    // /data/icon.png becomes file:/data/icon.png.
                                    uiConfigJson.put("contentImagePath", localFile.toURI().toString());
                                    // descList is only added when the list has entries, so an
                                    // empty list leaves the key out.
                                    if (!uiConfig.paramStrList.isEmpty()) {
                                       uiConfigJson.put("descList", new JSONArray(uiConfig.paramStrList));
                                    }

                                    sendUiConfigEvent(stateId, paramsJson, settingHandler, uiConfigJson);
                                    return;
                                 }

                                 Function1 imageUrlsGetter = iconImage.imageUrlsGetter;
                                 if (imageUrlsGetter != null) {
                                    // With no local file, the URL getter receives a
                                    // UiConfigCallback carrying the JSON, the config, the state
                                    // id, the parameters and the handler. This path returns
                                    // without sending the event itself.
                                    imageUrlsGetter.invoke(new UiConfigCallback(uiConfigJson, uiConfig, stateId, paramsJson, settingHandler));
                                    return;
                                 }
                              }

                              // Reached when there is no icon image, or when the image has neither
                              // a file nor a URL getter. The event then carries only descList, or
                              // an empty uiConfig.
                              if (!uiConfig.paramStrList.isEmpty()) {
                                 uiConfigJson.put("descList", new JSONArray(uiConfig.paramStrList));
                              }

                              sendUiConfigEvent(stateId, paramsJson, settingHandler, uiConfigJson);
                           }
                        }
                     }
                  }
               }
            }
         }

         this.completionHolder.element = null;
      } catch (Throwable thrown) {
         // Throwables such as JSONException from put are rethrown unwrapped. The box is then left
         // uncleared.
         throw rethrow(thrown);
      }
   }

   @Override
   public final void onUpdate(long stateId, String paramsJson) {
   }

   @Override
   public final void onCloseChanged(boolean closed) {
   }

   @Override
   public final void onRetry() {
   }

   /**
    * Builds the event payload with stateId, newJsonParameter and uiConfig, and sends it under
    * updatePlaybookParamsUIConfig. The event is dropped without notice when the handler has no
    * bridge context.
    */
   public static final void sendUiConfigEvent(long stateId, String newJsonParameter, OpenGameplaySettingPageHandler handler, JSONObject uiConfig) throws JSONException {
      JSONObject event = new JSONObject();
      event.put("stateId", stateId);
      event.put("newJsonParameter", newJsonParameter);
      event.put("uiConfig", uiConfig);
      BridgeSdkContext context = handler.bridgeSdkContext;
      if (context != null) {
         context.sendEvent("updatePlaybookParamsUIConfig", event);
      }
   }

   public SettingPageCallback(ValueBox<CompletionBlock<GameplaySettingResultModel>> completionHolder, OpenGameplaySettingPageHandler handler, PlaybookTask task, GameplayParamModel paramModel, PlayRule rule) {
      this.completionHolder = completionHolder;
      this.handler = handler;
      this.task = task;
      this.paramModel = paramModel;
      this.rule = rule;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to the erased type parameter is never checked at runtime, so the original
      // throwable propagates unchanged.
      throw (T) thrown;
   }
}
