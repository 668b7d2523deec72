/*
 * View holder that, on bind, looks up the package-page ability from the item's state. It then
 * registers a page-action observer, passing itself and the page's anchor id.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.model.ISubPackagePageAbility;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubPackagePageViewHolder extends BaseViewHolder5 {
    public final TitleTextView actionView;

    public SubPackagePageViewHolder(View view) {
        super(view);
        // The view is looked up once per holder, so the inflated layout must contain this id.
        this.actionView = (TitleTextView) view.findViewById(R.id.ove);
    }

    @Override
    public final void bind(BaseItemModel baseItemModel) {
        ISubPackagePageAbility iSubPackagePageAbility;
        // The bound item must be a PaywallItem; any other model fails the cast.
        AbilityHost abilityHost = ((PaywallItem) baseItemModel).state;
        if (!(abilityHost == null || (iSubPackagePageAbility = AbilityResolver.getAbility(abilityHost, ISubPackagePageAbility.class, null)) == null)) {
            PackageUiState pageState = iSubPackagePageAbility.getPageState();
            PackageDetail pageInfo;
            String anchorId;
            // A missing page state, page info or anchor id yields an empty anchor id. A missing
            // state or ability skips registration entirely.
            if (pageState == null || (pageInfo = pageState.pageInfo) == null || (anchorId = pageInfo.anchorId) == null) {
                anchorId = "";
            }
            // Each bind call registers a new UpdateTipsBinder.
            iSubPackagePageAbility.observePageActions(new UpdateTipsBinder(this, anchorId));
        }
    }
}
