/*
 * RecyclerView adapter over the shared SpaceItem list from ListAdapterBase, driven by a
 * SubSpaceNewPostVM. Each item's ItemType2 value serves as its view type, and onCreateViewHolder
 * inflates the matching layout and holder, most of them sharing the view model. onBindViewHolder
 * hands the item at that position to the holder, with the TopicSelectionState as its data source.
 * Creation also tags each item view with FragmentFinder's result and the parent's hash. Unless a
 * setting turns it off, it also detaches a view that arrives already attached.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.newpost.vm.SubSpaceNewPostVM;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class SubSpaceAdapter extends ListAdapterBase {

    public final SubSpaceNewPostVM vm;
    /**
     * Passed to every bind as the DataSource2 argument, so a holder that needs another source
     * type, as CommentHolder needs FeedDataSource, would skip binding here.
     */
    public final TopicSelectionState topicSelectionState;

    public SubSpaceAdapter(ArrayList<SpaceItem> items, SubSpaceNewPostVM vm, TopicSelectionState topicSelectionState) {
        super(items);
        this.vm = vm;
        this.topicSelectionState = topicSelectionState;
    }

    @Override
    public int getItemCount() {
        int mCount = this.items.size();
        return  mCount;
    }

    @Override
    public int getItemViewType(int index) {
        // The type comes from the item itself, so it must match one of the branches in
        // onCreateViewHolder to get a real holder.
        ItemType2 xitemtype2 =  ListProtector.get(this.items, index).getItemType();
        int type = xitemtype2.getValue();
        return  type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {

        SpaceViewHolder spaceVHodler1;

        if(viewHolder instanceof SpaceViewHolder){
            spaceVHodler1 = (SpaceViewHolder)viewHolder;
        }else{
            spaceVHodler1 = null;
        }

        // Holders that are not a SpaceViewHolder get no bind call.
        if(spaceVHodler1 != null ) {
            SpaceItem curItem = ListProtector.get(this.items, index);
            spaceVHodler1.bind(curItem, this.topicSelectionState);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        SpaceViewHolder sViewHolderGloves = null;
        LayoutInflater inflater = ViewUtils2.inflater(parent.getContext());

        if (viewType == ItemType2.HEADER.getValue()) {
            view = ViewUtils2.inflate(inflater, R.layout.hns, parent, false);
            sViewHolderGloves = new TopicCategoryViewHolder2(view, this.vm);

        } else {

            if (viewType == ItemType2.TOPIC.getValue()) {
                view = ViewUtils2.inflate(inflater, R.layout.hnp, parent, false);
                sViewHolderGloves = new TopicContentViewHolder(view, this.vm);

            } else {

                if (viewType == ItemType2.POLL.getValue()) {
                    view = ViewUtils2.inflate(inflater, R.layout.hno, parent, false);
                    sViewHolderGloves = new ContentViewHolder3(view, this.vm);

                } else {

                    if (viewType == ItemType2.POLL_ITEM.getValue()) {
                        view = ViewUtils2.inflate(inflater, R.layout.hnn, parent, false);
                        sViewHolderGloves = new TopicTitleViewHolder(view, this.vm);

                    } else {
                        if (viewType == ItemType2.CUSTOM.getValue()) {
                            view = ViewUtils2.inflate(inflater, R.layout.hnr, parent, false);
                            sViewHolderGloves = new CustomHolder(view, this.vm);
                        } else {
                            if (viewType == ItemType2.POLL_ADD.getValue()) {
                                view = ViewUtils2.inflate(inflater, R.layout.hnq, parent, false);
                                sViewHolderGloves = new PollAddHolder(view, this.vm);


                            } else {
                                if (viewType == ItemType2.DIVIDER.getValue()) {
                                    view = ViewUtils2.inflate(inflater, R.layout.hnc, parent, false);
                                    sViewHolderGloves = new DividerHolder(view);

                                } else {
                                    // Any unmatched view type falls back to a bare SpaceViewHolder
                                    // around a new empty FrameLayout, with no layout inflated.
                                    sViewHolderGloves = new SpaceViewHolder(new FrameLayout(parent.getContext()));
                                }
                            }
                        }
                    }
                }
            }
        }

        // If the fragment lookup fails, the error is swallowed: the tag is left unset and holder
        // creation goes on.
        try {
            View embeddedView = sViewHolderGloves.itemView;
            if (embeddedView != null) {
                Object fmtFoundFragment = FragmentFinder.find(parent);
                embeddedView.setTag(R.id.ec2, fmtFoundFragment);
            }
        } catch (Throwable ignored) {
        }

        // Records the parent that created this view by the value of parent.hashCode().
        sViewHolderGloves.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));

        // A freshly created item view should have no parent; detach it if it does.
        try {
            // RecyclerView cannot take an item view that already has a parent, so this branch
            // reports the case and removes the view from that parent first.
            if (sViewHolderGloves.itemView.getParent() != null) {
                boolean logswitch = true;
                try {
                    // If the switch cannot be read, the default of true is kept and the view is
                    // still detached.
                    logswitch = SettingsManager.LIZLLL().LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignored) {
                }
                // With the switch off, an attached view is returned as it is.
                if(logswitch){
                    ErrorReporter19.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(sViewHolderGloves.getClass().getName()).append(" parent ").append(parent.getClass().getName()).append(" viewType ").append(viewType).toString());
                    ViewGroup parentGroup = (ViewGroup) sViewHolderGloves.itemView.getParent();

                    if(parentGroup != null){
                        ViewUtils2.removeFromParent(sViewHolderGloves.itemView, parentGroup);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions during the check are reported and logged, and the holder is still
            // returned.
            ExceptionReporter.report(e);
            CrashLogger.log(e);
        }

        RecyclerView.ViewHolder viewHolder = sViewHolderGloves;
        // Stores the class name of the most recently created holder in CrashContext.
        CrashContext.holderClassName = viewHolder.getClass().getName();
        return  viewHolder;
    }
}
