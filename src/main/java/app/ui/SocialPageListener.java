/*
 * Page-change listener for the social tab that forwards scroll-state and selection events to the
 * assem's own pageChangeListener when it has one. On a scroll-state change it also sets the home
 * pager's background color once, if compliance allows.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility;
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFSocialAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class SocialPageListener extends PageChangeAdapter2 {
    public final MFSocialAssem assem;

    public SocialPageListener(MFSocialAssem assem) {
        super();
        this.assem = assem;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        HomeViewPagerAbility ability;
        Context context;
        MFSocialAssem assem = this.assem;
        // Sets the pager background color only once
        applyBackground: {
            // The flag is set before the context and ability checks, so a null context, missing
            // scope or missing ability still uses up the single attempt and the color is never
            // applied later.
            if (ComplianceUtil.isComplianceAllowed() && !assem.backgroundApplied) {
                assem.backgroundApplied = true;
                context = assem.getHostContext();
                if (context == null) {
                    break applyBackground;
                }

                // Same ability source as HomeViewPagerAbilityGetter: the assem's getter when the
                // flag is on, otherwise a registry lookup that gives up when there is no scope.
                if (KnitAbilityInjectStage2Holder.isEnabled()) {
                    ability = assem.getHomeViewPagerAbility();
                }
                else {
                    SearchTreeEntry scope = AbilityRegistry.getScope(assem);
                    if (null == scope) {
                        break applyBackground;
                    }

                    ability = AbilityRegistry.getAbility(scope, HomeViewPagerAbility.class, null);
                }

                if (ability != null) {
                    ability.setBackgroundColor(ColorResolver2.resolve(context, R.color.fw));
                }
            }
        }

        // Runs whether or not the background block applied anything, so forwarding never depends
        // on it.
        if (assem.pageChangeListener != null) {
            assem.pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        if (this.assem.pageChangeListener != null) {
            this.assem.pageChangeListener.onPageSelected(position);
        }
    }
}
