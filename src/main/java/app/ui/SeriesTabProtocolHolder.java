/*
 * Tab factory that reports the SERIES tab type and supplies only a top-tab protocol, returning a
 * new SeriesHomeTabProtocol on each call.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.TopTabProtocol;
import com.ss.android.ugc.aweme.series.feed.tab.SeriesHomeTabProtocol;

public final class SeriesTabProtocolHolder extends BaseTabFactory {
    @Override
    public final TabType15 getTabType() {
        return TabType15.SERIES;
    }

    @Override
    public final TopTabProtocol createTopTabProtocol() {
        return new SeriesHomeTabProtocol();
    }
}
