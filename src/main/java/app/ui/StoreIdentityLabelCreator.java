/*
 * Rebuilds a StoreIdentityLabel from a Parcel in one constructor call: an optional Integer,
 * optional StoreIdentityLabelData, a string, an Image parcelable, then optional banner style,
 * authorized data and DTC data, each read in written order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreIdentityAuthorizedData;
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreIdentityBannerStyle;
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreIdentityDTCData;
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreIdentityLabel;
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreIdentityLabelData;

public final class StoreIdentityLabelCreator implements Parcelable.Creator<StoreIdentityLabel> {
    @Override // android.os.Parcelable.Creator
    public final StoreIdentityLabel createFromParcel(Parcel parcel) {
        // readParcelable stores its own class marker, so the Image needs no presence int, and
        // StoreIdentityLabel's class loader resolves that class; every other optional object
        // follows a presence int.
        return new StoreIdentityLabel(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : StoreIdentityLabelData.CREATOR.createFromParcel(parcel), parcel.readString(), (Image) parcel.readParcelable(StoreIdentityLabel.class.getClassLoader()), parcel.readInt() == 0 ? null : StoreIdentityBannerStyle.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : StoreIdentityAuthorizedData.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : StoreIdentityDTCData.CREATOR.createFromParcel(parcel));
    }

    @Override // android.os.Parcelable.Creator
    public final StoreIdentityLabel[] newArray(int i) {
        return new StoreIdentityLabel[i];
    }
}
