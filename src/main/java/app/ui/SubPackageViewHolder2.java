/*
 * Binds the ability text line of a subscription package item. The line is hidden first, then a
 * RenewalTextBinder is registered through the page ability's observePageActions.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.model.ISubPackagePageAbility;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubPackageViewHolder2 extends ItemViewHolder19 {
    public final ScalableTextView2 abilityView;

    public SubPackageViewHolder2(View view) {
        super(view);
        abilityView = (ScalableTextView2) view.findViewById(R.id.h01);
    }

    @Override
    public final void bind(PrivilegeItem p) {
        SearchTreeEntry entry = ((ItemPackageSubscriptionBase) p).state;
        ISubPackagePageAbility ability = null;
        if (entry != null) {
            ability = AbilityRegistry.getAbility(entry, ISubPackagePageAbility.class, null);
            if (ability != null) {
                ability.getPageState();
            }
        }
        ScalableTextView2 view = abilityView;
        if (view != null) {
            // Hidden before observing, so the line stays gone until the observer updates it.
            LiveUtilsKt.setGone(view);
        }
        if (ability != null) {
            ability.observePageActions(new RenewalTextBinder(this));
        }
    }
}
