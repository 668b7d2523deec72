/*
 * Rebuilds a ShopPolicy from a Parcel by reading its fields in a fixed order, which must match the
 * order in which they were written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PrivacyPolicy;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShopPolicy;

import java.util.ArrayList;

public final class ShopPolicyCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        String readString = in.readString();
        String readString2 = in.readString();
        Icon icon = (Icon) in.readParcelable(ShopPolicy.class.getClassLoader());
        Icon icon2 = (Icon) in.readParcelable(ShopPolicy.class.getClassLoader());
        ArrayList arrayList;
        // A leading 0 marks a null policy list. Any other value is followed by a count and that
        // many PrivacyPolicy entries, so a flag of 1 with a count of 2 yields a two-item list.
        if (in.readInt() == 0) {
            arrayList = null;
        } else {
            int d = in.readInt();
            arrayList = new ArrayList(d);
            int i = 0;
            while (i != d) {
                arrayList.add(PrivacyPolicy.CREATOR.createFromParcel(in));
                i++;
            }
        }
        return new ShopPolicy(readString, readString2, icon, icon2, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ShopPolicy[i];
    }
}
