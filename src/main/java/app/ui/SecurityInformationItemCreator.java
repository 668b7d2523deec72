/*
 * Rebuilds a SecurityInformationItem from a parcel: a string, an Icon read as a parcelable with
 * the item class's loader, and an optional list of SecurityInformationItemDesc entries.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SecurityInformationItem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SecurityInformationItemDesc;

import java.util.ArrayList;

public final class SecurityInformationItemCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		ArrayList arrayList;
		String string = parcel.readString();
		Icon icon = (Icon) parcel.readParcelable(SecurityInformationItem.class.getClassLoader());
		// A zero flag means a null list, which is distinct from an empty one.
		if (parcel.readInt() == 0) {
			arrayList = null;
		} else {
			int i = parcel.readInt();
			ArrayList arrayList2 = new ArrayList(i);
			int i2 = 0;
			// Reads exactly the count written before the entries; for example, a count of 2 calls
			// the desc creator twice.
			while (i2 != i) {
				i2++;
				arrayList2.add(SecurityInformationItemDesc.CREATOR.createFromParcel(parcel));
			}
			arrayList = arrayList2;
		}
		return new SecurityInformationItem(string, icon, arrayList);
	}

	@Override
	public final Object[] newArray(int i) {
		return new SecurityInformationItem[i];
	}
}
