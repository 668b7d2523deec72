/*
 * Rebuilds a TabBarTab from a Parcel by reading a string list and then three strings. Because
 * Parcel reads are positional, the list is read first, and the three readString calls run left to
 * right in argument order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.TabBarTab;

import java.util.ArrayList;

public final class TabBarTabCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        ArrayList<String> createStringArrayList = parcel.createStringArrayList();
        return new TabBarTab(createStringArrayList, parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new TabBarTab[i];
    }
}
