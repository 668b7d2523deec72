/*
 * Serves sendLogV3 with a SendLogV3Method built from the request context and attached to the
 * request's attach target.
 */
package app.ui;

import com.ss.android.ugc.aweme.fe.base.BaseCommonJavaMethod;
import com.ss.android.ugc.aweme.fe.method.SendLogV3Method;

public final class SendLogV3MethodFactory extends SendLogV3BaseMethod {
   @Override
   public final JsonCallback createMethod(BridgeRequest request) {
      BaseCommonJavaMethod method = new SendLogV3Method(request.context);
      method.attach(request.attachTarget);
      return method;
   }
}
