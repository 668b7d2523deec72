/*
 * Click action for an image privilege row that opens the Discord item detail dialog. It uses the
 * same Bundle keys and fallbacks as the creator room action, but reports the click before building
 * the Bundle. The report therefore goes out even if building or showing the dialog throws. Creator
 * ids and the blocked flag come from the captured data. Package, entrance, back URL, preview and
 * price context come from the model's fragment, and subscription status from the model's own data.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SubInfo;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.PrivilegeDiscordItemDetailFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.viewmodel.PrivilegeDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

/**
 * 调用 invoke() 时上报点击并展示 PrivilegeDiscordItemDetailFragment，
 * Bundle 参数为：creator_id、sec_user_id、package_id、show_entrance、back_url、preview_mode、package_price、is_subscribing、hide_bottom_button。
 */
public final class ShowDiscordItemDetailLambda extends BaseLambda implements Function0 {
    public final PrivilegeDetailItemModel model;
    public final PgcImagePrivilegeItem item;
    public final FragmentManager fragmentManager;
    public final Function0<Unit> callback;
    /**
     * Captured response data. invoke() reads anchorDetail from it without a null check, so it must
     * be non-null.
     */
    public final PGCGetSubPrivilegeDetailResponse.Data data;

    public ShowDiscordItemDetailLambda(PrivilegeDetailItemModel privilegeDetailModel, PgcImagePrivilegeItem pgcImagePrivilegeItem, FragmentManager fragmentManager, Function0<Unit> function0, PGCGetSubPrivilegeDetailResponse.Data data) {
        super(0);
        this.model = privilegeDetailModel;
        this.item = pgcImagePrivilegeItem;
        this.fragmentManager = fragmentManager;
        this.callback = function0;
        this.data = data;
    }

    @Override
    public Object invoke() {
        boolean subscribing;
        AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment = this.model.fragment;
        if (absPrivilegeDetailBaseFragment != null) {
            // The click is reported first, before any Bundle work; the report is skipped only when
            // the model has no fragment.
            absPrivilegeDetailBaseFragment.reportIntroItemClick(this.item.itemKey, MapUtils5.emptyMap());
        }
        FragmentManager fragmentManager = this.fragmentManager;
        Bundle bundle = new Bundle();
        PGCGetSubPrivilegeDetailResponse.Data data = this.data;
        PrivilegeDetailModel privilegeDetailModel = this.model;
        User user = data.anchorDetail;
        String idStr;
        // A missing anchor or a null id passes an empty string for creator_id; sec_user_id below
        // follows the same rule.
        ViewUtils2.putString("creator_id", (user == null || (idStr = user.getIdStr()) == null) ? "" : idStr, bundle);
        User user2 = data.anchorDetail;
        String secUid;
        ViewUtils2.putString("sec_user_id", (user2 == null || (secUid = user2.getSecUid()) == null) ? "" : secUid, bundle);
        AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment2 = privilegeDetailModel.fragment;
        String packageId;
        // Package id and entrance follow the same rule: a null fragment or a null field becomes an
        // empty string.
        ViewUtils2.putString("package_id", (absPrivilegeDetailBaseFragment2 == null || (packageId = absPrivilegeDetailBaseFragment2.packageId) == null) ? "" : packageId, bundle);
        AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment3 = privilegeDetailModel.fragment;
        String showEntrance;
        ViewUtils2.putString("show_entrance", (absPrivilegeDetailBaseFragment3 == null || (showEntrance = absPrivilegeDetailBaseFragment3.showEntrance) == null) ? "" : showEntrance, bundle);
        SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment = privilegeDetailModel.fragment;
        String buildSchemaUrl;
        // back_url is the schema URL the fragment builds at click time, or empty when there is no
        // fragment or no URL.
        ViewUtils2.putString("back_url", (subscriptionPrivilegeDetailFragment == null || (buildSchemaUrl = subscriptionPrivilegeDetailFragment.buildSchemaUrl()) == null) ? "" : buildSchemaUrl, bundle);
        AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment4 = privilegeDetailModel.fragment;
        PrivilegeEntryInfo privilegeEntryInfo;
        // Without a fragment or its entry info, preview_mode is false.
        bundle.putBoolean("preview_mode", (absPrivilegeDetailBaseFragment4 == null || (privilegeEntryInfo = absPrivilegeDetailBaseFragment4.privilegeEntryInfo) == null) ? false : privilegeEntryInfo.isPreviewMode());
        // The price lookup walks fragment, view model and price; a null at any step leaves this
        // empty default.
        String packagePrice = "";
        SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment2 = privilegeDetailModel.fragment;
        if (subscriptionPrivilegeDetailFragment2 != null) {
            PrivilegeDetailViewModel viewModel = subscriptionPrivilegeDetailFragment2.getModel();
            String price;
            if (viewModel == null) {
                price = null;
            } else {
                price = viewModel.getPackagePrice();
            }
            if (price != null) {
                packagePrice = price;
            }
        }
        ViewUtils2.putString("package_price", packagePrice, bundle);
        // Subscription status is taken from the model's data, not the captured data. A missing
        // data object, missing subInfo or null isSubscribing each resolve to false.
        PGCGetSubPrivilegeDetailResponse.Data data2 = privilegeDetailModel.data;
        SubInfo subInfo;
        if (data2 == null) {
            subInfo = null;
        } else {
            subInfo = data2.subInfo;
        }
        Boolean bool;
        if (subInfo == null) {
            bool = null;
        } else {
            bool = subInfo.isSubscribing;
        }
        if (bool == null) {
            subscribing = false;
        } else {
            subscribing = bool.booleanValue();
        }
        // Written as a string, e.g. isSubscribing true becomes "true".
        ViewUtils2.putString("is_subscribing", String.valueOf(subscribing), bundle);
        // Unlike is_subscribing, this flag is stored as a boolean, computed from the captured
        // data.
        bundle.putBoolean("hide_bottom_button", DrawableUtils3.isSubscribeBlocked(data));
        // The tag identifies this dialog in the fragment manager. No report follows here because
        // the click was already reported above.
        FragmentNavigator.showDialog(fragmentManager, PrivilegeDiscordItemDetailFragment.class, "sub_privilege_discord_item_detail_dialog", null, bundle);
        // The callback runs after the dialog request, whether or not a fragment was present.
        this.callback.invoke();
        return Unit.INSTANCE;
    }

}
