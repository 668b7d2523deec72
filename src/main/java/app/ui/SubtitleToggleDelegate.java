/*
 * Toggle handler for the subtitle control. It reads the current state from SubtitleView and flips
 * it: the stored subtitle switch is written, the view model's switch icon state is updated, and an
 * on or off event is logged with the current item and tracking params. The view's own state is not
 * set here, so it changes only through the view model update.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchCLASubtitleAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.videwmodel.SearchCLASubtitleVM;

public final class SubtitleToggleDelegate implements SubtitleToggleListener {
    public final SubtitleView subtitleView;
    public final SearchCLASubtitleAssem assem;

    public SubtitleToggleDelegate(SubtitleView subtitleView, SearchCLASubtitleAssem searchCLASubtitleAssem) {
        this.subtitleView = subtitleView;
        this.assem = searchCLASubtitleAssem;
    }

    @Override
    public final void toggleSubtitle() {
        ItemHolder4 state = this.subtitleView.getState();
        // Turning on stores 1, the exact value SearchFeatureFlags4.isSubtitleSwitchOn checks for.
        if (state == ItemHolder4.CLOSED) {
            CaptionKevaServiceHolder.getCaptionKevaService().setSubtitleSwitch(1);
            this.assem.getSubtitleVM2().updateSwitchIconState(ItemHolder4.SHOW);
            SearchCLASubtitleVM subtitleVM2 = this.assem.getSubtitleVM2();
            ItemMobParam itemMobParam = this.assem.getSearchVideoHolderVM().mobParam;
            Aweme aweme = this.assem.currentAweme;
            subtitleVM2.getClass();
            SearchCLASubtitleVM.mobSubtitleSwitch(aweme, itemMobParam, "on", null);
        } else if (state == ItemHolder4.SHOW) {
            // Turning off stores 0, so isSubtitleSwitchOn returns false afterwards.
            CaptionKevaServiceHolder.getCaptionKevaService().setSubtitleSwitch(0);
            this.assem.getSubtitleVM2().updateSwitchIconState(ItemHolder4.CLOSED);
            SearchCLASubtitleVM subtitleVM22 = this.assem.getSubtitleVM2();
            ItemMobParam itemMobParam2 = this.assem.getSearchVideoHolderVM().mobParam;
            Aweme aweme2 = this.assem.currentAweme;
            subtitleVM22.getClass();
            SearchCLASubtitleVM.mobSubtitleSwitch(aweme2, itemMobParam2, "off", null);
        } else {
            // Any state other than CLOSED or SHOW is rejected with NoWhenBranchException.
            throw new NoWhenBranchException();
        }
    }
}
