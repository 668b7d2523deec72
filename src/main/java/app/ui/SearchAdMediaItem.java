/*
 * Adapts an ad media assem and its Aweme to the CommerceLandPageView contract. The view accessors
 * read containers straight from the assem. The playback and navigation methods resolve abilities
 * from the assem's scope through AbilityResolver and do nothing when an ability is absent.
 * openDetail runs three steps in order: stop the search player's playback, reload the assem's
 * media player, then ask the navigate ability to open the product detail for this Aweme.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter$Player$PlayerControlAbility;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter$AutoPlayAbility;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter$NavigateAbility;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.ui.SearchAdMediaViewAssem;

public final class SearchAdMediaItem implements CommerceLandPageView {
    public final SearchAdMediaViewAssem assem;
    public final Aweme aweme;

    public SearchAdMediaItem(SearchAdMediaViewAssem assem, Aweme aweme) {
        this.assem = assem;
        this.aweme = aweme;
    }

    @Override
    public final ViewGroup getItemView() {
        // getContainerView may return a plain View, but only a ViewGroup is usable as the item
        // view, so any other view yields null.
        View itemView = this.assem.getContainerView();
        if (itemView instanceof ViewGroup) {
            return (ViewGroup) itemView;
        }
        return null;
    }

    @Override
    public final ViewGroup getBottomContainer() {
        return this.assem.bottomContainer;
    }

    @Override
    public final ViewGroup getOverlayContainer() {
        return this.assem.overlayContainer;
    }

    @Override
    public final void hideCta() {
        // If no autoplay ability is registered in the assem's scope, this call is a no-op.
        SearchServiceCenter$AutoPlayAbility ability = (SearchServiceCenter$AutoPlayAbility) AbilityResolver.getAbility(AbilityResolver.getScope(this.assem), SearchServiceCenter$AutoPlayAbility.class, null);
        if (ability != null) {
            ability.pauseAll();
        }
    }

    @Override
    public final void openDetail() {
        SearchComponentCenter$Player$PlayerControlAbility ability = (SearchComponentCenter$Player$PlayerControlAbility) AbilityResolver.getAbility(AbilityResolver.getScope(this.assem), SearchComponentCenter$Player$PlayerControlAbility.class, null);
        // The player is only touched when its view is a BasePlayerView; any other view, or a
        // missing control ability, skips straight to the reload.
        View playerView = ability != null ? ability.getPlayerView() : null;
        if (playerView instanceof BasePlayerView) {
            BasePlayerView player = (BasePlayerView) playerView;
            if (player != null) {
                SearchPlayerController dataProvider = player.getDataProvider();
                if (dataProvider != null) {
                    DataProviderUtils.Companion.getClass();
                    // Runs before the media player reload and the navigation below.
                    DataProviderUtils.stopPlayback(dataProvider, false, false);
                }
            }
        }
        AdDetailInfo adMediaPlayer = this.assem.mediaPlayer;
        if (adMediaPlayer != null) {
            adMediaPlayer.reload();
        }
        SearchServiceCenter$NavigateAbility ability2 = (SearchServiceCenter$NavigateAbility) AbilityResolver.getAbility(AbilityResolver.getScope(this.assem), SearchServiceCenter$NavigateAbility.class, null);
        if (ability2 != null) {
            // Opens the product detail for this card's Aweme in the same scope, passing null or
            // false for every other argument.
            ability2.openProductDetail(AbilityResolver.getScope(this.assem), this.aweme, null, false, null, null);
        }
    }

    @Override
    public final void pauseVideo() {
        // Uses the same scope lookup as hideCta; without an autoplay ability nothing happens.
        SearchServiceCenter$AutoPlayAbility ability = (SearchServiceCenter$AutoPlayAbility) AbilityResolver.getAbility(AbilityResolver.getScope(this.assem), SearchServiceCenter$AutoPlayAbility.class, null);
        if (ability != null) {
            ability.resumeAll();
        }
    }
}
