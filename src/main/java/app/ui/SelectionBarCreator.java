/*
 * Rebuilds a SelectionBar from a Parcel by reading a title, an optional status, an optional
 * LogisticArea and an optional AppendixArea read inline by their CREATORs, and an optional
 * rich-text list, with each optional part behind a presence flag.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.AppendixArea;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticArea;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.SelectionBar;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

import java.util.ArrayList;

public final class SelectionBarCreator implements Parcelable.Creator<SelectionBar> {
  @Override public SelectionBar createFromParcel(Parcel in) {
    String title = in.readString();
    Integer status;
    // A zero flag gives a null status, and otherwise the following int is the status, so a stored
    // status of 0 still reads back as 0, not null.
    if (in.readInt()==0) {
      status = null;
    } else {
      status = in.readInt();
    }
    LogisticArea logisticArea;
    if (in.readInt()==0) {
      logisticArea = null;
    } else {
      logisticArea = LogisticArea.CREATOR.createFromParcel(in);
    }
    AppendixArea appendixArea;
    if (in.readInt()==0) {
      appendixArea = null;
    } else {
      appendixArea = AppendixArea.CREATOR.createFromParcel(in);
    }
    java.util.List<ECRichText> sellingPoints;
    if (in.readInt()==0) {
      sellingPoints = null;
    } else {
      int size = in.readInt();
      sellingPoints = new ArrayList<>(size);
      for(int ix = 0; ix != size; ++ix) {
        // Each selling point goes through readParcelable with SelectionBar's class loader; a
        // negative count makes the ArrayList constructor throw before the loop starts.
        sellingPoints.add((ECRichText)in.readParcelable(SelectionBar.class.getClassLoader()));
      }
    }
    return new SelectionBar(title, status, logisticArea, appendixArea, sellingPoints);
  }

  @Override public SelectionBar[] newArray(int size) {
    return new SelectionBar[size];
  }
}
