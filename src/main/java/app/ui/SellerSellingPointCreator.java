/*
 * Rebuilds a SellerSellingPoint from a Parcel: a string, then an int flag where 0 gives a null
 * LinkRichText and any other value reads one through its CREATOR.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerSellingPoint;

public final class SellerSellingPointCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new SellerSellingPoint(parcel.readString(), parcel.readInt() == 0 ? null : LinkRichText.CREATOR.createFromParcel(parcel));
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SellerSellingPoint[i];
    }
}
