/*
 * Rebuilds an SkcInfo from a Parcel: a string, an optional list of Skc values, then two more
 * strings, read in the order they were written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.Skc;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkcInfo;

import java.util.ArrayList;

public final class SkcInfoCreator implements Parcelable.Creator<SkcInfo> {
    @Override // android.os.Parcelable.Creator
    public final SkcInfo createFromParcel(Parcel parcel) {
        String string = parcel.readString();
        ArrayList arrayList = null;
        // A zero presence int means a null list; otherwise a count follows, so 1 then 2 reads two
        // Skc entries.
        if (parcel.readInt() != 0) {
            int i = parcel.readInt();
            arrayList = new ArrayList(i);
            for (int i2 = 0; i2 != i; i2++) {
                arrayList.add(Skc.CREATOR.createFromParcel(parcel));
            }
        }
        return new SkcInfo(string, arrayList, parcel.readString(), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final SkcInfo[] newArray(int i) {
        return new SkcInfo[i];
    }
}
