/*
 * Serves showToast with a ShowToastMethod built on the request context and attached to the
 * request's target.
 */
package app.ui;

import com.ss.android.ugc.aweme.fe.base.BaseCommonJavaMethod;
import com.ss.android.ugc.aweme.fe.method.ShowToastMethod;

public final class ShowToastMethodFactory extends ShowToastBaseMethod {
   @Override
   public final JsonCallback createMethod(BridgeRequest request) {
      BaseCommonJavaMethod method = new ShowToastMethod(request.context);
      method.attach(request.attachTarget);
      return method;
   }
}
