/*
 * Rebuilds a SellerPromotion from a Parcel: two strings, an optional list of SellerPromotionItem
 * records, then a string list.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerPromotion;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerPromotionItem;

import java.util.ArrayList;

public final class SellerPromotionCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        ArrayList arrayList = null;
        // A leading 0 flag means the item list is null; otherwise a count follows, so the ints 1,2
        // read two items.
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int size = parcel.readInt();
            arrayList = new ArrayList(size);
            int i = 0;
            while (i != size) {
                arrayList.add(SellerPromotionItem.CREATOR.createFromParcel(parcel));
                i++;
            }
        }
        // Java evaluates arguments left to right, so the string list is read only after the items.
        return new SellerPromotion(readString, readString2, arrayList, parcel.createStringArrayList());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SellerPromotion[i];
    }
}
