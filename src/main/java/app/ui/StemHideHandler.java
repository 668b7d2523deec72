/*
 * On hide, sends a feed-hidden signal to the fragment's stem-to-FYP ability. This happens only
 * when the stem content ability is present and reports the hide as neither already handled nor
 * blocked. Each ability is looked up in the scope of the same fragment.
 */
package app.ui;

import com.ss.android.ugc.aweme.stemfeed.ui.IStemContentAssemAbility;
import com.ss.android.ugc.aweme.stemfeed.ui.IStemToFYPAssemAbility;
import com.ss.android.ugc.aweme.stemfeed.ui.StemFeedFragment;

public final class StemHideHandler extends BaseHideListener {
    public final StemFeedFragment fragment;

    public StemHideHandler(StemFeedFragment stemFeedFragment) {
        this.fragment = stemFeedFragment;
    }

    @Override
    public void onHide() {
        IStemContentAssemAbility iStemContentAssemAbility = (IStemContentAssemAbility) AbilityRegistry.getAbility(AbilityScope.scopeOf(this.fragment, null), IStemContentAssemAbility.class, null);
        // If the content ability is missing or reports the hide as already handled, nothing
        // further happens.
        if (iStemContentAssemAbility != null && !iStemContentAssemAbility.isHideHandled()) {
            IStemContentAssemAbility contentAbility = (IStemContentAssemAbility) AbilityRegistry.getAbility(AbilityScope.scopeOf(this.fragment, null), IStemContentAssemAbility.class, null);
            // A blocked hide stops here, so the FYP ability is never looked up.
            if (contentAbility != null && !contentAbility.isHideBlocked()) {
                // A missing FYP ability drops the notification; no fallback runs.
                IStemToFYPAssemAbility iStemToFYPAssemAbility = (IStemToFYPAssemAbility) AbilityRegistry.getAbility(AbilityScope.scopeOf(this.fragment, null), IStemToFYPAssemAbility.class, null);
                if (iStemToFYPAssemAbility != null) {
                    iStemToFYPAssemAbility.onFeedHidden();
                }
            }
        }
    }
}
