/*
 * Turns each reply to a third-party advertiser status request into one
 * ThirdPartySetAdvertiserStatusResponse, posted to the view model's advertiserStatus and always
 * carrying the advertiser the request was sent for. A successful reply's body is marked
 * successful, and an unsuccessful reply that has a body is marked failed. A call failure, or an
 * unsuccessful reply without a body, gets a newly built failed response.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.thirdparty.ThirdPartySetAdvertiserStatusResponse;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.thirdparty.ThirdPartyVM;

import unnamed.AdvertiserModel;

public final class SetAdvertiserStatusCallback implements NetworkCallback<ThirdPartySetAdvertiserStatusResponse> {
    public final ThirdPartyVM vm;
    public final AdvertiserModel advertiser;

    public SetAdvertiserStatusCallback(AdvertiserModel advertiserModel, ThirdPartyVM thirdPartyVM) {
        this.advertiser = advertiserModel;
        this.vm = thirdPartyVM;
    }

    @Override
    public final void onFailure(ApiCall<ThirdPartySetAdvertiserStatusResponse> apiCall, Throwable th) {
        this.vm.advertiserStatus.setValue(new ThirdPartySetAdvertiserStatusResponse(false, null, null, this.advertiser, false));
    }

    @Override
    public final void onResponse(ApiCall<ThirdPartySetAdvertiserStatusResponse> apiCall, ApiResponse<ThirdPartySetAdvertiserStatusResponse> apiResponse) {
        // Relies on a successful response carrying a non-null body.
        if (apiResponse.isSuccessful()) {
            apiResponse.body.setAdvertiser(this.advertiser);
            apiResponse.body.setSuccess(true);
        } else if (apiResponse.body != null) {
            apiResponse.body.setAdvertiser(this.advertiser);
            apiResponse.body.setSuccess(false);
        } else {
            // Returns early so that a null body is never posted.
            this.vm.advertiserStatus.setValue(new ThirdPartySetAdvertiserStatusResponse(false, null, null, this.advertiser, false));
            return;
        }
        this.vm.advertiserStatus.setValue(apiResponse.body);
    }
}
