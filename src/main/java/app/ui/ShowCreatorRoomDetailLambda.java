/*
 * Click action that opens the creator room privilege detail dialog on the PGC subscription
 * privilege page. invoke() takes page context from the model's fragment: back URL, package price,
 * package id, preview mode and entrance. It takes creator identity and the blocked flag from the
 * captured response data, and subscription status from the model's own data. It writes these into
 * a Bundle, shows PrivilegeCreatorRoomItemDetailFragment with it, then reports the click and runs
 * the caller's callback. Missing values fall back to an empty string or false.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SubInfo;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.PrivilegeCreatorRoomItemDetailFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.viewmodel.PrivilegeDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

public final class ShowCreatorRoomDetailLambda extends BaseLambda implements Function0 {

    public final FragmentManager fragmentManager;
    public final PrivilegeDetailItemModel model;
    public final PgcExclusivePrivilegeItem item;
    public final Function0<Unit> callback;
    /**
     * Captured response data for the creator ids and the blocked check. invoke() dereferences it
     * directly, so it must be non-null.
     */
    public final PGCGetSubPrivilegeDetailResponse.Data data;

    public ShowCreatorRoomDetailLambda(FragmentManager fm, PrivilegeDetailItemModel model, PgcExclusivePrivilegeItem item, Function0<Unit> callback, PGCGetSubPrivilegeDetailResponse.Data data) {
        super(0);
        this.fragmentManager = fm;
        this.model = model;
        this.item = item;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public Object invoke() {
        FragmentManager fm = this.fragmentManager;
        Bundle bundle = new Bundle();
        PrivilegeDetailModel model = this.model;
        PGCGetSubPrivilegeDetailResponse.Data data = this.data;
        String showEntrance = "";
        SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment = model.fragment;
        String buildSchemaUrl;
        // back_url is the fragment's schema URL, built at click time, or empty when there is no
        // fragment or it returns null.
        ViewUtils2.putString("back_url", subscriptionPrivilegeDetailFragment != null && (buildSchemaUrl = subscriptionPrivilegeDetailFragment.buildSchemaUrl()) != null ? buildSchemaUrl : "", bundle);
        SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment2 = model.fragment;
        PrivilegeDetailViewModel viewModel;
        String price;
        // The price is reached through fragment, view model and getPackagePrice; a null at any
        // step yields an empty string.
        ViewUtils2.putString("package_price", (subscriptionPrivilegeDetailFragment2 == null || (viewModel = subscriptionPrivilegeDetailFragment2.getModel()) == null || (price = viewModel.getPackagePrice()) == null) ? "" : price, bundle);
        AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment = model.fragment;
        PrivilegeEntryInfo privilegeEntryInfo;
        // preview_mode is false unless the fragment has entry info that reports preview mode.
        bundle.putBoolean("preview_mode", (absPrivilegeDetailBaseFragment == null || (privilegeEntryInfo = absPrivilegeDetailBaseFragment.privilegeEntryInfo) == null) ? false : privilegeEntryInfo.isPreviewMode());
        User user = data.anchorDetail;
        String idStr;
        // Both creator ids come from anchorDetail of the captured data; a missing anchor gives an
        // empty string for each.
        ViewUtils2.putString("creator_id", (user == null || (idStr = user.getIdStr()) == null) ? "" : idStr, bundle);
        User user2 = data.anchorDetail;
        String secUid;
        ViewUtils2.putString("sec_user_id", (user2 == null || (secUid = user2.getSecUid()) == null) ? "" : secUid, bundle);
        AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment2 = model.fragment;
        String packageId;
        ViewUtils2.putString("package_id", (absPrivilegeDetailBaseFragment2 == null || (packageId = absPrivilegeDetailBaseFragment2.packageId) == null) ? "" : packageId, bundle);
        AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment3 = model.fragment;
        String entrance;
        // The entrance keeps its empty default unless the fragment exists and its showEntrance is
        // non-null.
        if (absPrivilegeDetailBaseFragment3 != null && (entrance = absPrivilegeDetailBaseFragment3.showEntrance) != null) {
            showEntrance = entrance;
        }
        ViewUtils2.putString("show_entrance", showEntrance, bundle);
        PGCGetSubPrivilegeDetailResponse.Data data2 = model.data;
        Boolean bool = null;
        // Subscription status is read from model.data, not the captured data. A missing data
        // object, missing subInfo or null isSubscribing each count as false.
        if ((data2 == null ? null : data2.subInfo) != null) {
            SubInfo subInfo = data2 == null ? null : data2.subInfo;
            if (subInfo != null) {
                bool = subInfo.isSubscribing;
            }
        }
        // Stored as the text "true" or "false" rather than a boolean, e.g. isSubscribing null
        // becomes "false".
        ViewUtils2.putString("is_subscribing", String.valueOf(bool == null ? false : bool.booleanValue()), bundle);
        // Unlike is_subscribing, this flag is stored as a real boolean, computed from the captured
        // data.
        bundle.putBoolean("hide_bottom_button", DrawableUtils3.isSubscribeBlocked(data));
        // The dialog is requested first and the click reported afterwards; the tag names this
        // dialog in the fragment manager.
        FragmentNavigator.showDialog(fm, PrivilegeCreatorRoomItemDetailFragment.class, "sub_privilege_creator_room_detail_dialog", null, bundle);
        AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment4 = this.model.fragment;
        if (absPrivilegeDetailBaseFragment4 != null) {
            absPrivilegeDetailBaseFragment4.reportIntroItemClick(this.item.itemKey, MapUtils5.emptyMap());
        }
        // The callback runs last, after the dialog request and the report, whether or not a
        // fragment was present.
        this.callback.invoke();
        return Unit.INSTANCE;
    }

}
