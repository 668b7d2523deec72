/*
 * Reacts to state and slide changes of the smart search bottom sheet. onStateChanged maps the raw
 * sheet state to a smaller value, forwards it to the root fragment's
 * ISmartSearchRootFragmentAbility and stores it in the assem. On state 5 it may also trigger back
 * handling, and on state 1 it sets the relayout flag. onScale forwards each slide offset. It then
 * sets isHeightLocked while the behavior's state is 1 and clears it on 3, 4 or 6.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.ability.ISmartSearchRootFragmentAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.assem.SmartSearchSheetBehaviorAssem;
import com.ss.android.ugc.aweme.visualsearch.components.bottomsheet.SearchBottomSheetBehavior;

public final class SmartSheetCallback extends ScaleStateCallback {
    public final SmartSearchSheetBehaviorAssem assem;
    public SmartSheetCallback(final SmartSearchSheetBehaviorAssem assem) {
        super();
        this.assem = assem;
    }
    @Override
    public final void onStateChanged(final int state) {
        // Maps the bottom sheet state to the value reported to the root fragment
        Integer n = null;
        // State 1 maps to 2, states 3, 4 and 6 map to 0, and state 5 maps to 1; any other state,
        // such as 2, maps to null.
        switch (state) {
            case 1:
                n = 2;
                break;
            case 3:
            case 4:
            case 6:
                n = 0;
                break;
            case 5:
                n = 1;
                break;
        }
        final Integer n2 = n;
        // With a null mapping nothing is forwarded and sheetState keeps its old value.
        if (n2 != null) {
            final int intValue = n2;
            // sheetState is stored even when no fragment or ability is found.
            final Fragment fragment = FragmentUtils2.getFragment(this.assem);
            if (fragment != null) {
                final ISmartSearchRootFragmentAbility ability = AmeExtensions.ability(AbilityLookup.ownerOf(fragment, null), ISmartSearchRootFragmentAbility.class, null);
                if (ability != null) {
                    ability.onSheetStateChanged(intValue);
                }
            }
            this.assem.sheetState = intValue;
        }
        switch (state) {
            case 5:
                // Back handling runs only when a behavior exists and allows hiding; otherwise
                // state 5 only updates sheetState.
                if (this.assem.sheetBehavior != null && this.assem.sheetBehavior.canHide) {
                    final Fragment fragment = FragmentUtils2.getFragment(this.assem);
                    if (fragment != null) {
                        ISmartSearchRootFragmentAbility ability = AmeExtensions.ability(AbilityLookup.ownerOf(fragment, null), ISmartSearchRootFragmentAbility.class, null);
                        if (ability != null) {
                            ability.onBackPressed();
                            break;
                        }
                    }
                    break;
                }
                break;
            case 1:
                // Only ever sets shouldRelayout to true; nothing in this class clears it.
                if (!this.assem.shouldRelayout) {
                    this.assem.shouldRelayout = true;
                    break;
                }
                break;
        }
    }
    @Override
    public final void onScale(final float n) {
        // The offset is forwarded before the lock check and does not depend on the behavior being
        // present.
        final Fragment fragment = FragmentUtils2.getFragment(this.assem);
        if (fragment != null) {
            final ISmartSearchRootFragmentAbility ability = AmeExtensions.ability(AbilityLookup.ownerOf(fragment, null), ISmartSearchRootFragmentAbility.class, null);
            if (ability != null) {
                ability.onSlideOffset(n);
            }
        }
        final SearchBottomSheetBehavior behavior = this.assem.sheetBehavior;
        if (behavior != null) {
            // A null behavior or state leaves isHeightLocked unchanged, and so do states outside
            // 1, 3, 4 and 6.
            final Integer state = behavior.state;
            if (state != null) {
                final int intValue = state;
                if (intValue == 1) {
                    this.assem.isHeightLocked = true;
                }
                else if (intValue == 3 || intValue == 4 || intValue == 6) {
                    this.assem.isHeightLocked = false;
                }
            }
        }
    }
}
