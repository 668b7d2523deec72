/*
 * Rebuilds a SelfOperatedPolicy from a Parcel by reading values strictly in the order they were
 * written: an optional Integer, seven strings, two Image parcelables, three more strings, an
 * optional list of UserRightDetail, an Icon and an optional ContactDetail. Each optional value is
 * preceded by an int flag, and 0 means null.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ContactDetail;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SelfOperatedPolicy;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import java.util.ArrayList;

public final class SelfOperatedPolicyCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList arrayList;
        // A flag of 0 yields null with no second read, while parcel ints 1 then 42 yield 42.
        Integer num = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        String readString4 = parcel.readString();
        String readString5 = parcel.readString();
        String readString6 = parcel.readString();
        String readString7 = parcel.readString();
        // The Image and Icon parcelables are loaded with SelfOperatedPolicy's class loader.
        Image image = (Image) parcel.readParcelable(SelfOperatedPolicy.class.getClassLoader());
        Image image2 = (Image) parcel.readParcelable(SelfOperatedPolicy.class.getClassLoader());
        String readString8 = parcel.readString();
        String readString9 = parcel.readString();
        String readString10 = parcel.readString();
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            // After a nonzero flag, this count sets both the list capacity and the number of
            // UserRightDetail entries read, so ints 1 then 2 give two entries.
            int readInt = parcel.readInt();
            ArrayList arrayList2 = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList2.add(UserRightDetail.CREATOR.createFromParcel(parcel));
            }
            arrayList = arrayList2;
        }
        Icon icon = (Icon) parcel.readParcelable(SelfOperatedPolicy.class.getClassLoader());
        ContactDetail contactDetail2 = (ContactDetail) (parcel.readInt() == 0 ? null : ContactDetail.CREATOR.createFromParcel(parcel));
        return new SelfOperatedPolicy(num, readString, readString2, readString3, readString4, readString5, readString6, readString7, image, image2, readString8, readString9, readString10, arrayList, icon, contactDetail2);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested length with every slot null.
        return new SelfOperatedPolicy[i];
    }
}
