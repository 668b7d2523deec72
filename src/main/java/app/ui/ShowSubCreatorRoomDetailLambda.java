/*
 * Click action that opens the creator room privilege detail dialog for the subscription privilege
 * page (the subscription package, not pgcsubscription). It reads the fragment and data from a
 * presenter instead of an item model. It builds the same Bundle keys as the PGC creator room
 * action. Its back_url comes from the fragment's buildReportUrl, the price from getViewModel, and
 * the blocked flag from PrivilegeExtKt. After showing PrivilegeCreatorRoomItemDetailFragment it
 * reports the click through the fragment, then runs the callback.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SubInfo;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.PrivilegeCreatorRoomItemDetailFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.viewmodel.PrivilegeDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.GetSubPrivilegeDetailResponse;

public final class ShowSubCreatorRoomDetailLambda extends BaseLambda implements Function0 {

    public final FragmentManager fragmentManager;
    public final PrivilegePresenter presenter;
    public final ExclusivePrivilegeItem item;
    public final Function0<Unit> callback;
    /**
     * Captured response data for the creator ids and the blocked check. It is read without a null
     * check, so it must be non-null.
     */
    public final GetSubPrivilegeDetailResponse.Data data;

    public ShowSubCreatorRoomDetailLambda(FragmentManager fm, PrivilegePresenter state, ExclusivePrivilegeItem item, Function0<Unit> callback, GetSubPrivilegeDetailResponse.Data data) {
        super(0);
        this.fragmentManager = fm;
        this.presenter = state;
        this.item = item;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public Object invoke() {
        FragmentManager fm = this.fragmentManager;
        Bundle bundle = new Bundle();
        // The presenter is read through a PrivilegeDetailState variable for its fragment and data
        // fields.
        PrivilegeDetailState state = this.presenter;
        GetSubPrivilegeDetailResponse.Data data = this.data;
        String showEntrance = "";
        SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment = state.fragment;
        String buildSchemaUrl;
        // back_url comes from buildReportUrl here, falling back to an empty string when there is
        // no fragment or no URL.
        ViewUtils2.putString("back_url", subscriptionPrivilegeDetailFragment != null && (buildSchemaUrl = subscriptionPrivilegeDetailFragment.buildReportUrl()) != null ? buildSchemaUrl : "", bundle);
        SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment2 = state.fragment;
        PrivilegeDetailViewModel viewModel;
        String price;
        // The price comes from the fragment's view model; a null fragment, view model or price
        // gives an empty string.
        ViewUtils2.putString("package_price", (subscriptionPrivilegeDetailFragment2 == null || (viewModel = subscriptionPrivilegeDetailFragment2.getViewModel()) == null || (price = viewModel.getPackagePrice()) == null) ? "" : price, bundle);
        AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment = state.fragment;
        PrivilegeEntryInfo privilegeEntryInfo;
        // preview_mode is false unless the fragment has entry info reporting preview mode.
        bundle.putBoolean("preview_mode", (absPrivilegeDetailBaseFragment == null || (privilegeEntryInfo = absPrivilegeDetailBaseFragment.privilegeEntryInfo) == null) ? false : privilegeEntryInfo.isPreviewMode());
        User user = data.anchorDetail;
        String idStr;
        // Both creator ids come from the captured data's anchorDetail; a missing anchor or id
        // yields an empty string.
        ViewUtils2.putString("creator_id", (user == null || (idStr = user.getIdStr()) == null) ? "" : idStr, bundle);
        User user2 = data.anchorDetail;
        String secUid;
        ViewUtils2.putString("sec_user_id", (user2 == null || (secUid = user2.getSecUid()) == null) ? "" : secUid, bundle);
        AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment2 = state.fragment;
        String packageId;
        // Package id and entrance default to an empty string when the fragment or the field is
        // null.
        ViewUtils2.putString("package_id", (absPrivilegeDetailBaseFragment2 == null || (packageId = absPrivilegeDetailBaseFragment2.packageId) == null) ? "" : packageId, bundle);
        AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment3 = state.fragment;
        String entrance;
        if (absPrivilegeDetailBaseFragment3 != null && (entrance = absPrivilegeDetailBaseFragment3.showEntrance) != null) {
            showEntrance = entrance;
        }
        ViewUtils2.putString("show_entrance", showEntrance, bundle);
        // Subscription status comes from the presenter's data, not the captured data. A missing
        // data object, missing subInfo or null isSubscribing counts as false.
        GetSubPrivilegeDetailResponse.Data data2 = state.data;
        Boolean bool = null;
        if ((data2 == null ? null : data2.subInfo) != null) {
            SubInfo subInfo = data2 == null ? null : data2.subInfo;
            if (subInfo != null) {
                bool = subInfo.isSubscribing;
            }
        }
        // Stored as the text "true" or "false", not as a boolean.
        ViewUtils2.putString("is_subscribing", String.valueOf(bool == null ? false : bool.booleanValue()), bundle);
        // Stored as a boolean, computed from the captured data.
        bundle.putBoolean("hide_bottom_button", PrivilegeExtKt.isSubscribeBlocked(data));
        // Uses the same dialog tag string as the PGC creator room action.
        FragmentNavigator.showDialog(fm, PrivilegeCreatorRoomItemDetailFragment.class, "sub_privilege_creator_room_detail_dialog", null, bundle);
        // The click is reported only after the dialog request, and only when the presenter has a
        // fragment.
        AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment4 = this.presenter.fragment;
        if (absPrivilegeDetailBaseFragment4 != null) {
            absPrivilegeDetailBaseFragment4.reportIntroItemClick(this.item.itemKey, MapUtils5.emptyMap());
        }
        // The callback runs last, whether or not a fragment was present.
        this.callback.invoke();
        return Unit.INSTANCE;
    }

}
