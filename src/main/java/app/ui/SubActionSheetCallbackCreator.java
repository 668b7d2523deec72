/*
 * Parcelable creator for SubActionSheetCallback that reads one int from the parcel and returns a
 * new callback without using it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.android.livesdk.comp.api.subscription.model.actionsheet.SubActionSheetCallback;

public final class SubActionSheetCallbackCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The int is read only to move past it; its value is discarded.
        parcel.readInt();
        return new SubActionSheetCallback();
    }

    @Override
    public final Object[] newArray(int i) {
        return new SubActionSheetCallback[i];
    }
}
