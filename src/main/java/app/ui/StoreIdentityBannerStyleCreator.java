/*
 * Rebuilds a StoreIdentityBannerStyle from a Parcel in one constructor call, reading three
 * optional ThemeImages, two optional ThemeColors, two strings and a string list in their written
 * order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreIdentityBannerStyle;
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.ThemeColor;
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.ThemeImage;

public final class StoreIdentityBannerStyleCreator implements Parcelable.Creator<StoreIdentityBannerStyle> {
    @Override // android.os.Parcelable.Creator
    public final StoreIdentityBannerStyle createFromParcel(Parcel parcel) {
        // Arguments are evaluated left to right, so their order is the parcel order; each optional
        // object is read only after a nonzero presence int.
        return new StoreIdentityBannerStyle(parcel.readInt() == 0 ? null : ThemeImage.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : ThemeImage.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt() == 0 ? null : ThemeColor.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt() == 0 ? null : ThemeImage.CREATOR.createFromParcel(parcel), parcel.createStringArrayList(), parcel.readInt() == 0 ? null : ThemeColor.CREATOR.createFromParcel(parcel));
    }

    @Override // android.os.Parcelable.Creator
    public final StoreIdentityBannerStyle[] newArray(int i) {
        return new StoreIdentityBannerStyle[i];
    }
}
