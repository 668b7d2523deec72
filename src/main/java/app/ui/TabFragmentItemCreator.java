/*
 * Rebuilds a SearchProsConsTabFragment.TabFragmentItem from a Parcel by reading fields in a fixed
 * order. The order is a string, a Tag, a counted list of Tags, two strings, three counted
 * string-to-string maps, a string, and a nullable Boolean. This order must match what the writing
 * side put into the parcel, or every later field is misread.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.model.Tag;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.ui.SearchProsConsTabFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class TabFragmentItemCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      String first = parcel.readString();
      Tag tag = Tag.CREATOR.createFromParcel(parcel);
      int size = parcel.readInt();
      // Each collection is preceded by its element count, and the loop counts down from that
      // count, so 0 gives an empty collection. A negative count makes the ArrayList constructor
      // throw.
      ArrayList tags = new ArrayList(size);

      for(int remaining = size; remaining != 0; --remaining) {
         tags.add(Tag.CREATOR.createFromParcel(parcel));
      }

      String second = parcel.readString();
      String third = parcel.readString();
      size = parcel.readInt();
      LinkedHashMap firstMap = new LinkedHashMap(size);

      Boolean flag;
      for(int remaining = size; remaining != 0; --remaining) {
         // In each pair the key is read before the value. A repeated key keeps its first position
         // but takes the last value read.
         firstMap.put(parcel.readString(), parcel.readString());
      }

      size = parcel.readInt();
      LinkedHashMap secondMap = new LinkedHashMap(size);

      for(int remaining = size; remaining != 0; --remaining) {
         secondMap.put(parcel.readString(), parcel.readString());
      }

      size = parcel.readInt();
      LinkedHashMap thirdMap = new LinkedHashMap(size);

      for(int remaining = size; remaining != 0; --remaining) {
         thirdMap.put(parcel.readString(), parcel.readString());
      }

      String fourth = parcel.readString();
      // A leading 0 marks a null Boolean. Otherwise a second int follows, and any nonzero value
      // means true.
      if (parcel.readInt() == 0) {
         flag = null;
      } else {
         boolean value;
         if (parcel.readInt() != 0) {
            value = true;
         } else {
            value = false;
         }

         flag = value;
      }

      return new SearchProsConsTabFragment.TabFragmentItem(first, tag, tags, second, third, firstMap, secondMap, thirdMap, fourth, flag);
   }

   @Override
   public final Object[] newArray(int size) {
      return new SearchProsConsTabFragment.TabFragmentItem[size];
   }
}
