/*
 * Binds the count line of a subscription package item. The line starts hidden, and a
 * SubPackageCountBinder registered through observePageActions then shows or hides it as page data
 * arrives.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.model.ISubPackagePageAbility;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubPackageCountViewHolder extends ItemViewHolder19 {
    public final ScalableTextView2 countView;

    public SubPackageCountViewHolder(View view) {
        super(view);
        countView = (ScalableTextView2) view.findViewById(R.id.b67);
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
        ScalableTextView2 view = countView;
        if (view != null) {
            // Hiding first means the line appears only once the binder receives data.
            LiveUtilsKt.setGone(view);
        }
        if (ability != null) {
            ability.observePageActions(new SubPackageCountBinder(this));
        }
    }
}
