/*
 * Parcelable creator that rebuilds a SearchWidgetSuggestWord from two strings and an optional
 * WordParams, and allocates typed arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.search.widget.core.model.SearchWidgetSuggestWord;
import com.ss.android.ugc.aweme.search.widget.core.model.WordParams;

public final class SearchWidgetSuggestWordCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The read order must match the writer: two strings, then an int flag where 0 means no
        // WordParams follows.
        return new SearchWidgetSuggestWord(parcel.readString(), parcel.readString(),
                (WordParams) ((parcel.readInt() == 0) ? null : WordParams.CREATOR.createFromParcel(parcel)));
    }

    @Override
    public final Object[] newArray(int size) {
        return new SearchWidgetSuggestWord[size];
    }
}
