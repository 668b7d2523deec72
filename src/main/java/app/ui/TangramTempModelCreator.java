/*
 * Rebuilds a TangramTempModel from a Parcel by reading, in fixed order, an optional list of
 * Parcelables, a PublishPushConfigModel, an EditUIConfigModel and a boolean.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.tangram.TangramTempModel;
import com.ss.ugc.aweme.creation.base.EditUIConfigModel;
import com.ss.ugc.aweme.creation.base.PublishPushConfigModel;

import java.util.ArrayList;

public final class TangramTempModelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final TangramTempModel createFromParcel(Parcel parcel) {
        ArrayList arrayList;
        // Flag 0 yields a null list, which is distinct from an empty one. Otherwise a count
        // precedes the elements, for example 1, 3 and then three Parcelables.
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int readInt = parcel.readInt();
            arrayList = new ArrayList<>(readInt);
            for (int i = 0; i != readInt; i++) {
                // Elements are read with the model's class loader and kept in an untyped list.
                arrayList.add(parcel.readParcelable(TangramTempModel.class.getClassLoader()));
            }
        }
        PublishPushConfigModel publishPushConfigModel = (PublishPushConfigModel) parcel.readParcelable(TangramTempModel.class
                .getClassLoader());
        EditUIConfigModel editUIConfigModel = (EditUIConfigModel) parcel.readParcelable(TangramTempModel.class.getClassLoader());
        // Any nonzero int reads as true.
        boolean z = parcel.readInt() != 0;
        return new TangramTempModel(arrayList, publishPushConfigModel, editUIConfigModel, z);
    }

    @Override // android.os.Parcelable.Creator
    public final TangramTempModel[] newArray(int i) {
        return new TangramTempModel[i];
    }
}
