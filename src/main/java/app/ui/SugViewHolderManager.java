/*
 * Holds five prefetch pools of suggestion-page view holders, each built with a reference to this
 * manager, along with the container and factory passed in. prefetchViewHolders fills pools ahead
 * of time, and obtainHistoryViewHolder hands out a holder.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class SugViewHolderManager {
    public final ViewGroup container;
    public final ViewHolderFactory5 factory;
    public final HistoryTagPrefetchPool historyTagPool;
    public final InterestPointPrefetchPool interestPointPool;
    public final SuggestPrefetchPool suggestPool;
    public final ResultPrefetchPool resultPool;
    public final WordsPrefetchPool wordsPool;

    public SugViewHolderManager(ViewGroup viewGroup, ViewHolderFactory5 viewHolderFactory5) {
        this.container = viewGroup;
        this.factory = viewHolderFactory5;
        this.historyTagPool = new HistoryTagPrefetchPool(this);
        this.interestPointPool = new InterestPointPrefetchPool(this);
        this.suggestPool = new SuggestPrefetchPool(this);
        this.resultPool = new ResultPrefetchPool(this);
        this.wordsPool = new WordsPrefetchPool(this);
    }

    /**
     * Takes a holder from the interest point pool, creating one if the poll returns null. It
     * reports 1 for a pooled holder or 0 for a new one, along with the elapsed milliseconds.
     */
    public final RecyclerView.ViewHolder obtainHistoryViewHolder() {
        long currentTimeMillis = System.currentTimeMillis();
        RecyclerView.ViewHolder holder = this.interestPointPool.poll();
        int fromCache;
        if (holder == null) {
            holder = this.interestPointPool.createViewHolder();
            fromCache = 0;
        } else {
            fromCache = 1;
        }
        SearchCacheReporter.report(fromCache, "viewholder", System.currentTimeMillis() - currentTimeMillis, "hisViewHolder");
        return holder;
    }

    /**
     * The interest point pool gets the configured history count. The suggest and history tag pools
     * are alternatives chosen by one flag. The result and words pools get one holder each, only
     * when their configs are on.
     */
    public final void prefetchViewHolders() {
        this.interestPointPool.prefetch(HistoryWordsConfig.getPrefetchCount());
        if (SearchInterestManager.isEnabled()) {
            this.resultPool.prefetch(1);
        }
        if (SuggestSearchWordsFlag.ENABLED) {
            this.suggestPool.prefetch(1);
        } else {
            this.historyTagPool.prefetch(1);
        }
        if (ValidMusicConfigHolder.isEnabled()) {
            this.wordsPool.prefetch(1);
        }
    }
}
