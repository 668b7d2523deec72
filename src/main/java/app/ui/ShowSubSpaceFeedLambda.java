/*
 * Click action that reports a privilege row click, then opens the subscriber-only space feed
 * dialog. Its arguments come from the model's fragment: a ban flag computed from the fragment's
 * responseData, an optional back URL, the anchor's sec id, package id and preview mode. The dialog
 * fragment is created directly and given the Bundle, an entry source and the fragment manager. It
 * is shown only when a manager exists; the callback runs either way.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.fragment.SubSpaceFeedDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

public final class ShowSubSpaceFeedLambda extends BaseLambda implements Function0 {

    public final PrivilegeDetailItemModel model;
    public final PgcExclusivePrivilegeItem item;
    public final FragmentManager fragmentManager;
    public final Function0<Unit> callback;

    public ShowSubSpaceFeedLambda(PrivilegeDetailItemModel privilegeDetailModel, PgcExclusivePrivilegeItem pgcExclusivePrivilegeItem, FragmentManager fragmentManager, Function0<Unit> function0) {
        super(0);
        this.model = privilegeDetailModel;
        this.item = pgcExclusivePrivilegeItem;
        this.fragmentManager = fragmentManager;
        this.callback = function0;
    }

    @Override
    public Object invoke() {
        AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment = this.model.fragment;
        if (absPrivilegeDetailBaseFragment != null) {
            // Reported before the dialog is built; the report is skipped only when the model has
            // no fragment.
            absPrivilegeDetailBaseFragment.reportIntroItemClick(this.item.itemKey, MapUtils5.emptyMap());
        }
        SubSpaceFeedFactory subSpaceFeedFactory = SubSpaceFeedDialogFragment.Companion;
        FragmentManager fragmentManager = this.fragmentManager;
        Bundle bundle = new Bundle();
        PrivilegeDetailModel privilegeDetailModel = this.model;
        AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment2 = privilegeDetailModel.fragment;
        PGCGetSubPrivilegeDetailResponse.Data data;
        boolean banPackageShow;
        // ban_package_show uses the fragment's responseData rather than captured data; with no
        // fragment or no response it is false.
        if (absPrivilegeDetailBaseFragment2 != null && (data = absPrivilegeDetailBaseFragment2.responseData) != null) {
            banPackageShow = DrawableUtils3.isSubscribeBlocked(data);
        } else {
            banPackageShow = false;
        }
        bundle.putBoolean("ban_package_show", banPackageShow);
        AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment3 = privilegeDetailModel.fragment;
        PageDisplayMode pageDisplayMode;
        // back_url is added only when the page has a display mode that is not full screen; in full
        // screen, or with no mode, the key is left out of the Bundle.
        boolean getNotShowEntrance = absPrivilegeDetailBaseFragment3 != null
                && (pageDisplayMode = absPrivilegeDetailBaseFragment3.displayMode) != null
                && !pageDisplayMode.isFullScreen();
        if (getNotShowEntrance) {
            SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment = privilegeDetailModel.fragment;
            // The schema URL is passed as it comes, so it may be null here instead of an empty
            // string.
            ViewUtils2.putString("back_url", subscriptionPrivilegeDetailFragment != null ? subscriptionPrivilegeDetailFragment.buildSchemaUrl() : null, bundle);
        }
        AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment4 = privilegeDetailModel.fragment;
        // sec_anchor_id is passed straight from the fragment and is null when there is no
        // fragment.
        ViewUtils2.putString("sec_anchor_id", absPrivilegeDetailBaseFragment4 != null ? absPrivilegeDetailBaseFragment4.secAnchorId : null, bundle);
        AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment5 = privilegeDetailModel.fragment;
        String packageId;
        // package_id falls back to an empty string when the fragment or its packageId is null.
        ViewUtils2.putString("package_id", (absPrivilegeDetailBaseFragment5 == null || (packageId = absPrivilegeDetailBaseFragment5.packageId) == null) ? "" : packageId, bundle);
        AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment6 = privilegeDetailModel.fragment;
        PrivilegeEntryInfo privilegeEntryInfo;
        // preview_mode is false unless the fragment has entry info reporting preview mode.
        bundle.putBoolean("preview_mode", (absPrivilegeDetailBaseFragment6 == null || (privilegeEntryInfo = absPrivilegeDetailBaseFragment6.privilegeEntryInfo) == null) ? false : privilegeEntryInfo.isPreviewMode());
        subSpaceFeedFactory.getClass();
        SubSpaceFeedDialogFragment subSpaceFeedDialogFragment = new SubSpaceFeedDialogFragment();
        // enterFrom records that this dialog was opened from the privilege page.
        subSpaceFeedDialogFragment.enterFrom = "privilege_page";
        subSpaceFeedDialogFragment.setArguments(bundle);
        // The manager is stored on the dialog even when it is null.
        subSpaceFeedDialogFragment.fragmentManager = fragmentManager;
        // Without a manager the dialog is built but not shown, yet the callback below still runs.
        if (fragmentManager != null) {
            subSpaceFeedDialogFragment.show(fragmentManager, "SubOnlySpaceFeedDialogFragment");
        }
        this.callback.invoke();
        return Unit.INSTANCE;
    }

}
