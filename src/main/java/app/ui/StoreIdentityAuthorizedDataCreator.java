/*
 * Rebuilds a StoreIdentityAuthorizedData from a Parcel, reading eight values in written order: an
 * optional ThemeImage, a string, an optional StoreBrandInfo list, two strings, an optional
 * Integer, a string list and an optional ThemeColor.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreBrandInfo;
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreIdentityAuthorizedData;
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.ThemeColor;
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.ThemeImage;

import java.util.ArrayList;

public final class StoreIdentityAuthorizedDataCreator implements Parcelable.Creator<StoreIdentityAuthorizedData> {
    @Override // android.os.Parcelable.Creator
    public final StoreIdentityAuthorizedData createFromParcel(Parcel parcel) {
        ThemeImage themeImageCreateFromParcel = parcel.readInt() == 0 ? null : ThemeImage.CREATOR.createFromParcel(parcel);
        String string = parcel.readString();
        ArrayList arrayList = null;
        // The list uses a presence int, then a count; 0 leaves it null, so null and empty lists
        // stay distinct.
        if (parcel.readInt() != 0) {
            int i = parcel.readInt();
            arrayList = new ArrayList(i);
            for (int i2 = 0; i2 != i; i2++) {
                arrayList.add(StoreBrandInfo.CREATOR.createFromParcel(parcel));
            }
        }
        // Java evaluates constructor arguments left to right, which keeps these reads in parcel
        // order; reordering them would misread every later field.
        return new StoreIdentityAuthorizedData(themeImageCreateFromParcel, string, arrayList, parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.createStringArrayList(), parcel.readInt() == 0 ? null : ThemeColor.CREATOR.createFromParcel(parcel));
    }

    @Override // android.os.Parcelable.Creator
    public final StoreIdentityAuthorizedData[] newArray(int i) {
        return new StoreIdentityAuthorizedData[i];
    }
}
