/*
 * Handles setBcmPageParamsV2. It takes the host view from the bridge SDK context, copies bcm and
 * clear_old_value into an ordered argument map, and asks BcmServiceHolder.service to apply them to
 * the page found from that view. A successful CallResult2 produces an empty result model tagged
 * with the container ID. A failed one rejects the callback with the service message, or unknown
 * reason when that message is null. With no view the call is rejected, and a monitor report is
 * sent with JsbNameInjector adding the method name.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.HashMap;
import java.util.LinkedHashMap;

/*
 * 功能：设置BCM页面参数的JSB桥接处理类
 * 实现：继承SetBcmPageParamsAction，把参数交给BCM服务设置到当前视图所在的页面
 */
public final class SetBcmPageParamsHandler extends SetBcmPageParamsAction {
   @Override
   public final void handle(XBaseParamModel xModel, CompletionBlock callback, BridgeContext bridgeContext) {
      SetBcmPageParamsParams params = (SetBcmPageParamsParams) xModel;
      BridgeSdkContext sdkContext = this.IBridgeSdkContext;
      View view = null;
      if (sdkContext != null) {
         view = sdkContext.getView();
      }

      HashMap arg = new LinkedHashMap();
      arg.put("bcm", params.getBcm());
      // A missing clear_old_value is still put into the map, as a null entry.
      arg.put("clear_old_value", params.getClearOldValue());
      if (view != null) {
         CallResult2<?> result = BcmServiceHolder.service.setBcmParamsJSB(PageFinder.via(view), arg);
         if (result.success) {
            sdkContext = this.IBridgeSdkContext;
            String containerID = null;
            if (sdkContext != null) {
               containerID = sdkContext.getContainerID();
            }

            XBaseResultModel resultModel = (XBaseResultModel)ModelFactory.createModel(SetBcmPageParamsResult.class, containerID);
            callback.onSuccess(resultModel, "");
         } else {
            String message = result.message;
            if (message == null) {
               message = "unknown reason";
            }

            String logInfo = message;
            // The rejection uses the failure message from the service result, or the unknown
            // reason text when that message is null.
            BridgeCallbacks.reject(callback, 0, logInfo, null, 4);
         }
      } else {
         BridgeCallbacks.reject(callback, 0, "view is null", null, 4);
         BtmSDK.INSTANCE.getService().getMonitor().report(2025, "", null, null, false, new JsbNameInjector());
      }
   }
}
