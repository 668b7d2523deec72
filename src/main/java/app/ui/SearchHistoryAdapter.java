/*
 * RecyclerView adapter with one holder type that shows search history as a tag flow layout.
 * Binding sets the layout for collapsed or expanded mode, builds an expand and a collapse icon
 * tag, then calls refreshTags to add the words. The adapter holds the state its holders and
 * listeners read: the action listener, the expanded flag and the words already reported as shown.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.ss.android.ugc.tiktok.lite.R;

import app.ui.click2.GuestApplyClickListener2;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SearchHistoryAdapter extends BaseAdapter {
    /**
     * The most recently bound holder.
     */
    public HistoryViewHolder lastHolder;
    public boolean expanded;
    public final HistoryActionListener actionListener;
    public final Context context;
    /**
     * Words already logged as shown; the LinkedHashSet keeps first-report order and ignores
     * duplicates.
     */
    public final Set<String> historyWords;

    public SearchHistoryAdapter(HistoryActionListener actionListener, Context context) {
        this.actionListener = actionListener;
        this.context = context;
        this.historyWords = new LinkedHashSet<>();
    }

    @Override // X.BaseAdapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object data) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        // Holders are marked non-recyclable both here and at creation.
        viewHolder.setIsRecyclable(false);
        this.lastHolder = viewHolder;
        viewHolder.tagLayout = (TagFlowLayout) viewHolder.itemView.findViewById(R.id.hud);
        TagFlowLayout tagFlowLayout = viewHolder.tagLayout;
        if (tagFlowLayout != null) {
            SearchHistoryAdapter adapter = viewHolder.adapter;
            tagFlowLayout.setGravity(-1);
            tagFlowLayout.setShowMore(true);
            // Collapsed mode limits the layout to 2 tag lines; expanded mode passes 0.
            tagFlowLayout.setMaxTagLines(!adapter.expanded ? 2 : 0);
        }
        // expandView must exist before refreshTags runs, since that method appends it after the
        // word tags.
        viewHolder.expandView = viewHolder.createTagView(viewHolder.tagLayout);
        SearchHistoryAdapter adapter2 = viewHolder.adapter;
        LiveIconView expandIcon = (LiveIconView) viewHolder.expandView.findViewById(R.id.kwa);
        if (expandIcon != null) {
            expandIcon.setIcon(R.raw.icon_chevron_down);
        }
        // The expand and collapse tags share GuestApplyClickListener2 and differ only in the last
        // argument, 3 versus 4.
        ViewUtils2.setClickListener(new GuestApplyClickListener2(adapter2, viewHolder, 3), viewHolder.expandView);
        viewHolder.collapseView = viewHolder.createTagView(viewHolder.tagLayout);
        SearchHistoryAdapter adapter3 = viewHolder.adapter;
        LiveIconView collapseIcon = (LiveIconView) viewHolder.collapseView.findViewById(R.id.kwa);
        if (collapseIcon != null) {
            collapseIcon.setIcon(R.raw.icon_chevron_up);
        }
        ViewUtils2.setClickListener(new GuestApplyClickListener2(adapter3, viewHolder, 4), viewHolder.collapseView);
        viewHolder.refreshTags();
    }

    @Override // X.BaseAdapter
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = ViewUtils2.inflate(inflater, R.layout.gg5, parent, false);
        HistoryViewHolder holder = new HistoryViewHolder(this, view);
        holder.setIsRecyclable(false);
        return holder;
    }

}
