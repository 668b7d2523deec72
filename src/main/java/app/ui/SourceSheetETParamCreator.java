/*
 * Parcel creator that restores SourceSheetETParam from a single string.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.ai.impl.smartreply.sources.SourceSheetETParam;

public final class SourceSheetETParamCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // readString can return null, and that null is passed to the constructor as is.
        return new SourceSheetETParam(parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new SourceSheetETParam[size];
    }
}
