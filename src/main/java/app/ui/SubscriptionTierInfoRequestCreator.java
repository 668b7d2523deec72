/*
 * Parcelable creator that rebuilds a TiktokMinisUtilityGetSubscriptionTierInfoRequest from four
 * strings read in sequence. Java evaluates the arguments left to right, so the order in the parcel
 * fixes which string fills which parameter.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.minis.model.payment.subscription.TiktokMinisUtilityGetSubscriptionTierInfoRequest;

public final class SubscriptionTierInfoRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new TiktokMinisUtilityGetSubscriptionTierInfoRequest(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new TiktokMinisUtilityGetSubscriptionTierInfoRequest[size];
    }
}
