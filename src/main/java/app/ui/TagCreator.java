/*
 * Rebuilds a Tag from a Parcel by reading a string, an int and two more strings, in the order the
 * Tag was written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.model.Tag;

public final class TagCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new Tag(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString());
   }

   @Override
   public final Object[] newArray(int size) {
      return new Tag[size];
   }
}
