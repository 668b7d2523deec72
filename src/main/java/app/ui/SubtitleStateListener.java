/*
 * Maps player state changes onto the subtitle assem. PREPARING clears the ready flag, and STARTED
 * sets it, applies any pending caption switch and shows the subtitle view. PAUSING clears the flag
 * and hides the view, and all other states are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchCLASubtitleCommonAssem;

public final class SubtitleStateListener implements PlayerStateListener3 {
    public final SearchCLASubtitleCommonAssem assem;

    public SubtitleStateListener(SearchCLASubtitleCommonAssem searchCLASubtitleCommonAssem) {
        this.assem = searchCLASubtitleCommonAssem;
    }

    @Override
    public final void onStateChanged(PlayerState4 state) {
        // Switching on a null enum throws NullPointerException, so callers must pass a non-null
        // state.
        switch (state) {
            case PREPARING:
                this.assem.setReadyState(false);
                return;
            // These are the same steps as code 0 in SubtitlePlayerListener.onSubtitleSwitch; keep
            // the two in step when changing either.
            case STARTED: {
                this.assem.setReadyState(true);
                SearchCLASubtitleState subtitleState = (SearchCLASubtitleState) this.assem.getSubtitleVM3().getState();
                OneShot<SwitchCaptionData> oneShot = subtitleState.switchSubtitle;
                if (oneShot != null) {
                    BasePlayerView playerView = this.assem.playerView;
                    if (playerView != null) {
                        playerView.switchCaption((SwitchCaptionData) oneShot.value);
                    }
                }
                this.assem.showSubtitleView();
                return;
            }
            case PAUSING:
                this.assem.setReadyState(false);
                this.assem.updateViewVisibility(false);
                break;
            default:
                break;
        }
    }
}
