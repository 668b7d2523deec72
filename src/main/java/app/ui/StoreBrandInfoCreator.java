/*
 * Rebuilds a StoreBrandInfo from a Parcel whose only content is an optional ThemeImage, and
 * allocates arrays of StoreBrandInfo for Parcelable.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreBrandInfo;
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.ThemeImage;

public final class StoreBrandInfoCreator implements Parcelable.Creator<StoreBrandInfo> {
    @Override // android.os.Parcelable.Creator
    public final StoreBrandInfo createFromParcel(Parcel parcel) {
        // A zero presence int yields a null ThemeImage and nothing more is read.
        return new StoreBrandInfo(parcel.readInt() == 0 ? null : ThemeImage.CREATOR.createFromParcel(parcel));
    }

    @Override // android.os.Parcelable.Creator
    public final StoreBrandInfo[] newArray(int i) {
        return new StoreBrandInfo[i];
    }
}
