/*
 * Parcelable creator that rebuilds a TiktokMinisSubscriptionQueryRequest from three strings read
 * in order. The writer must therefore write the same three fields in the same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.minis.model.payment.subscription.TiktokMinisSubscriptionQueryRequest;

public final class SubscriptionQueryRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new TiktokMinisSubscriptionQueryRequest(parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new TiktokMinisSubscriptionQueryRequest[size];
    }
}
