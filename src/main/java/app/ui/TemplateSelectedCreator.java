/*
 * Restores a selected template config from a parcel that holds a single string, read as its only
 * value.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.IMAiGroupShotConfig;

public final class TemplateSelectedCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        return new IMAiGroupShotConfig.TemplateConfig.Selected(parcel.readString());
    }

    public Object[] newArray(int size) {
        return new IMAiGroupShotConfig.TemplateConfig.Selected[size];
    }
}
