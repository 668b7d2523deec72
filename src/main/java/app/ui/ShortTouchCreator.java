/*
 * Rebuilds ShortTouch from a Parcel that carries a single int, and allocates typed arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.common.api.ShortTouch;

public final class ShortTouchCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // The int is read and dropped so the parcel position moves past it. The new object uses
        // none of it.
        in.readInt();
        return new ShortTouch();
    }

    @Override
    public final Object[] newArray(int i) {
        return new ShortTouch[i];
    }
}
