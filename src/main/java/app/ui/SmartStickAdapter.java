/*
 * Adds a header row at adapter position 0 (view type 10001) to the segment list while
 * isSmartStickEnabled holds. That requires the remote setting to be on, no logged-in account, and
 * musicStickEnabled to be set. While it holds, the position-based overrides shift adapter
 * positions down by one through toDataPosition before touching items, and getItemCount adds the
 * header. While it does not, every override hands off to SegmentListAdapter. The flag is read
 * afresh on each call, so a change to it shifts every row, which RecyclerView only sees after a
 * notify.
 */
package app.ui;

import app.callbacks.PresenterTapListener;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel;
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment;
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class SmartStickAdapter extends SegmentListAdapter {

    /**
     * When set, it receives the add-row tap instead of the base class's action listener.
     */
    public AddClickHandler addClickHandler;

    public boolean musicStickEnabled;

    public SmartStickAdapter(VideoEditViewModel videoEditModel, CutMultiVideoViewModel cutViewModel, List<? extends VideoSegment> list) {
        super(videoEditModel, cutViewModel, (List) list);
    }

    @Override
    public final void moveItem(RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        if (!this.isSmartStickEnabled()) {
            super.moveItem(from, to);
        } else {
            // E.g. with the header shown, adapter positions 1 and 3 map to items indexes 0 and 2.
            int fromPos = this.toDataPosition(from.getAdapterPosition());
            int toPos = this.toDataPosition(to.getAdapterPosition());
            if (fromPos < this.items.size() && toPos < this.items.size()) {
                int fromSegmentIdx = ((SegmentViewHolder) from).segment.videoIndex;
                int toSegmentIdx = ((SegmentViewHolder) to).segment.videoIndex;
                this.reorderSegments(fromSegmentIdx, toSegmentIdx);
                SegmentItem item = ListProtector.remove(this.items, fromPos);
                ListProtector.add(this.items, toPos, item);
                // The notify uses raw adapter positions because the header is a real row.
                this.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
                this.cutViewModel.swapEvent.setValue(new SwapStateWrapper(1, fromSegmentIdx, toSegmentIdx));
            }
        }
    }

    @Override
    public final void onAddClick(View v) {
        if (this.addClickHandler != null)
            this.addClickHandler.onAddClick();
    }

    @Override
    public final int getItemScreenX(RecyclerView recyclerView, int position) {
        // Skips the header before the base lookup, so callers pass a data index here rather than
        // an adapter position.
        if (this.isSmartStickEnabled())
            position += 1;
        return super.getItemScreenX(recyclerView, position);
    }

    @Override
    public final SegmentItem getSegmentItem(int position) {
        if (!this.isSmartStickEnabled()) {
            return super.getSegmentItem(position);
        } else {
            // The items index is the position minus one; the header and add rows return null.
            return this.getItemViewType(position) != 10002 ? null : ListProtector.get(this.items, this.toDataPosition(position));
        }
    }

    // the header item at adapter position 0 shifts data positions by one
    public final int toDataPosition(int adapterPosition) {
        return this.isSmartStickEnabled() ? adapterPosition - 1 : adapterPosition;
    }

    /**
     * The conditions are checked left to right, so the login lookup only runs when the setting is
     * on, and musicStickEnabled only after that.
     */
    public final boolean isSmartStickEnabled() {
        boolean flag = FeatureFlags81.enabled;
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_music_smart_stick_point", true, false)
                && !ServiceLocator30.getInstance().getAccountService().isLogin() && this.musicStickEnabled;
    }

    @Override
    public final int getItemCount() {
        // E.g. 3 segments with the add row shown give 4 rows, and 5 with the header.
        return this.isSmartStickEnabled() ? super.getItemCount() + 1 : super.getItemCount();
    }

    @Override
    public final long getItemId(int position) {
        if (!this.isSmartStickEnabled()) {
            return super.getItemId(position);
        } else {
            // The header and add rows have the fixed ids 10001 and 10003; segment rows use their
            // stored stableId.
            if (this.getItemViewType(position) == 10001) {
                return 10001L;
            } else {
                return this.getItemViewType(position) == 10003 ? 10003L : ListProtector.get(this.items, this.toDataPosition(position)).stableId;
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        if (!this.isSmartStickEnabled()) {
            return super.getItemViewType(position);
        } else if (position == 0) {
            return 10001;
        } else {
            return this.toDataPosition(position) < this.items.size() ? 10002 : 10003;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InflatedViewHolder2) {
            InflatedViewHolder2 headerHolder = (InflatedViewHolder2) holder;
            ViewUtils5.setOnClickListener(new PresenterTapListener(headerHolder.presenter, 143), headerHolder.itemView);
        } else if (holder instanceof SmartStickViewHolder) {
            ((SegmentViewHolder) holder).bind(this.getSegmentItem(position), (SegmentViewHolder) holder);
        }

        // The base method runs too: it sets the add row's click and binds segment holders again,
        // since they are also SegmentViewHolders.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The header and segment rows get subclass holders; the add row and unknown types are
        // built by the base method, which already tags and checks the view, so those steps run
        // twice for them.
        switch (viewType) {
            case 10001:
                holder = new InflatedViewHolder2(this, parent);
                break;
            case 10002:
                holder = new SmartStickViewHolder(this, parent);
                break;
            default:
                holder = super.onCreateViewHolder(parent, viewType);
                break;
        }

        try {
            if (holder.itemView != null) {
                holder.itemView.setTag(R.id.ec2, ViewTagHelper.getTag(parent));
            }
        } catch (Throwable e) {
        }
        holder.itemView.setTag(R.id.xrv,parent.hashCode());
        // a view still attached to an old parent would crash the RecyclerView, so detach it first
        try {
            if (holder.itemView.getParent() != null) {
                boolean openCatchCrashOpt = true;
                try {
                    SettingsManager abManager = SettingsManager.LIZLLL();
                    openCatchCrashOpt = abManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {

                }
                if(openCatchCrashOpt) {
                    Reporter22.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder " + holder.getClass().getName() + " parent " + parent.getClass().getName() + " viewType " + viewType).toString());
                    ViewGroup oldParent = (ViewGroup) holder.itemView.getParent();
                    if(oldParent!=null){
                        ViewUtils5.removeFromParent(holder.itemView,oldParent);
                    }
                }
            }
        }catch (Exception e){
            ExceptionReporter2.report(e);
            ErrorReporter5.log(e);
        }

        CrashContext.holderClassName = holder.getClass().getName();
        return holder;
    }
}
