/*
 * Parcelable creator that rebuilds a SecurityInformation from a title string and an optional list
 * of items, each item read by its own creator.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SecurityInformation;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SecurityInformationItem;

import java.util.ArrayList;

public final class SecurityInformationCreator implements Parcelable.Creator {
	@Override  // android.os.Parcelable$Creator
	public final Object createFromParcel(Parcel parcel) {
		ArrayList informationItems = null;
		String title = parcel.readString();
		// A zero int means the list is null; otherwise a count follows, so count 3 reads three
		// items from the same parcel.
		if (parcel.readInt() != 0) {
			int count = parcel.readInt();
			informationItems = new ArrayList(count);

			for (int i = 0; i != count; ++i) {
				informationItems.add(SecurityInformationItem.CREATOR.createFromParcel(parcel));
			}

		}

		return new SecurityInformation(title, informationItems);
	}

	@Override  // android.os.Parcelable$Creator
	public final Object[] newArray(int size) {
		return new SecurityInformation[size];
	}
}
