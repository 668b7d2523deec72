/*
 * Child player ability for a sub card assem. autoPlay starts the assem's ad binder if one is set,
 * and pauseVideo does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.horizontallist.subcard.assem.SearchSubCardAssem;

public final class SearchSubCardPlayer implements ChildPlayerAbility {
    public final SearchSubCardAssem assem;

    public SearchSubCardPlayer(SearchSubCardAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void pauseVideo() {
    }

    @Override
    public final void autoPlay() {
        // The binder is read fresh on each call, so one attached after construction is still used.
        PlaybackListener playbackListener = this.assem.adBinder;
        if (playbackListener != null) {
            playbackListener.play();
        }
    }
}
