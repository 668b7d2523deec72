/*
 * Parcelable creator that rebuilds ParcelableSparseArray instances from a Parcel; the form without
 * a ClassLoader passes null, and newArray returns a typed array of the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.internal.ParcelableSparseArray;

public final class SparseArrayCreator implements Parcelable.ClassLoaderCreator {
   @Override
   public final Object createFromParcel(Parcel in, ClassLoader loader) {
      return new ParcelableSparseArray(in, loader);
   }

   @Override
   public final Object createFromParcel(Parcel in) {
      return new ParcelableSparseArray(in, null);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ParcelableSparseArray[size];
   }
}
