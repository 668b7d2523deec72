/*
 * Rebuilds a TabBarItemVO from a Parcel by reading an optional list of TabBarTab followed by four
 * strings. Parcel reads are positional, so this sequence must match the order in which the object
 * is written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.TabBarItemVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.TabBarTab;

import java.util.ArrayList;

public final class TabBarItemVOCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        ArrayList arrayList;
        // A leading 0 means the list was absent and it stays null. Otherwise a count follows and
        // that many tabs are read; for example, 1 followed by 3 reads three TabBarTab records.
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int readInt = parcel.readInt();
            ArrayList arrayList2 = new ArrayList(readInt);
            int i = 0;
            while (i != readInt) {
                arrayList2.add(TabBarTab.CREATOR.createFromParcel(parcel));
                i++;
            }
            arrayList = arrayList2;
        }
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        String readString4 = parcel.readString();
        return new TabBarItemVO(arrayList, readString, readString2, readString3, readString4);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new TabBarItemVO[i];
    }
}
