/*
 * Handles a click on a feed cell's story entrance by choosing between quick DM and the story
 * viewer. When the item's author is not followed, the click opens quick DM unless the item is
 * filtered or is a candidate in the swipe-intercept config, and only if the quick DM ability
 * exists and is enabled. When the author is followed, the story viewer is opened through its
 * bridge ability with "slide_up" as the second argument. A missing ability makes the click a
 * no-op.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.story.ability.QuickDMEntranceAbility;
import com.ss.android.ugc.aweme.story.ability.StoryViewerEntranceBridgeAbility;
import com.ss.android.ugc.aweme.story.feed.immersive.component.StorySwipeInterceptComponent;

public final class StoryEntranceHelper {
    // Abilities are looked up on the cell itself first, then on its parent cell.
    public static void handleStoryEntranceClick(PageInfo4 info, View view) {
        Aweme aweme;
        // A null info or a missing item Aweme ends the click; no fallback to getAweme is tried
        // here.
        if (info == null) return;
        aweme = info.getItemAweme();
        if (aweme == null) return;
        // The author's following status decides the branch: not followed leads to quick DM, and
        // followed leads to the story viewer.
        if (!UserUtils.isFollowing(aweme.getAuthor())) {
            // Filtered items get no quick DM; the method returns without any action.
            if (AwemeFilter7.shouldFilter(aweme)) return;
            HotSwapController cfg = StorySwipeInterceptComponent.interceptConfig.getValue();
            // A null config skips this check rather than blocking the click, while a
            // swipe-intercept candidate ends it.
            if (cfg != null && cfg.isVhsCandidate(aweme)) return;
            QuickDMEntranceAbility entry = null;
            if (info instanceof CommonCellAbility) {
                CommonCellAbility cell = (CommonCellAbility) info;
                if (cell != null) {
                    ViewModelHost vmHost = cell.getViewModelHost();
                    if (vmHost != null) {
                        AbilityHost ability = AbilityScopeProvider.getAbilityHost(vmHost);
                        if (ability != null) {
                            FeedMarker got = AbilityRegistry.getAbility(ability, QuickDMEntranceAbility.class, null);
                            if (got != null) entry = (QuickDMEntranceAbility)got;
                        }
                    }
                }
            }
            if (entry == null) {
                PageInfo4 parent = null;
                if (info instanceof PageInfo4 && info != null) parent = info.getParentInfo();
                if (parent instanceof CommonCellAbility) {
                    CommonCellAbility cell = (CommonCellAbility) parent;
                    if (cell != null) {
                        ViewModelHost p2 = cell.getViewModelHost();
                        if (p2 != null) {
                            AbilityHost ah = AbilityScopeProvider.getAbilityHost(p2);
                            if (ah != null) {
                                FeedMarker got = AbilityRegistry.getAbility(ah, QuickDMEntranceAbility.class, null);
                                if (got != null) entry = (QuickDMEntranceAbility)got;
                            }
                        }
                    }
                }
            }
            // Both presence and isEntranceEnabled are required; otherwise the click falls through
            // and does nothing.
            if (entry != null && entry.isEntranceEnabled()) {
                entry.openQuickDM();
                return;
            }
        } else {
            StoryViewerEntranceBridgeAbility viewer = null;
            if (info instanceof CommonCellAbility) {
                CommonCellAbility cell = (CommonCellAbility) info;
                if (cell != null) {
                    ViewModelHost vmHost = cell.getViewModelHost();
                    if (vmHost != null) {
                        AbilityHost ability = AbilityScopeProvider.getAbilityHost(vmHost);
                        if (ability != null) {
                            FeedMarker got = AbilityRegistry.getAbility(ability, StoryViewerEntranceBridgeAbility.class, null);
                            if (got != null) viewer = (StoryViewerEntranceBridgeAbility)got;
                        }
                    }
                }
            }
            if (viewer == null) {
                // No null guard is needed here, because info was checked non-null at entry.
                PageInfo4 parent = info.getParentInfo();
                if (parent instanceof CommonCellAbility) {
                    CommonCellAbility cell = (CommonCellAbility) parent;
                    if (cell != null) {
                        ViewModelHost p2 = cell.getViewModelHost();
                        if (p2 != null) {
                            AbilityHost ah = AbilityScopeProvider.getAbilityHost(p2);
                            if (ah != null) {
                                // The registry result is cast directly; a null result stays null
                                // and is handled by the check below.
                                viewer = (StoryViewerEntranceBridgeAbility) AbilityRegistry.getAbility(ah, StoryViewerEntranceBridgeAbility.class, null);
                            }
                        }
                    }
                }
            }
            if (viewer != null) {
                // view must be non-null on this path, because its context is passed to the viewer;
                // the third argument is null.
                viewer.openStoryViewer(view.getContext(), "slide_up", null);
                return;
            }
        }
    }
}
