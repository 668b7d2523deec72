/*
 * Remote call that sends one TelemetryData record to the telemetry service as a one-way
 * transaction, then completes the caller's task with a null result.
 */
package app.ui;

import android.os.Parcel;

import com.google.android.gms.common.internal.TelemetryData;

public final class TelemetryDataRequest implements RemoteCall {
    public final TelemetryData telemetryData;

    public TelemetryDataRequest(TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
    }

    @Override
    public final void accept(ApiClient client, Object obj) {
        try {
            TelemetryData telemetryData = this.telemetryData;
            ServiceClient serviceClient = (ServiceClient) client;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
            TelemetryService service = (TelemetryService) serviceClient.getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.descriptor);
            // A leading 0 marks a null record. A 1 is followed by the record's own fields, so a
            // reader must check this flag before reading.
            if (telemetryData == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                telemetryData.writeToParcel(parcel, 0);
            }
            try {
                // One-way transaction, so there is no reply parcel
                service.binder.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            // The task succeeds once transact returns. For a one-way call, this does not mean the
            // service has processed the data.
            taskCompletionSource.setResult(null);
        } catch (Throwable throwable) {
            // Any failure, including a checked RemoteException from transact, leaves the task
            // unset and propagates to the caller.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
