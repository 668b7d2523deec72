/*
 * Rebuilds an AttributionLinkStickerModel from a Parcel and allocates typed arrays of it for
 * Android's Parcelable machinery.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.attributionlink.model.AttributionLinkShareFormat;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.attributionlink.AttributionLinkScenario;
import com.ss.android.ugc.aweme.tools.sticker.core.attributionlink.AttributionLinkStickerModel;

/**
 * Parcelable creator for AttributionLinkStickerModel.
 */
public final class StickerModelCreator implements Parcelable.Creator {
    public StickerModelCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel in) {
      // Reads in a fixed order that must match the writer: base model, three ints as flags
      // (nonzero is true), scenario name, title, URL, share format name, then a final int; a null
      // or unknown enum name makes valueOf throw.
      return new AttributionLinkStickerModel(BaseStickerModel.CREATOR.createFromParcel(in), in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, AttributionLinkScenario.valueOf(in.readString()), in.readString(), in.readString(), AttributionLinkShareFormat.valueOf(in.readString()), in.readInt());
   }

   @Override
   public final Object[] newArray(int size) {
      return new AttributionLinkStickerModel[size];
   }
}
