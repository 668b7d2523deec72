/*
 * Pause hook for the subtitle assem: hideSubtitle marks subtitles not ready and hides the subtitle
 * view. These are the same two calls SubtitleStateListener makes on PAUSING.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchCLASubtitleCommonAssem;

public final class SubtitleHideAction implements PauseListener {
    public final SearchCLASubtitleCommonAssem assem;

    public SubtitleHideAction(SearchCLASubtitleCommonAssem searchCLASubtitleCommonAssem) {
        this.assem = searchCLASubtitleCommonAssem;
    }

    @Override
    public final void hideSubtitle() {
        this.assem.setReadyState(false);
        this.assem.updateViewVisibility(false);
    }
}
