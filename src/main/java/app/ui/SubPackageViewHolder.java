/*
 * Row holder for the pgc sub-package row, holding the R.id.q0u tab layout and the R.id.q0t
 * container. bind looks up the ISubPackagePageAbility in the model's ability scope. It then
 * subscribes a PgcSubPackageStateObserver that receives the ability, this holder and a new
 * summaries list. It registers a SubPackageActionHandler that uses that same list, so tab
 * selection reads the summaries the observer was given.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.chatroom.api.SubPackageSummary;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.model.ISubPackagePageAbility;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class SubPackageViewHolder extends ItemViewHolder {
    public boolean bound;
    public final PackageTabLayout packageListView;
    public final ViewGroup startTopup;

    @Override
    public void bind(BaseItemModel baseItemModel) {
        // Throws ClassCastException if the row model is not an ItemPackageSubscriptionBase.
        AbilityScope abilityScope = ((ItemPackageSubscriptionBase) baseItemModel).state;
        ISubPackagePageAbility iSubPackagePageAbility = null;
        if (abilityScope != null) {
            // The lookup runs only when a scope exists; with no scope the ability stays null and
            // no page-state observer is attached.
            iSubPackagePageAbility = AbilityRegistry.getAbility(abilityScope, ISubPackagePageAbility.class, null);
        }
        ArrayList<SubPackageSummary> arrayList = new ArrayList<>();
        if (iSubPackagePageAbility != null) {
            iSubPackagePageAbility.observePageState(new PgcSubPackageStateObserver(iSubPackagePageAbility, this, arrayList));
        }
        // Registered even with a null ability, so tab indicators still toggle while page-id
        // updates are skipped.
        packageListView.addTabSelectionCallback(new SubPackageActionHandler(iSubPackagePageAbility, this, arrayList));
    }

    public SubPackageViewHolder(View view) {
        super(view);
        this.packageListView = (PackageTabLayout) view.findViewById(R.id.q0u);
        this.startTopup = (ViewGroup) view.findViewById(R.id.q0t);
    }
}
