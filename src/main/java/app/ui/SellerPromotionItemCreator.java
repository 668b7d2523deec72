/*
 * Rebuilds a SellerPromotionItem from three consecutive Parcel strings, passed in read order as
 * the constructor's three arguments, and allocates typed arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerPromotionItem;

public final class SellerPromotionItemCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new SellerPromotionItem(parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SellerPromotionItem[i];
    }
}
