/*
 * Answers a bridge request by creating a SpecActFollowMethod from the request context and
 * attaching it to the request's attach target.
 */
package app.ui;

import com.ss.android.ugc.aweme.fe.base.BaseCommonJavaMethod;
import com.ss.android.ugc.aweme.fe.method.incentive.SpecActFollowMethod;

public final class SpecActFollowMethodFactory extends SyncSpecActFollowStatusBase {
   @Override
   public final JsonCallback createMethod(BridgeRequest request) {
      BaseCommonJavaMethod method = new SpecActFollowMethod(request.context);
      method.attach(request.attachTarget);
      return method;
   }
}
