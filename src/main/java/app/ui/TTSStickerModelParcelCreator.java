/*
 * Builds a TTSStickerModel with its no-argument constructor after skipping one int in the Parcel,
 * and creates typed arrays of the model.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.audio.TTSStickerModel;

public final class TTSStickerModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new TTSStickerModel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Consumes the placeholder int written for this field-less model
        parcel.readInt();
        // Without the preceding read, a later read from the same Parcel would start on that int.
        return new TTSStickerModel();
    }
}
