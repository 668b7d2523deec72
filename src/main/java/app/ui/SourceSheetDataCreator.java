/*
 * Rebuilds SourceSheetData from a Parcel in a fixed order: item list, ET param, then context. Each
 * part is preceded by an int flag where 0 means null, and the list also carries its size followed
 * by that many items. The reads must follow the order in which the parcel was written, or later
 * fields come from the wrong positions.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.ai.impl.smartreply.sources.SourceSheetContext;
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.sources.SourceSheetData;
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.sources.SourceSheetETParam;
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.sources.SourceSheetItem;

import java.util.ArrayList;

public final class SourceSheetDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList items;
        if (parcel.readInt() == 0) {
            items = null;
        } else {
            int size = parcel.readInt();
            items = new ArrayList<>(size);
            // A size of 0 gives an empty list, which is distinct from the null encoded by a 0
            // flag.
            for (int i = 0; i != size; i++) {
                items.add(SourceSheetItem.CREATOR.createFromParcel(parcel));
            }
        }
        SourceSheetETParam etParam = (SourceSheetETParam) (parcel.readInt() == 0 ? null
                : SourceSheetETParam.CREATOR.createFromParcel(parcel));
        // The flag test is written the other way round from the one above but means the same:
        // non-zero means present.
        SourceSheetContext sheetContext = (SourceSheetContext) (parcel.readInt() != 0
                ? SourceSheetContext.CREATOR.createFromParcel(parcel) : null);
        return new SourceSheetData(items, etParam, sheetContext);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SourceSheetData[size];
    }
}
