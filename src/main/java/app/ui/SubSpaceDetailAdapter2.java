/*
 * Adapter for a post-detail list. It chooses among nine ItemType5 view types and a blank fallback,
 * binding each entry together with the adapter's PostDetailState. Most holders receive the
 * SubSpaceDetailVM. TextHolder5, LoadMoreViewHolder, EmptyViewHolder and the fallback are built
 * without it. Each created holder's item view gets two tags tied to its parent. A view that is
 * already attached to a parent is reported and detached, unless a setting turns that off.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class SubSpaceDetailAdapter2 extends ListAdapterBase {
    /**
     * Passed as the second argument to every bind, so all bound holders see the same state object.
     */
    public final PostDetailState state;
    /**
     * Given to the holder constructors that take a view model. The adapter never calls it
     * directly.
     */
    public final SubSpaceDetailVM vm;

    public SubSpaceDetailAdapter2(ArrayList<PollListItem> items, SubSpaceDetailVM vm,
                                 PostDetailState state) {
        super(items);
        this.vm = vm;
        this.state = state;
    }

    @Override
    public final int getItemCount() {
      return this.items.size();
    }

    /**
     * The returned number is the entry's ItemType5 value, which onCreateViewHolder matches again
     * below.
     */
    @Override
    public final int getItemViewType(int position) {
      return ListProtector.get(this.items, position).getItemType().getValue();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
      // Holders that are not SpaceCommentBaseHolder instances receive no bind call.
      if (viewHolder instanceof SpaceCommentBaseHolder) {
        ((SpaceCommentBaseHolder) viewHolder).bind(ListProtector.get(this.items, i), this.state);
      }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolderBase;

        LayoutInflater inflater = ViewUtils5.layoutInflater(parent.getContext());
        // The branches are tested in order, and the first matching ItemType5 value decides the
        // holder. Example: a PollPostItem reports POLL and gets SubSpaceDetailViewHolder over its
        // layout, created with the view model.
        if (viewType == ItemType5.TOPIC.getValue()) {
            View view = ViewUtils5.inflate(inflater, R.layout.hn6, parent, false);
            viewHolderBase = new SpacePostViewHolder(view, this.vm);
        } else if (viewType == ItemType5.POLL.getValue()) {
            View view = ViewUtils5.inflate(inflater, R.layout.hn7, parent, false);
            viewHolderBase = new SubSpaceDetailViewHolder(view, this.vm);
        } else if (viewType == ItemType5.POLL_ITEM.getValue()) {
            View view = ViewUtils5.inflate(inflater, R.layout.hni, parent, false);
            viewHolderBase = new PollOptionViewHolder2(view, this.vm);
        } else if (viewType == ItemType5.DETAIL_COMMENT_CATEGORY.getValue()) {
            View view = ViewUtils5.inflate(inflater, R.layout.hn5, parent, false);
            // Built without the view model, so this holder gets only the view.
            viewHolderBase = new TextHolder5(view);
        } else if (viewType == ItemType5.COMMENT.getValue()) {
          View inflate = ViewUtils5.inflate(inflater, R.layout.hn1, parent, false);
          viewHolderBase = new SpaceCommentCompactHolder(inflate, this.vm);
        } else if (viewType == ItemType5.SUB_COMMENT.getValue()) {
          View inflate = ViewUtils5.inflate(inflater, R.layout.hn4, parent, false);
          viewHolderBase = new SpaceCommentAnchorHolder(inflate, this.vm);
        } else if (viewType == ItemType5.REPLY_SEE_MORE.getValue()) {
          View view = ViewUtils5.inflate(inflater, R.layout.hn3, parent, false);
          viewHolderBase = new CommentSectionHolder(view, this.vm);
        } else if (viewType == ItemType5.LOAD_MORE.getValue()) {
          View view = ViewUtils5.inflate(inflater, R.layout.hng, parent, false);
          // LOAD_MORE and EMPTY holders are also built without the view model.
          viewHolderBase = new LoadMoreViewHolder(view);
        } else if (viewType == ItemType5.EMPTY.getValue()) {
          View view = ViewUtils5.inflate(inflater, R.layout.hn2, parent, false);
          viewHolderBase = new EmptyViewHolder(view);
      } else {
        // Any other view type, such as a BlockContentPostItem's BLOCK_CONTENT_ITEM, ends up here
        // as a blank view.
        viewHolderBase = new SpaceCommentBaseHolder(new FrameLayout(parent.getContext()));
      }

      // Tagging errors are swallowed, so a failure here never prevents the holder from being
      // returned.
      try {
        View itemView = viewHolderBase.itemView;
        if (itemView != null) {
          itemView.setTag(R.id.ec2, ViewTagHelper.create(parent));
        }
      } catch (Throwable unused) {
      }
      // Records the parent's hash code on the item view.
      viewHolderBase.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
      try {
        // An item view that is still attached to a parent would crash RecyclerView; detach it.
        ViewParent parentApi21 = viewHolderBase.itemView.getParent();
        if (parentApi21 != null) {
          // Stays true when reading the setting throws. Only a stored false skips the report and
          // the detach.
          boolean catchText = true;
          try {
            String key = "catch_onCreateViewHolder_crash";
            SettingsManager.getInstance();
            catchText = SettingsManager.getBoolean(key, true);
          } catch (Exception unused2) {
          }
          if (catchText) {
            // The message carries the holder class, the parent class and the view type, which is
            // enough to trace the branch taken.
            ErrorReporter22.reportMessage(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(viewHolderBase.getClass().getName()).append(" parent ").append(parent.getClass().getName()).append(" viewType ").append(viewType).toString());
            ViewGroup parent1 = (ViewGroup) viewHolderBase.itemView.getParent();
            if (parent1 != null) {
              ViewUtils5.detach(viewHolderBase.itemView, parent1);
            }
          }
        }
      } catch (Exception e) {
        // Exceptions from the parent check are reported and logged, and creation continues.
        ExceptionReporter2.report(e);
        errorReporter5.log(e);
      }
      // A static field keeps the most recently created holder's class name.
      CrashContext.className = viewHolderBase.getClass().getName();
      return viewHolderBase;
    }
}
