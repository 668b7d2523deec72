/*
 * Holds a single SeriesFeedAssem reference, fixed at construction and never replaced.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.feed.tab.feed.SeriesFeedAssem;

public final class SeriesFeedAssemHolder {
    public final SeriesFeedAssem assem;

    public SeriesFeedAssemHolder(SeriesFeedAssem assem) {
        this.assem = assem;
    }
}
