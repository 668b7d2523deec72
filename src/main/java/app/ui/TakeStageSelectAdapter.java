/*
 * Binds take-stage rows into grid holders inflated from R.layout.h3u, showing avatar, nickname and
 * subtitle. Icons and tags are driven by the row's mute, camera and invited flags. Binding is
 * static and sets no click listeners.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

final public class TakeStageSelectAdapter extends BaseAdapter {
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        ItemHolderGrid holder = (ItemHolderGrid) viewHolder;
        TakeStageSelectAdapter.bindSelectItem(holder, (TakeStageInviterItem) item);
    }

    @Override
    public final void onBindViewHolderWithPayloads(RecyclerView.ViewHolder viewHolder, Object item, List list) {
        ItemHolderGrid holder = (ItemHolderGrid) viewHolder;
        TakeStageInviterItem inviterItem = (TakeStageInviterItem) item;
        // An empty payload list takes the full bind; both branches call bindSelectItem, so a
        // partial update redraws the same fields.
        if (list.size() <= 0) {
            this.onBindViewHolder(holder, inviterItem);
        } else {
            TakeStageSelectAdapter.bindSelectItem(holder, inviterItem);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ItemHolderGrid(ViewUtils5.inflate(inflater, R.layout.h3u, parent, false));
    }

    public static void bindSelectItem(ItemHolderGrid holder, TakeStageInviterItem inviterItem) {
        ImageView avatarView = (ImageView) holder.avatarView.getValue();
        ImageLoader13.load(avatarView, inviterItem.avatar, avatarView.getWidth(), avatarView.getHeight(), R.drawable.el6);
        // Each flag shows its view when true and hides it otherwise; the badge follows isMuted.
        LiveUtilsKt.setVisibleOrGone((View) holder.badgeView.getValue(), inviterItem.isMuted);
        LiveUtilsKt.setVisibleOrGone((View) holder.cameraIconView.getValue(), inviterItem.isCameraOn);
        // Subtitle visibility follows isCameraOn rather than the subtitle text, so any subtitle
        // stays hidden while the camera flag is false.
        LiveUtilsKt.setVisibleOrGone((View) holder.subtitleView.getValue(), inviterItem.isCameraOn);
        ((TextView) holder.subtitleView.getValue()).setText(inviterItem.subtitle);
        ((TextView) holder.nameView.getValue()).setText(inviterItem.nickname);
        LiveUtilsKt.setVisibleOrGone((View) holder.inviteTagView.getValue(), inviterItem.isInvited);
    }
}
