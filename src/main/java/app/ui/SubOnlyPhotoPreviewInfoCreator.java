/*
 * Rebuilds a SubOnlyPhotoPreviewInfo from a Parcel holding a single boolean written as an int.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.edit.SubOnlyPhotoPreviewInfo;

public final class SubOnlyPhotoPreviewInfoCreator implements Parcelable.Creator<SubOnlyPhotoPreviewInfo> {
   public final SubOnlyPhotoPreviewInfo createFromParcel(Parcel parcel) {
      // Any nonzero int reads as true, and only 0 reads as false.
      return new SubOnlyPhotoPreviewInfo(parcel.readInt() != 0);
   }

   public final SubOnlyPhotoPreviewInfo[] newArray(int size) {
      return new SubOnlyPhotoPreviewInfo[size];
   }
}
