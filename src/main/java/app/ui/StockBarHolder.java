/*
 * Wraps a FrameLayout as a FadeableTaggedView over AuctionData, created with a fixed tag string,
 * and holds a style resource id and a SimpleProgressView field.
 */
package app.ui;

import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data.AuctionData;
import com.ss.android.ugc.tiktok.lite.R;

public final class StockBarHolder extends FadeableTaggedView<FrameLayout, AuctionData> {
    public SimpleProgressView stockBarHelper;
    public final int styleRes;

    public StockBarHolder(FrameLayout frameLayout) {
        super(frameLayout, "AUCTION_SURPRISE_SET_STOCK_BAR_DBL_LINE");
        styleRes = R.style.aax;
    }
}
