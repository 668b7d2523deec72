/*
 * Feeds a RecyclerView of video segments by wrapping each VideoSegment in a SegmentItem. Positions
 * below items.size() are segment rows (view type 10002); when showAddItem is set, one trailing add
 * row (10003) follows them. The drag callbacks beginDrag, moveItem and endDrag reorder both the
 * adapter's items and the view model's segment list, renumber videoIndex, and post
 * SwapStateWrapper events with phases 0, 1 and 2 to cutViewModel.swapEvent. Removal and updates
 * match segments by getPath(true), and the duration and thumbnail helpers skip deleted segments.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel;
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment;
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public class SegmentListAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> implements TimelineAdapterActions {

    public final VideoEditViewModel videoEditModel;
    public final CutMultiVideoViewModel cutViewModel;
    /**
     * Optional; onAddClick does nothing while this is null.
     */
    public ActionListener10 actionListener;
    /**
     * Data rows in display order; for segment rows the adapter position equals the list index, and
     * the add row sits just past the end at index items.size().
     */
    public List<SegmentItem> items = new ArrayList<>();
    public int offset = 0;
    public boolean stickyEnabled = true;

    /**
     * Decides whether getItemCount counts one extra add row after the segments.
     */
    public boolean showAddItem = true;
    /**
     * Handed to ImageLoader5.loadImage by SegmentViewHolder.bind for every cover it loads.
     */
    public CoverTarget coverTarget;

    /**
     * Fills items from segmentList, using each segment's videoIndex as its stable id, then turns
     * on stable ids so RecyclerView tracks rows through getItemId.
     */
    public SegmentListAdapter(VideoEditViewModel videoEditModel, CutMultiVideoViewModel cutViewModel, List<VideoSegment> segmentList) {
        this.videoEditModel = videoEditModel;
        this.cutViewModel = cutViewModel;
        setData(segmentList);
        setHasStableIds(true);
    }

    /**
     * Reports action type 10003, the same number as the add row's view type, with a null
     * identifier.
     */
    public void onAddClick(View v) {
        if (actionListener != null)
            actionListener.onAction(10003, null);
    }

    /**
     * Removes only the first item whose getPath(true) equals the given segment's path, then
     * redraws the whole list even when nothing matched.
     */
    public final void removeSegment(VideoSegment segment) {
        for (int i = 0; i < items.size(); i++) {
            if (ListProtector.get(items, i).segment.getPath(true).equals(segment.getPath(true))) {
                ListProtector.remove(items, i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the item view's on-screen x plus 23.5dp in pixels, or -1 when the position is
     * outside the visible range, outside 0..getItemCount()-1, or has no bound holder; e.g. a view
     * at x 100 where 23.5dp is 47px gives 147.
     */
    public int getItemScreenX(RecyclerView recyclerView, int position) {
        int[] drawingRect = new int[2];
        PlayBoundary arrayRange = VisibleRangeCalculator.calculate(recyclerView);
        // Both range ends are inclusive, and the boxed bounds are unboxed before comparing.
        if (position < ((Integer) arrayRange.start).intValue()
                || position > ((Integer) arrayRange.end).intValue()) {
            return -1;
        }
        if (position >= getItemCount() || position < 0) {
            return -1;
        }
        RecyclerView.ViewHolder videoItemHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if (videoItemHolder != null) {
            videoItemHolder.itemView.getLocationOnScreen(drawingRect);
        } else {
            return -1;
        }
        return drawingRect[0] + DensityUtils2.dpToPx(23.5);
    }

    /**
     * Gives null for the add row, so callers must handle null; for segment rows the position maps
     * straight to the items index.
     */
    public SegmentItem getSegmentItem(int position) {
        if (getItemViewType(position) != 10002) {
            return null;
        }
        return ListProtector.get(items, position);
    }

    /**
     * Sums the durations of non-null, non-deleted segments and returns 0 for an empty list; e.g.
     * 3000, 2000 and a deleted 1000 give 5000.
     */
    public final long getTotalDuration() {
        if (ListUtils12.isListEmpty(items)) {
            return 0;
        }
        long duration = 0;
        for (SegmentItem item : items) {
            if (item != null && !item.segment.isDeleted) {
                duration += item.segment.duration;
            }
        }
        return duration;
    }

    /**
     * Builds one entry per live segment in list order: the thumbnail when UriUtils6 judges the
     * path invalid, otherwise the path itself; an empty items list yields an empty list rather
     * than null.
     */
    public final ArrayList<String> getThumbnailPaths() {
        ArrayList<String> list = new ArrayList<>();
        if (ListUtils12.isListEmpty(items)) {
            return list;
        }

        for (SegmentItem item : items) {
            if (item != null && !item.segment.isDeleted) {
                if (UriUtils6.isInvalidPath(item.segment.getPath(false), false, null)) {
                    list.add(item.segment.thumbnail);
                } else {
                    list.add(item.segment.getPath(false));
                }
            }
        }
        return list;
    }

    /**
     * Replaces the contents without calling any notify method, so attached views keep showing the
     * old rows until the caller notifies.
     */
    public final void setData(List<VideoSegment> list) {
        items.clear();
        for (VideoSegment segment : list) {
            items.add(new SegmentItem(segment.videoIndex, segment));
        }
    }

    /**
     * Appends after the existing items, keeping each segment's videoIndex as its stable id; an
     * empty input returns before any notify.
     */
    public final void appendSegments(List<VideoSegment> segmentList) {
        if (ListUtils12.isListEmpty(segmentList))
            return;
        if (this.items == null)
            this.items = new ArrayList<>();
        for (VideoSegment segment : segmentList) {
            this.items.add(new SegmentItem(segment.videoIndex, segment));
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps the new segment object into the first item whose path matches and rebinds only that
     * row; the item keeps its stable id, and nothing is notified when no item matches.
     */
    public final void updateSegment(VideoSegment segment) {
        for (int i = 0; i < items.size(); i++) {
            if (ListProtector.get(items, i).segment.getPath(true).equals(segment.getPath(true))) {
                ListProtector.get(items, i).segment = segment;
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * E.g. three segments with showAddItem on give 4 rows; a null items list gives 0.
     */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size() + (showAddItem ? 1 : 0);
    }

    /**
     * The add row gets the fixed id 10003, which stays distinct from segment ids only while no
     * videoIndex equals 10003.
     */
    @Override
    public long getItemId(int position) {
        if (getItemViewType(position) == 10003) {
            return 10003L;
        }
        return ListProtector.get(items, position).stableId;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past items.size() counts as the add row.
        if (position < items.size())
            return 10002;
        return 10003;
    }

    /**
     * Segment rows are bound through getSegmentItem so that a subclass that remaps positions is
     * respected; the add holder only gets its click listener.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SegmentViewHolder) {
            SegmentViewHolder viewHolder = (SegmentViewHolder) holder;
            viewHolder.bind(getSegmentItem(position), viewHolder);
        } else if (holder instanceof BgColorViewHolder) {
            BgColorViewHolder addHolder = (BgColorViewHolder) holder;
            ViewUtils5.setOnClickListener(new PublishClickListener(addHolder, 17), addHolder.itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 10002:
                holder = new SegmentViewHolder(this, parent);
                break;
            case 10003:
                holder = new BgColorViewHolder(this, parent);
                break;
            // Unknown view types fall back to a segment holder.
            default:
                holder = new SegmentViewHolder(this, parent);
        }
        try {
            if (holder.itemView != null) {
                // Tags the item view with a value derived from the parent; any error is swallowed
                // so that holder creation goes on.
                holder.itemView.setTag(R.id.ec2, ViewTagHelper.getTag(parent));
            }
        } catch (Throwable e) {
        }
        // Stores the parent's hashCode on the item view.
        holder.itemView.setTag(R.id.xrv,parent.hashCode());
        // a view still attached to an old parent would crash the RecyclerView, so detach it first
        try {
            if (holder.itemView.getParent() != null) {
                boolean openCatchCrashOpt = true;
                try {
                    SettingsManager abManager = SettingsManager.LIZLLL();
                    // A remote setting can switch the detach off; if reading it fails, the default
                    // true keeps the detach on.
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

        // Records the class of the most recently created holder in a shared static, overwritten on
        // every creation.
        CrashContext.holderClassName = holder.getClass().getName();
        return holder;
    }

    /**
     * Moves that touch the add row are ignored; otherwise the item moves in items, the same move
     * is mirrored in the view model list by videoIndex, and a phase-1 event is posted. E.g.
     * dragging 0 onto 2 in [A,B,C] gives [B,C,A], renumbered 0,1,2.
     */
    @Override
    public void moveItem(RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int fromPos = from.getAdapterPosition();
        int toPos = to.getAdapterPosition();
        if (fromPos >= items.size() || toPos >= items.size()) {
            return;
        }

        // These are read before reorderSegments renumbers videoIndex, so the event carries the
        // indexes from before the move.
        int fromSegmentIdx = ((SegmentViewHolder) from).segment.videoIndex;
        int toSegmentIdx = ((SegmentViewHolder) to).segment.videoIndex;
        SegmentItem item = ListProtector.remove(items, fromPos);
        ListProtector.add(items, toPos, item);
        reorderSegments(fromSegmentIdx, toSegmentIdx);
        notifyItemMoved(fromPos, toPos);

        cutViewModel.swapEvent.setValue(new SwapStateWrapper(1, fromSegmentIdx, toSegmentIdx));
    }


    /**
     * Moves one segment in the view model list, then rewrites every videoIndex to its new list
     * position, so afterwards each index matches the segment's order.
     */
    public final void reorderSegments(int from, int to) {
        VideoSegment video = ListProtector.remove(videoEditModel.getSegmentList(), from);
        ListProtector.add(videoEditModel.getSegmentList(), to, video);
        int index = 0;
        for (VideoSegment segment : videoEditModel.getSegmentList()) {
            segment.videoIndex = index++;
        }
    }

    /**
     * Returns the animator that scales the item back to 1 on both axes; the caller may configure
     * it further.
     */
    @Override
    public final ViewPropertyAnimator animateReset(RecyclerView.ViewHolder current) {
        return current.itemView.animate().scaleX(1.0f).scaleY(1.0f);
    }

    /**
     * Enlarges the dragged segment's container to 1.25x and posts a phase-0 event with the
     * starting videoIndex and adapter position; other holder types are ignored.
     */
    @Override
    public final void beginDrag(RecyclerView.ViewHolder current) {
        if (current instanceof SegmentViewHolder) {
            SegmentViewHolder holder = (SegmentViewHolder) current;
            if (holder.scaleContainer != null) {
                ViewUtils5.setScaleY(holder.scaleContainer, 1.25f);
                ViewUtils5.setScaleX(holder.scaleContainer, 1.25f);
            }
            int oldIndex = holder.segment.videoIndex;
            SwapStateWrapper event = new SwapStateWrapper(0, oldIndex, -1);
            event.previousIndex = current.getAdapterPosition();
            cutViewModel.swapEvent.setValue(event);
        }
    }

    /**
     * Restores the scale and posts a phase-2 event with the final videoIndex, the cancellation
     * flag and the final adapter position.
     */
    @Override
    public final void endDrag(RecyclerView.ViewHolder current, boolean cancelled) {
        if (current instanceof SegmentViewHolder) {
            SegmentViewHolder holder = (SegmentViewHolder) current;
            if (holder.scaleContainer != null) {
                ViewUtils5.setScaleX(holder.scaleContainer, 1f);
                ViewUtils5.setScaleY(holder.scaleContainer, 1f);
            }
            int newIndex = holder.segment.videoIndex;
            SwapStateWrapper event = new SwapStateWrapper(2, -1, newIndex);
            event.cancelled = cancelled;
            event.pendingIndex = current.getAdapterPosition();
            cutViewModel.swapEvent.setValue(event);
        }
    }

}
