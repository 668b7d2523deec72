/*
 * Mutable holder for share data. It fills its public fields from a parcel in a fixed order and
 * merges the parcel's bundle into its extras.
 */
package app.ui;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;

import java.util.Arrays;

import com.ss.android.ugc.aweme.share.base.model.ShareContentType;
import com.ss.android.ugc.aweme.share.base.model.ShareModel;

public class ShareDataHolder2 {

    public String shareDesc;

    public String thumbUrl;
    public ShareContentType[] contentTypes;
    public ShareModel shareModel;
    public String shareSource;
    public String shareUrl;
    public String shareTitle;

    /**
     * Starts as an empty Bundle, so extras is non-null both before and after reading.
     */
    public Bundle extras = new Bundle();

    /**
     * Reads must follow the writer's field order exactly, because a Parcel has no field names; a
     * shifted order scrambles every later field.
     */
    public ShareDataHolder2 readFromParcel(Parcel parcel) {
        shareDesc = parcel.readString();
        thumbUrl = parcel.readString();
        // On API 33 and up this reads a typed array; older releases read Object[] and copy it into
        // ShareContentType[].
        contentTypes = Build.VERSION.SDK_INT >= 33
                ? parcel.readArray(ShareContentType.class.getClassLoader(), ShareContentType.class)
                : toContentTypes(parcel.readArray(ShareContentType.class.getClassLoader()));
        shareModel = parcel.readParcelable(ShareModel.class.getClassLoader());
        shareSource = parcel.readString();
        shareUrl = parcel.readString();
        shareTitle = parcel.readString();
        ViewUtils5.putAllToBundle(extras, parcel.readBundle(getClass().getClassLoader()));
        return this;
    }

    private static ShareContentType[] toContentTypes(Object[] items) {
        // Null stays null; an element that is not a ShareContentType makes the copy throw
        // ArrayStoreException.
        return items == null ? null : Arrays.copyOf(items, items.length, ShareContentType[].class);
    }
}
