/*
 * Remote call that sends a SavePasswordRequest to the connected service with a new callback binder
 * that completes the caller's task. The callback goes first and the request second, under
 * transaction code 2.
 */
package app.ui;

import android.os.Parcel;

import com.google.android.gms.auth.api.identity.SavePasswordRequest;

public final class SavePasswordOperation implements RemoteCall {

    public final SavePasswordRequest request;

    @Override
    public final void accept(ApiClient client, Object obj) {
        SavePasswordRequest savePasswordRequest = this.request;
        ServiceClient serviceClient = (ServiceClient) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
        SavePasswordCallbackImpl savePasswordCallbackImpl = new SavePasswordCallbackImpl(taskCompletionSource);
        ServiceProxy service = (ServiceProxy) serviceClient.getService();
        // A null request fails here, before any parcel is obtained.
        Checks.checkNotNull(savePasswordRequest);
        Parcel parcel = service.obtainRequestParcel();
        ParcelHelper.writeStrongInterface(parcel, savePasswordCallbackImpl);
        ParcelHelper.writeParcelable(parcel, savePasswordRequest);
        // The parcel is recycled here, and any exception in the reply is rethrown unchecked to the
        // caller of accept.
        service.transactAndRecycle(2, parcel);
    }

    public SavePasswordOperation(ClientContext clientContext, SavePasswordRequest savePasswordRequest) {
        this.request = savePasswordRequest;
    }
}
