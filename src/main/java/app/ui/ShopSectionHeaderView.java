/*
 * Inflates layout axk into itself when constructed, with attach true, and holds no state or
 * binding logic.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class ShopSectionHeaderView extends FrameLayout {
    public static final int DEFAULT_VIEW_TYPE = 0;

    public ShopSectionHeaderView(Context context) {
        super(context);

        PdpLayoutInflater.inflate(context, R.layout.axk, this, true);
    }
}
