/*
 * Favorites tab for series. It builds one FavoriteTabItemV2 from the series page data and a title,
 * and adjusts the tab's inherited count each time a series favorite event arrives.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.favorites.base.FavoriteTabItemV2;
import com.ss.android.ugc.aweme.series.favorite.serviceimpl.SeriesFavoriteServiceImpl;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

import org.greenrobot.eventbus.ThreadMode;

public final class SeriesFavoriteTab extends FavoriteTabBase {
    public final FavoriteTabItemV2 tabItem;

    public SeriesFavoriteTab(Context context) {
        // The title resource is formatted with 0 as its argument, and the tab item is built once
        // per instance.
        this.tabItem = new FavoriteTabItemV2(new SeriesFavoriteServiceImpl.SeriesFavoritePageData(), a0.LJJJJZ("0", context.getString(R.string.s0u, 0)), "series", "series");
    }

    @Override
    public final FavoriteTabItemV2 getTab() {
        return this.tabItem;
    }

    /**
     * Runs on the main thread, so count updates happen there.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public final void onCollectSeriesEvent(FavoriteSeriesEvent favoriteSeriesEvent) {
        // A favorite adds 1 to the count; an unfavorite goes through decrementCount.
        if (favoriteSeriesEvent.favoriteAction) {
            FavoriteTabBase.incrementCount(this.count, 1);
        } else {
            FavoriteTabBase.decrementCount(this.count);
        }
    }
}
