/*
 * Rebuilds an Skc from a Parcel by reading eleven values in the order they were written and
 * handing them to the Skc constructor. Optional objects and the optional Integer use a leading int
 * marker where zero means null. The Image and the list entries go through readParcelable with the
 * class loader of Skc.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPrice;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.ProductLinkProperty;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.Skc;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import java.util.ArrayList;

public final class SkcCreator implements Parcelable.Creator {
   public final Skc createFromParcel(Parcel parcel) {
      String firstText = parcel.readString();
      String secondText = parcel.readString();
      // readParcelable reads the class name stored ahead of the object, so the given class loader
      // must be able to see that class.
      Image image = (Image)parcel.readParcelable(Skc.class.getClassLoader());
      ArrayList parcelables;
      // A zero marker stands for a null value.
      if(parcel.readInt() == 0) {
         parcelables = null;
      } else {
         int size = parcel.readInt();
         parcelables = new ArrayList(size);

         for(int i = 0; i != size; ++i) {
            parcelables.add(parcel.readParcelable(Skc.class.getClassLoader()));
         }
      }

      ArrayList textList = parcel.createStringArrayList();
      // A plain int with no marker, so this value cannot be null.
      int count = parcel.readInt();
      Integer optionalNumber;
      if(parcel.readInt() == 0) {
         optionalNumber = null;
      } else {
         optionalNumber = Integer.valueOf(parcel.readInt());
      }

      String thirdText = parcel.readString();
      ProductPrice price;
      if(parcel.readInt() == 0) {
         price = null;
      } else {
         // ProductPrice.CREATOR reads the body that follows a nonzero marker.
         price = (ProductPrice)ProductPrice.CREATOR.createFromParcel(parcel);
      }

      String fourthText = parcel.readString();
      ProductLinkProperty linkProperty;
      if(parcel.readInt() == 0) {
         linkProperty = null;
      } else {
         linkProperty = (ProductLinkProperty)ProductLinkProperty.CREATOR.createFromParcel(parcel);
      }

      return new Skc(firstText, secondText, image, parcelables, textList, count, optionalNumber, thirdText, price, fourthText, linkProperty);
   }

   public final Skc[] newArray(int size) {
      return new Skc[size];
   }
}
