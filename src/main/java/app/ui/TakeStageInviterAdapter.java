/*
 * Binds take-stage inviter rows into holders inflated from R.layout.h3t, showing avatar, nickname
 * and selected state. Clicks on online rows go through an ACListenerS113S0200000_13 built with the
 * adapter and the row. The callback field holds the select listener the constructor receives.
 * Payload binds and full binds both end in bindInviterItem, so each rebind redraws the whole row.
 */
package app.ui;

import Y.ACListenerS113S0200000_13;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class TakeStageInviterAdapter extends BaseAdapter {

    public final InviterSelectCallback selectCallback;

    public TakeStageInviterAdapter(TakeStageInviterSelectListener inviterSelectListener) {
        this.selectCallback = inviterSelectListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        this.bindInviterItem((ItemHolderCompact) viewHolder, (TakeStageInviterItem) item);
    }

    @Override
    public final void onBindViewHolderWithPayloads(RecyclerView.ViewHolder viewHolder, Object item, List list) {
        ItemHolderCompact holder = (ItemHolderCompact) viewHolder;
        TakeStageInviterItem inviterItem = (TakeStageInviterItem) item;
        // An empty payload list falls back to the full bind, which calls the same binder as the
        // payload branch.
        if (list.size() <= 0) {
            this.onBindViewHolder(holder, inviterItem);
        } else {
            this.bindInviterItem(holder, inviterItem);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ItemHolderCompact(ViewUtils5.inflate(inflater, R.layout.h3t, parent, false));
    }

    public final void bindInviterItem(ItemHolderCompact holder, TakeStageInviterItem inviterItem) {
        // Only online rows get a click listener. Offline rows clear it so a recycled holder does
        // not keep a listener from an earlier row.
        if (inviterItem.isOnline) {
            ViewUtils5.setOnClickListener((ViewGroup) holder.titleView.getValue(), new ACListenerS113S0200000_13(this, inviterItem, 23));
        } else {
            ((View) holder.titleView.getValue()).setOnClickListener(null);
        }
        ((View) holder.titleView.getValue()).setSelected(inviterItem.isSelected);
        ImageView avatarView = (ImageView) holder.avatarView.getValue();
        // Uses the view's current size, which Android reports as zero before the view is laid out.
        ImageLoader13.load(avatarView, inviterItem.avatar, avatarView.getWidth(), avatarView.getHeight(), R.drawable.el6);
        ((TextView) holder.nameView.getValue()).setText(inviterItem.nickname);
    }
}
