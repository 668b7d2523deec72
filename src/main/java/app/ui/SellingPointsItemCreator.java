/*
 * Recreates selling-point items from a Parcel and allocates typed arrays for them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.pageitem.sellingpoints.model.Padding;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.pageitem.sellingpoints.model.SeaPdpSellingPointsItem;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.CustomColor;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

public final class SellingPointsItemCreator implements Parcelable.Creator {
    @Override
    public final SeaPdpSellingPointsItem createFromParcel(Parcel parcel) {
        // Reads values in a fixed order that must match how the item is written: rich text, two
        // custom colors, a string, then an int flag, where 0 means no padding and any other value
        // means a Padding follows.
        return new SeaPdpSellingPointsItem((ECRichText) parcel.readParcelable(SeaPdpSellingPointsItem.class.getClassLoader()), (CustomColor) parcel.readParcelable(SeaPdpSellingPointsItem.class.getClassLoader()), (CustomColor) parcel.readParcelable(SeaPdpSellingPointsItem.class.getClassLoader()), parcel.readString(), parcel.readInt() == 0 ? null : Padding.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final SeaPdpSellingPointsItem[] newArray(int i) {
        // Every slot in the new array starts as null.
        return new SeaPdpSellingPointsItem[i];
    }
}
