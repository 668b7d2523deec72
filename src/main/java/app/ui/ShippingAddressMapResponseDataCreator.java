/*
 * Rebuilds a ShippingAddressMapResponseData from a Parcel: an optional InputItemData, then an
 * optional Address. Each is behind a presence int, where 0 means null and nothing further is read
 * for that object.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.InputItemData;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.ShippingAddressMapResponseData;

public final class ShippingAddressMapResponseDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ShippingAddressMapResponseData(parcel.readInt() == 0 ? null : InputItemData.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? (Address) null : Address.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int i) {
        return new ShippingAddressMapResponseData[i];
    }
}
