/*
 * Adapter that binds a total-points row: the multi-guest icon in the primary view and the item's
 * total score as upper-cased coin text. The icon follows the same order as DefaultIconAdapter: the
 * holder's URL first, then a raw-resource drawable or a fixed drawable depending on
 * MultiGuestIconResourceOptSetting.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestIconResourceOptSetting;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Locale;

public final class ScoreAdapter extends BaseAdapter {
    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new GuestActionSecondaryViewHolder(parent);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object data) {
        GuestActionSecondaryViewHolder guestActionSecondaryViewHolder = (GuestActionSecondaryViewHolder) viewHolder;
        LeaveRankTotalPointItem leaveRankTotalPointItem = (LeaveRankTotalPointItem) data;
        // The holder is looked up by key on each bind. A missing holder and a null URL both fall
        // through to the local-icon branches.
        MultiGuestDataHolder multiGuestDataHolder = (MultiGuestDataHolder) ScopedInjector.INSTANCE.getInstance("MULTI_GUEST_DATA_HOLDER");
        String iconUrl = multiGuestDataHolder != null ? multiGuestDataHolder.getIconUrl() : null;
        if (iconUrl != null) {
            ImageRequestBuilder4 imageRequestBuilderUrl = ImageLoader2.newBuilder().setUrl(iconUrl);
            if (MultiGuestIconResourceOptSetting.INSTANCE.isEnable()) {
                // The placeholder is sized to the primary view's current width and height, which
                // are 0 before the view's first layout.
                imageRequestBuilderUrl.placeholderDrawable = MultiGuestUtilKt.createIconDrawable(R.raw.icon_color_polygon_circle, guestActionSecondaryViewHolder.itemView.getContext(), guestActionSecondaryViewHolder.getPrimaryView().getWidth(), guestActionSecondaryViewHolder.getPrimaryView().getHeight());
            } else {
                imageRequestBuilderUrl.placeholderResId = R.drawable.emh;
            }
            // The listener here is built with 2, where DefaultIconAdapter uses 3.
            imageRequestBuilderUrl.imageListener = new AnimatableListener(2);
            imageRequestBuilderUrl.into(guestActionSecondaryViewHolder.getPrimaryView());
        } else if (MultiGuestIconResourceOptSetting.INSTANCE.isEnable()) {
            BitmapTarget primaryView = guestActionSecondaryViewHolder.getPrimaryView();
            if (primaryView != null) {
                primaryView.setImageDrawable(MultiGuestUtilKt.createIconDrawable(R.raw.icon_color_polygon_circle, guestActionSecondaryViewHolder.itemView.getContext(), guestActionSecondaryViewHolder.getPrimaryView().getWidth(), guestActionSecondaryViewHolder.getPrimaryView().getHeight()));
            }
        } else {
            TuxImageView primaryView2 = guestActionSecondaryViewHolder.getPrimaryView();
            if (primaryView2 != null) {
                primaryView2.setActualImageResource(R.drawable.emh);
            }
        }
        TextView textViewSecondaryText = (TextView) guestActionSecondaryViewHolder.secondaryText.getValue();
        // Upper-casing uses Locale.ROOT, so the formatted suffix looks the same under every device
        // language.
        textViewSecondaryText.setText(CountDisplayUtil.formatCoinCount(leaveRankTotalPointItem.totalScore).toUpperCase(Locale.ROOT));
    }
}
