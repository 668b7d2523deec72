/*
 * Adapter for a feed list that maps thirteen ItemType5 values to dedicated holders and every other
 * value to a blank SpaceCommentBaseHolder. Entries are bound with the adapter's SubSpaceFeedState.
 * Most holders also receive the SubSpaceFeedVM. DividerHolder and LoadMoreViewHolder are built
 * with the view only. New item views are tagged with parent data. A view that is already attached
 * is reported and detached, controlled by a setting whose default is on.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class SubSpaceFeedAdapter2 extends ListAdapterBase {
    /**
     * The same state object is passed to every bind call as the extra parameters.
     */
    public final SubSpaceFeedState state;
    /**
     * Handed to holder constructors. The adapter itself calls nothing on it.
     */
    public final SubSpaceFeedVM vm;

    public SubSpaceFeedAdapter2(ArrayList<PollListItem> items, SubSpaceFeedVM vm, SubSpaceFeedState state) {
        super(items);
        this.vm = vm;
        this.state = state;
    }

    @Override
    public final int getItemCount() {
      return this.items.size();
    }

    /**
     * Returns the entry's ItemType5 value. Example: a HeaderItem5 returns HEADER's value, which
     * selects SpaceFeedViewHolder below.
     */
    @Override
    public final int getItemViewType(int position) {
      return ListProtector.get(this.items, position).getItemType().getValue();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
      // Holders outside SpaceCommentBaseHolder are not bound.
      if (viewHolder instanceof SpaceCommentBaseHolder) {
        ((SpaceCommentBaseHolder) viewHolder).bind(ListProtector.get(this.items, i), this.state);
      }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolderBase;

        LayoutInflater inflater = ViewUtils5.layoutInflater(parent.getContext());
        // Each branch compares the view type with one ItemType5 value in order, and the first
        // match builds the holder over its own inflated layout.
        if (viewType == ItemType5.HEADER.getValue()) {
            View view = ViewUtils5.inflate(inflater, R.layout.hne, parent, false);
            viewHolderBase = new SpaceFeedViewHolder(view, this.vm);
        } else if (viewType == ItemType5.SUB_ONLY_VIDEO.getValue()) {
            View view = ViewUtils5.inflate(inflater, R.layout.hnj, parent, false);
            viewHolderBase = new SubSpaceVideoViewHolder(view, this.vm);
        } else if (viewType == ItemType5.TEXT.getValue()) {
            View view = ViewUtils5.inflate(inflater, R.layout.hnk, parent, false);
            viewHolderBase = new SubSpacePostViewHolder(view, this.vm);
        } else if (viewType == ItemType5.COMMENT.getValue()) {
          View inflate = ViewUtils5.inflate(inflater, R.layout.hna, parent, false);
          viewHolderBase = new CommentHolder(inflate, this.vm);
        } else if (viewType == ItemType5.POLL.getValue()) {
          View view = ViewUtils5.inflate(inflater, R.layout.hnh, parent, false);
          viewHolderBase = new SubSpacePollViewHolder(view, this.vm);
        } else if (viewType == ItemType5.POLL_ITEM.getValue()) {
          View view = ViewUtils5.inflate(inflater, R.layout.hni, parent, false);
          viewHolderBase = new SubSpaceSubscriptionFeedPollHolder(view, this.vm);
        } else if (viewType == ItemType5.POST_BTM_ACTION.getValue()) {
          View view = ViewUtils5.inflate(inflater, R.layout.hn9, parent, false);
          viewHolderBase = new SubSpaceFeedViewHolder3(view, this.vm);
        } else if (viewType == ItemType5.DIVIDER.getValue()) {
          View view = ViewUtils5.inflate(inflater, R.layout.hnc, parent, false);
          // This holder takes only the view and gets no view model.
          viewHolderBase = new DividerHolder(view);
        } else if (viewType == ItemType5.LOAD_MORE.getValue()) {
          View view = ViewUtils5.inflate(inflater, R.layout.hng, parent, false);
          viewHolderBase = new LoadMoreViewHolder(view);
        } else if (viewType == ItemType5.EMPTY.getValue()) {
          View view = ViewUtils5.inflate(inflater, R.layout.hnd, parent, false);
          viewHolderBase = new EmptySpaceViewHolder(view, this.vm);
        } else if (viewType == ItemType5.BLOCK_CONTENT_ITEM.getValue()) {
          View view = ViewUtils5.inflate(inflater, R.layout.hn8, parent, false);
          viewHolderBase = new SubSpaceTipViewHolder(view, this.vm);
        } else if (viewType == ItemType5.MOCK_TIP_TEXT.getValue()) {
          View view = ViewUtils5.inflate(inflater, R.layout.hnm, parent, false);
          viewHolderBase = new MockTipTextViewHolder(view, this.vm);
        } else if (viewType == ItemType5.SPACE_ACTIVITY_INDICATOR.getValue()) {
        View view = ViewUtils5.inflate(inflater, R.layout.hmj, parent, false);
        viewHolderBase = new SubSpaceFeedViewHolder2(view, this.vm);
      } else {
        // Any other type, including MEMBER from MemberUserItem, gets a blank view.
        viewHolderBase = new SpaceCommentBaseHolder(new FrameLayout(parent.getContext()));
      }

      // Tag failures are caught and ignored, so creation continues.
      try {
        View itemView = viewHolderBase.itemView;
        if (itemView != null) {
          itemView.setTag(R.id.ec2, ViewTagHelper.create(parent));
        }
      } catch (Throwable unused) {
      }
      // Records the parent's hash code under a second tag.
      viewHolderBase.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
      try {
        // An item view that is still attached to a parent would crash RecyclerView; detach it.
        ViewParent parentApi21 = viewHolderBase.itemView.getParent();
        if (parentApi21 != null) {
          // Remains true if the settings read throws. Only an explicit false skips both the report
          // and the detach.
          boolean catchText = true;
          try {
            String key = "catch_onCreateViewHolder_crash";
            SettingsManager.getInstance();
            catchText = SettingsManager.getBoolean(key, true);
          } catch (Exception unused2) {
          }
          if (catchText) {
            // The report names the holder class, the parent class and the view type.
            ErrorReporter22.reportMessage(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(viewHolderBase.getClass().getName()).append(" parent ").append(parent.getClass().getName()).append(" viewType ").append(viewType).toString());
            ViewGroup parent1 = (ViewGroup)viewHolderBase.itemView.getParent();
            if (parent1 != null) {
              ViewUtils5.detach(viewHolderBase.itemView, parent1);
            }
          }
        }
      } catch (Exception e) {
        // Errors during the check are reported and logged, and the holder is returned anyway.
        ExceptionReporter2.report(e);
         errorReporter5.log(e);
      }
      // Overwrites a static field with the class name of the holder just created.
      CrashContext.className = viewHolderBase.getClass().getName();
      return viewHolderBase;
    }
}
