/*
 * Share-panel item keyed "share_channel" that targets the long-press panel and has no action of
 * its own: click, share start, dispatch, reset and refresh do nothing. It differs from the other
 * items in four ways: a default position of 1, a LongPress target, and -1 for both icon resources
 * and the sort weight. Label binding, long-press, preview, cancel and ordering still go through
 * ShareActionHelper.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public final class ShareChannelItem implements ShareActionItem {
    @Override
    public final void bindIcon(ImageView iconView, View labelView, int i) {
    }

    @Override
    public final String getKey() {
        return "";
    }

    @Override
    public final boolean enable() {
        return true;
    }

    @Override
    public final String key() {
        return "share_channel";
    }

    @Override
    public final String label() {
        return "";
    }

    @Override
    public final float getAlpha() {
        return -1.0f;
    }

    @Override
    public final int getDefaultPosition() {
        return 1;
    }

    @Override
    public final void onItemClick(View view, BaseSharePackage bsp) {
    }

    @Override
    public final void onShareStart(Context context, BaseSharePackage bsp) {
    }

    @Override
    public final ShareActionType getShareTarget() {
        return ShareActionType.LongPress;
    }

    @Override
    public final int getLabelRes() {
        // enable() is always true, so this returns 0.
        return !enable() ? 1 : 0;
    }

    @Override
    public final ShareButtonStyle getPlatform() {
        return ShareButtonStyle.NORMAL;
    }

    @Override
    public final void bindLabel(TextView textView) {
        ShareActionHelper.bindLabel(this, textView);
    }

    @Override
    public final void onItemLongClick(View view, BaseSharePackage bsp) {
        ShareActionHelper.onItemLongClick(this, view, bsp);
    }

    @Override
    public final void onItemPreview(View view, BaseSharePackage bsp) {
        ShareActionHelper.onItemPreview(this, view, bsp);
    }

    @Override
    public final void onShareDispatch(Context context, BaseSharePackage bsp) {
    }

    @Override
    public final void onShareCancel(Context context, BaseSharePackage bsp) {
        // Cancel is the only share-lifecycle callback here that does anything, and it delegates
        // with this item as the source.
        ShareActionHelper.onShareCancel(context, bsp, this);
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final int getSelectedIconRes() {
        return -1;
    }

    @Override
    public final int getTitleRes() {
        return -1;
    }

    @Override
    public final boolean isEnabledForShare() {
        return false;
    }

    @Override
    public final boolean isHidden() {
        return false;
    }

    @Override
    public final boolean isRecommended() {
        return false;
    }

    @Override
    public final boolean isSelected() {
        return false;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final int getPriority() {
        // The same fixed priority of 100 as the sibling items, so priority alone does not separate
        // them.
        return 100;
    }

    @Override
    public final int getSortWeight() {
        return -1;
    }

    @Override
    public final int compareWith(ShareDisplayContext shareDisplayContext) {
        // Ordering ignores this item and depends only on the display context passed in.
        return ShareActionHelper.compareWith(shareDisplayContext);
    }

}
