/*
 * Rebuilds a ShippingAddressLocationRequest from a parcel by reading an int flag, an optional
 * Address and then an address id string, in the order the writer must use.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address;
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.ShippingAddressLocationRequest;

public final class ShippingAddressLocationRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel input) {
        Address address = null;
        // A zero flag means no Address was written, so none is read and the address stays null.
        if (input.readInt() != 0) {
            address = (Address) Address.CREATOR.createFromParcel(input);
        }
        String addressId = input.readString();
        return new ShippingAddressLocationRequest(address, addressId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ShippingAddressLocationRequest[size];
    }
}
