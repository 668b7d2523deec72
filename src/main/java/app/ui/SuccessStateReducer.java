/*
 * Reducer that sets the optin state to LOAD_SUCCESS with the captured response data, replacing the
 * previous data.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import webcast.api.sub.SMBOptInQualificationResponse;

public final class SuccessStateReducer extends Lambda implements Function1<PcsServicePlusOptinState, PcsServicePlusOptinState> {
   public final SMBOptInQualificationResponse.ResponseData data;

   public SuccessStateReducer(SMBOptInQualificationResponse.ResponseData data) {
      super(1);
      this.data = data;
   }

   @Override
   public final PcsServicePlusOptinState invoke(PcsServicePlusOptinState state) {
      OptinLoadStatus status = OptinLoadStatus.LOAD_SUCCESS;
      SMBOptInQualificationResponse.ResponseData newData = this.data;
      // The previous error is kept rather than cleared, so a success after a failure still carries
      // the old Throwable.
      Throwable error = state.error;
      return new PcsServicePlusOptinState(status, newData, error);
   }
}
