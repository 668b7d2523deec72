/*
 * Declares the calls for the opt-in flow: qualification, progress, status, basic-info edits,
 * direct-message status, opt-in and service forms. All return Object; most take a trailing _03KS
 * completion typed with the ApiResponse they yield.
 */
package app.ui;

import kotlin.Unit;

import webcast.api.smb.GetSMBOptInProgressResponse;
import webcast.api.sub.SMBBasicInfoEditRequest;
import webcast.api.sub.SMBOptInQualificationResponse;
import webcast.api.sub.SMBOptInRequest;
import webcast.api.sub.SMBOptInResponse;
import webcast.api.sub.SMBServiceOptFormRequest;
import webcast.api.sub.UpdateDMStatusRequest;
import webcast.api.sub.UpdateDMStatusResponse;

import X._03KS;

public interface SmbService {
   Object getSmbOptInQualification(_03KS<? super ApiResponse<SMBOptInQualificationResponse.ResponseData>> completion);

   Object getSmbOptInProgress(_03KS<? super ApiResponse<GetSMBOptInProgressResponse.ResponseData>> completion);

   /**
    * The Unit type argument declares no payload type for this response.
    */
   Object requestBasicInfoEdit(SMBBasicInfoEditRequest request, _03KS<? super ApiResponse<Unit>> completion);

   Object updateDMStatus(UpdateDMStatusRequest request, _03KS<? super ApiResponse<UpdateDMStatusResponse.ResponseData>> completion);

   Object requestSmbOptIn(SMBOptInRequest request, _03KS<? super ApiResponse<SMBOptInResponse.ResponseData>> completion);

   /**
    * The raw _03KS leaves this call's result type undeclared, so callers must cast the result
    * themselves.
    */
   Object getSmbOptInStatus(_03KS completion);

   Object requestServiceOptForm(SMBServiceOptFormRequest request, _03KS<? super ApiResponse<Unit>> completion);
}
