/*
 * Parcel creator that rebuilds a SocialAvatarStickerStruct from an optional long id and four
 * string lists.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.socialavatar.model.SocialAvatarStickerStruct;

public final class SocialAvatarStickerStructCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      Long id;
      // A zero marker means the id is null; otherwise a long follows.
      if (parcel.readInt() == 0) {
         id = null;
      } else {
         id = parcel.readLong();
      }

      // The four lists are read in constructor-argument order, each decoded by
      // createStringArrayList.
      return new SocialAvatarStickerStruct(id, parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.createStringArrayList());
   }

   @Override
   public final Object[] newArray(int size) {
      return new SocialAvatarStickerStruct[size];
   }
}
