/*
 * Rebuilds a SocialModel from a Parcel by reading an optional id list, then the social type, the
 * poll type and the poll content, in that order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.social.SocialModel;

import java.util.ArrayList;

public final class SocialModelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      ArrayList idList = null;
      // A zero marker means a null list. Otherwise a count follows, and each element is read as a
      // Serializable, so the raw list holds whatever objects were written.
      if (in.readInt() != 0) {
         int size = in.readInt();
         idList = new ArrayList(size);
         for (int k = 0; k != size; k = k + 1) {
            idList.add(in.readSerializable());
         }
      }
      int socialType = in.readInt();
      int pollType = in.readInt();
      String pollContent = in.readString();
      return new SocialModel(idList, socialType, pollType, pollContent);
   }

   @Override
   public final Object[] newArray(int size) {
      return new SocialModel[size];
   }
}
