/*
 * Callback that applies qualification response data to the captured view model as a LOAD_SUCCESS
 * state through SuccessStateReducer. It makes the same update the success consumer makes after
 * unwrapping a network response, but starts from the data itself.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.viewmodel.PcsServicePlusOptinVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.sub.SMBOptInQualificationResponse;

public final class SuccessStateSetter extends Lambda implements Function1<SMBOptInQualificationResponse.ResponseData, Unit> {
   public final PcsServicePlusOptinVM viewModel;

   public SuccessStateSetter(PcsServicePlusOptinVM viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public final Unit invoke(SMBOptInQualificationResponse.ResponseData data) {
      PcsServicePlusOptinVM model = this.viewModel;
      model.setState(new SuccessStateReducer(data));
      return Unit.INSTANCE;
   }
}
