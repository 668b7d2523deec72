/*
 * Share panel action that reports a sticker effect: onShareStart opens the compliance report flow
 * with the sticker's id and owner, then logs a click event. Its getters return fixed values;
 * preview, label binding, long click and cancel delegate to ShareActions helpers, while plain
 * click, icon binding, reset, prepare and dispatch do nothing.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean;
import com.ss.android.ugc.tiktok.lite.R;

public final class ShareReportItem implements ShareActionItem {
    /**
     * Sticker whose id and ownerId fill the report parameters in onShareStart.
     */
    public final NewFaceStickerBean bean;

    public ShareReportItem(NewFaceStickerBean newFaceStickerBean) {
        this.bean = newFaceStickerBean;
    }

    @Override // X.ShareActionItem
    public final boolean enable() {
        return true;
    }

    @Override // X.ShareActionItem
    public final int getDefaultPosition() {
        return 0;
    }

    @Override // X.ShareActionItem
    public final int getIconRes() {
        // The icon comes from a raw resource, as does the title resource in getTitleRes.
        return R.raw.icon_flag_fill;
    }

    @Override // X.ShareActionItem
    public final String getKey() {
        return "";
    }

    @Override // X.ShareActionItem
    public final ItemStyle2 getPlatform() {
        return ItemStyle2.NORMAL;
    }

    @Override // X.ShareActionItem
    public final int getPriority() {
        // Priority 100 and default position 0 are constants, so this item's ordering does not
        // depend on its sticker.
        return 100;
    }

    @Override // X.ShareActionItem
    public final ShareChannelType2 getShareTarget() {
        return ShareChannelType2.ShareButton;
    }

    @Override // X.ShareActionItem
    public final int getSortWeight() {
        return R.string.r6a;
    }

    @Override // X.ShareActionItem
    public final int getTitleRes() {
        return R.raw.icon_2pt_flag;
    }

    @Override // X.ShareActionItem
    public final boolean isEnabledForShare() {
        return false;
    }

    @Override // X.ShareActionItem
    public final boolean isHidden() {
        return false;
    }

    @Override // X.ShareActionItem
    public final boolean isRecommended() {
        return false;
    }

    @Override // X.ShareActionItem
    public final boolean isSelected() {
        return true;
    }

    @Override // X.ShareActionItem
    public final boolean isVisible() {
        return true;
    }

    @Override // X.ShareActionItem
    public final int compareWith(Orientation4 orientation4) {
        // Ordering is delegated to ShareActions.displayPriority using only the given orientation,
        // not any state of this item.
        return ShareActions.displayPriority(orientation4);
    }

    @Override // X.ShareActionItem
    public final void bindIcon(ImageView imageView, View view, int i) {
    }

    @Override // X.ShareActionItem
    public final int getLabelRes() {
        int i;
        // enable() always returns true here, so this always yields 0.
        if (enable()) {
            i = 0;
        } else {
            i = 1;
        }
        return i;
    }

    @Override // X.ShareActionItem
    public final float getAlpha() {
        return -1.0f;
    }

    @Override // X.ShareActionItem
    public final String key() {
        return "report_sticker";
    }

    @Override // X.ShareActionItem
    public final String label() {
        return "";
    }

    @Override // X.ShareActionItem
    public final void bindLabel(TextView textView) {
        // Label text is bound by the shared ShareActions helper, which receives this item.
        ShareActions.bindLabel(this, textView);
    }

    @Override // X.ShareActionItem
    public final void onItemClick(View view, BaseSharePackage baseSharePackage) {
    }

    @Override // X.ShareActionItem
    public final void onItemLongClick(View view, BaseSharePackage baseSharePackage) {
        // A long press runs the shared share-click handling, while a plain click in onItemClick
        // does nothing.
        ShareActions.handleShareClick(this, view, baseSharePackage);
    }

    @Override // X.ShareActionItem
    public final void onItemPreview(View view, BaseSharePackage baseSharePackage) {
        ShareActions.handlePreview(this, view, baseSharePackage);
    }

    @Override // X.ShareActionItem
    public final void onReset() {
    }

    @Override // X.ShareActionItem
    public final void onShareCancel(Context context, BaseSharePackage baseSharePackage) {
        ShareActions.cancelShare(context, baseSharePackage, this);
    }

    @Override // X.ShareActionItem
    public final void onShareDispatch(Context context, BaseSharePackage baseSharePackage) {
    }

    @Override // X.ShareActionItem
    public final void onShareStart(Context context, BaseSharePackage baseSharePackage) {
        String str;
        // A null or empty ownerId becomes "0", so the owner_id parameter is always present.
        if (TextUtils.isEmpty(this.bean.ownerId)) {
            str = "0";
        } else {
            str = this.bean.ownerId;
        }
        // Only query parameters are set on the builder; the report service receives the builder
        // itself, not a built Uri.
        Uri.Builder builder = new Uri.Builder();
        Uri.Builder appendQueryParameter = builder.appendQueryParameter("report_type", "effect");
        // Example: id "7" with an empty ownerId gives report_type=effect, object_id=7 and
        // owner_id=0.
        appendQueryParameter.appendQueryParameter("object_id", this.bean.id).appendQueryParameter("owner_id", str);
        // The context is converted to an activity before the report service is called.
        ComplianceServiceProvider.getReportService().report(ActivityUtils3.getActivity(context), builder);
        // Analytics follow the report call: source 1 and enter_from are sent with the click-report
        // event.
        EventBuilder eventBuilder = new EventBuilder();
        Integer source = 1;
        eventBuilder.params.put("source", source);
        eventBuilder.params.put("enter_from", "ttep_detail_page");
        EventLogger13.trackEvent("tns_tiktok_ttep_sharepanel_click_report", eventBuilder.build());
    }

    @Override // X.ShareActionItem
    public final void onPrepare() {
    }
}
