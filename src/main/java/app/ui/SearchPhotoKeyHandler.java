/*
 * Key listener for a search photo card. When a volume key is pressed while the card's player is
 * playing, it calls the holder's trackAndBindPlay with a volume-up or volume-down source.
 */
package app.ui;

import android.view.KeyEvent;

import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoHolder;

public final class SearchPhotoKeyHandler implements FlexibleKeyDownListener {
    public final SearchPhotoHolder holder;

    @Override // app.ui.FlexibleKeyDownListener
    public final boolean consumeBack() {
        return false;
    }

    public SearchPhotoKeyHandler(SearchPhotoHolder searchPhotoHolder) {
        this.holder = searchPhotoHolder;
    }

    @Override // app.ui.FlexibleKeyDownListener
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // While FeatureGroup is enabled, volume keys are not handled here at all.
        if (FeatureGroup.isEnabled()) {
            return false;
        }
        VideoPlayer orInflatePhotoView = this.holder.getOrInflatePhotoView();
        // Getting the view may inflate it. Key codes 24 and 25 are Android's volume up and volume
        // down keys.
        if (orInflatePhotoView != null && orInflatePhotoView.isPlaying() && ClickTracker5.INSTANCE.isVolumeKeyEnabled() && (i == 24 || i == 25)) {
            this.holder.trackAndBindPlay(i == 24 ? ActionSource3.TURN_UP_VOLUME : ActionSource3.TURN_DOWN_VOLUME);
            // Every path returns false, so key events are never consumed here.
            return false;
        }
        return false;
    }
}
