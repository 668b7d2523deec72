/*
 * Paywall row holder that does not fill its text on bind. It looks up the sub-package page ability
 * from the item's state and registers a SovPaywallBinder, which updates the text view whenever the
 * ability emits page data.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.model.ISubPackagePageAbility;
import com.ss.android.ugc.tiktok.lite.R;

public final class SovPaywallViewHolder extends ItemViewHolder19 {
    public final ScalableTextView2 textView;

    public SovPaywallViewHolder(View itemView) {
        super(itemView);
        this.textView = (ScalableTextView2) itemView.findViewById(R.id.nsh);
    }

    @Override
    public final void bindData(PrivilegeItem item) {
        ItemPackageSubscriptionBase base = (ItemPackageSubscriptionBase) item;
        SearchTreeEntry state = base.state;
        // With no state or no ability, nothing is registered and the text view stays as it was.
        if (state == null) return;
        ISubPackagePageAbility ability =
                AbilityRegistry.getAbility(state, ISubPackagePageAbility.class, null);
        if (ability == null) return;
        // Each bind creates a new binder for this holder and passes it to observeEvents.
        SovPaywallBinder binder = new SovPaywallBinder(this);
        ability.observeEvents(binder);
    }
}
