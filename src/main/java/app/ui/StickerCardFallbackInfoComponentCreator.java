/*
 * Recreates StickerCardFallbackInfoComponent from a Parcel by reading a single ImageComponent, and
 * supplies typed arrays to Android's Parcelable machinery.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent;
import com.ss.android.ugc.aweme.im.message.template.component.StickerCardFallbackInfoComponent;

public final class StickerCardFallbackInfoComponentCreator implements Parcelable.Creator {
   public final StickerCardFallbackInfoComponent createFromParcel(Parcel parcel) {
      // The image is the whole payload read here, so exactly one ImageComponent must have been
      // written in its place.
      return new StickerCardFallbackInfoComponent(ImageComponent.CREATOR.createFromParcel(parcel));
   }

   public final StickerCardFallbackInfoComponent[] newArray(int size) {
      return new StickerCardFallbackInfoComponent[size];
   }
}
