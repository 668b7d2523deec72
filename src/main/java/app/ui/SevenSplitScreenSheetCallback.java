/*
 * Forwards bottom-sheet state and slide changes to the seven split screen root fragment ability,
 * found through the assem's host fragment. A state change may set a sub page height level, and
 * reports the state unless the assem is animating. It then updates the assem's isTouching and
 * isAnimating flags. State 5 while the behavior is expanded hides the split screen. Every lookup
 * silently does nothing when the host fragment or the ability is missing.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.pages.sevensplitscreen.ability.ISearchSevenSplitScreenRootFragmentAbility;
import com.ss.android.ugc.aweme.search.pages.sevensplitscreen.assem.SearchSevenSplitScreenBehaviorAssem;
import com.ss.android.ugc.aweme.visualsearch.components.bottomsheet.SearchBottomSheetBehavior;

public final class SevenSplitScreenSheetCallback extends ScaleStateCallback {
    public final SearchSevenSplitScreenBehaviorAssem assem;

    public SevenSplitScreenSheetCallback(SearchSevenSplitScreenBehaviorAssem assem) {
        super();
        this.assem = assem;
    }

    @Override
    public final void onStateChanged(int newState) {
        // Sheet state to sub page height level; other states leave the height alone
        Integer heightLevel = null;
        // For example, state 1 gives level 2, states 4 and 6 give level 0, and state 5 gives level
        // 1; state 3 keeps heightLevel null and skips the update.
        if (newState == 1) {
            heightLevel = 2;
        } else if (newState == 4 || newState == 6) {
            heightLevel = 0;
        } else if (newState == 5) {
            heightLevel = 1;
        }
        if (heightLevel != null) {
            Fragment fragment = FragmentUtils2.getHostFragment(this.assem);
            if (fragment != null) {
                ISearchSevenSplitScreenRootFragmentAbility sevenScreenRoot = AbilityRegistry.getAbility(FragmentAbilityScopes.getScope(fragment, null),
                        ISearchSevenSplitScreenRootFragmentAbility.class, null);
                if (sevenScreenRoot != null) {
                    sevenScreenRoot.updateSubPageHeight(heightLevel);
                }
            }
        }
        // Reports are suppressed while isAnimating is set, and this callback sets that flag on
        // state 3.
        if (!this.assem.isAnimating) {
            Fragment fragment = FragmentUtils2.getHostFragment(this.assem);
            if (fragment != null) {
                ISearchSevenSplitScreenRootFragmentAbility sevenScreenRoot = AbilityRegistry.getAbility(FragmentAbilityScopes.getScope(fragment, null),
                        ISearchSevenSplitScreenRootFragmentAbility.class, null);
                if (sevenScreenRoot != null) {
                    sevenScreenRoot.updateSubPageStatus(newState);
                }
            }
        }
        // The flags change only after the reports above, so the state-3 event itself is still
        // reported before isAnimating becomes true.
        if (newState == 1) {
            // This callback only ever sets isTouching to true.
            if (!this.assem.isTouching) {
                this.assem.isTouching = true;
            }
        } else if (newState == 3) {
            this.assem.isAnimating = true;
        } else if (newState == 5) {
            SearchBottomSheetBehavior behavior = this.assem.behavior;
            // Hiding needs a non-null behavior whose isExpanded is true at the moment state 5
            // arrives.
            if (behavior != null && behavior.isExpanded) {
                Fragment fragment = FragmentUtils2.getHostFragment(this.assem);
                if (fragment != null) {
                    ISearchSevenSplitScreenRootFragmentAbility sevenScreenRoot = AbilityRegistry.getAbility(FragmentAbilityScopes.getScope(fragment, null),
                            ISearchSevenSplitScreenRootFragmentAbility.class, null);
                    if (sevenScreenRoot != null) {
                        sevenScreenRoot.hideSplitScreen();
                    }
                }
            }
        }
    }

    @Override
    public final void onScale(float slideOffset) {
        // Passes slideOffset through unchanged, with no clamping or scaling.
        Fragment fragment = FragmentUtils2.getHostFragment(this.assem);
        if (fragment != null) {
            ISearchSevenSplitScreenRootFragmentAbility sevenScreenRoot = AbilityRegistry.getAbility(FragmentAbilityScopes.getScope(fragment, null),
                    ISearchSevenSplitScreenRootFragmentAbility.class, null);
            if (sevenScreenRoot != null) {
                sevenScreenRoot.setSlideOffset(slideOffset);
            }
        }
    }
}
