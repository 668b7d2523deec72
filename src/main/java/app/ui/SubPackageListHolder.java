/*
 * Row holder that connects a tab layout to a sub-package ability. bind finds the
 * ISubPackagePageAbility in the model's ability scope and subscribes a dialog-state observer. It
 * then registers a SubPackageClickHandler on the R.id.q0u tab layout. The observer and the handler
 * share one summaries list created for that bind, so tab clicks resolve against the state that the
 * observer was given.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SubPackageSummary;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.model.ISubPackagePageAbility;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class SubPackageListHolder extends ItemViewHolder {
    public boolean bound;
    public final PackageTabLayout listView;

    @Override
    public void bind(BaseItemModel baseItemModel) {
        // Throws ClassCastException if the row model is not an ItemPackageSubscriptionBase.
        AbilityScope abilityScope = ((ItemPackageSubscriptionBase) baseItemModel).state;
        ISubPackagePageAbility iSubPackagePageAbility = null;
        if (abilityScope != null) {
            iSubPackagePageAbility = AbilityRegistry.getAbility(abilityScope, ISubPackagePageAbility.class, null);
        }
        // A new list is created on each bind and shared by the observer and the click handler
        // created in that bind.
        ArrayList<SubPackageSummary> arrayList = new ArrayList<>();
        if (iSubPackagePageAbility != null) {
            iSubPackagePageAbility.observeDialogState(new SubPackageStateObserver(this, arrayList));
        }
        // Registered even when no ability was found, so the tab indicators still toggle.
        listView.addTabSelectionCallback(new SubPackageClickHandler(iSubPackagePageAbility, arrayList, this));
    }

    public SubPackageListHolder(View view) {
        super(view);
        this.listView = (PackageTabLayout) view.findViewById(R.id.q0u);
    }
}
