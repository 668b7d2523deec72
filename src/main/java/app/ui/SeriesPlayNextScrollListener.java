/*
 * Page-change listener that keeps the series play-next conflict component passed in at
 * construction; its scroll-state override does nothing, and other callbacks are inherited from
 * NoopPageChangeListener.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.commonfeed.component.bottombanner.SeriesPlayNextConflictAssem;

public final class SeriesPlayNextScrollListener extends NoopPageChangeListener {
    public final SeriesPlayNextConflictAssem conflictAssem;

    public SeriesPlayNextScrollListener(SeriesPlayNextConflictAssem conflictAssem) {
        super();
        this.conflictAssem = conflictAssem;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
