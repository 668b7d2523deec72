/*
 * Adapts a list of search suggestion entities to RecyclerView rows that all share view type 9.
 * onCreateViewHolder inflates the row layout, requires its icon and text children, and wraps them
 * in a SugItemBinding and a SearchSugViewHolder2. onBindViewHolder hands the entity, query and
 * position to that holder and lets its repository fill the text layout. onViewAttachedToWindow
 * reports an exposure event each time a row attaches. entityListener is read when a holder is
 * created and query when it is bound.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ClickDispatcher4;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.search.model.SearchSugEntity;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public final class SugAdapter2 extends RecyclerAdapter<RecyclerView.ViewHolder> {
    public SugEntityListener entityListener;
    public final List<SearchSugEntity> items = new ArrayList();
    public String query;

    /**
     * Ordered by a comparator built from six property references, starting with word content,
     * position, group id and log id. A TreeSet keeps only one of any elements that compare as
     * equal.
     */
    public final TreeSet<EditEffectSearchSugMobParam> sortedWords = SortedSets.create(CompareUtils.comparing(
            SugWordContentProperty.INSTANCE,
            SugWordPositionProperty.INSTANCE,
            SugWordGroupIdProperty.INSTANCE,
            SugWordLogIdProperty.INSTANCE,
            SugWordRankProperty.INSTANCE,
            SugItemRankProperty.INSTANCE),
            new EditEffectSearchSugMobParam[0]);

    @Override
    public final int getItemCount() {
        return ((ArrayList) items).size();
    }

    @Override
    public final int getItemViewType(int position) {
        // There is a single view type, and the value 9 must match the pool limit set in
        // onAttachedToRecyclerView.
        return 9;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Lets the shared pool keep up to 10 spare holders of type 9.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(9, 10);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int p) {
        if (viewHolder instanceof SearchSugViewHolder2) {
            SearchSugViewHolder2 sugHolder = (SearchSugViewHolder2) viewHolder;
            // A null entity skips all binding below, so the holder keeps whatever it showed
            // before.
            SearchSugEntity sug = ListProtector.get(items, p);
            String query;
            // A null query is handed on as empty text.
            if (this.query != null) {
                query = this.query;
            }
            else {
                query = "";
            }

            if (sug != null) {
                int tempPos = sug.position;
                // A negative entity position falls back to the adapter index; for example,
                // position -1 at index 3 binds itemPosition 3.
                if (tempPos < 0) {
                    tempPos = p;
                }
                sugHolder.itemPosition = tempPos;
                sugHolder.sugEntity = sug;
                sugHolder.query = query;
                // The tag points back to the holder itself.
                sugHolder.itemView.setTag(sugHolder);
                SugItemBinding binding = sugHolder.binding;
                // The icon background drawable is rebuilt on every bind.
                binding.iconView.setBackground(sugHolder.backgroundBuilder.build(binding.getRoot().getContext()));
                ViewUtils5.setLayoutClickListener(new ClickDispatcher4(sugHolder, 0), sugHolder.binding.rootLayout);
                // Without a repository, the row text is not filled.
                if (sugHolder.sugRepository != null) {
                    sugHolder.sugRepository.bindLiteSug(sug,
                            sugHolder.binding.textLayout,
                            sugHolder.itemView,
                            sugHolder.liteSugCallback,
                            sugHolder.sortedWords);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int holderViewType;
        CompositeSugListener listener = null;

        // The listener wraps entityListener as it is at this moment, so holders created earlier
        // keep the old one. With no entityListener, the holder gets null.
        if (this.entityListener != null) {
            listener = new CompositeSugListener(this.entityListener, this);
        }

        holderViewType = SearchSugViewHolder2.VIEW_TYPE;
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = ViewUtils5.inflate(
                ViewUtils5.obtainInflater(ThemeContextFactory.create(parent.getContext(), true)),
                R.layout.bzp,
                parent,
                false);

        TuxIconView iconView;
        // Both children are required, and a missing one throws NullPointerException naming its
        // resource.
        if ((iconView = (TuxIconView) ViewFinder.find(R.id.vbd, view)) != null) {
            TextLayoutView textLayout;
            if ((textLayout = (TextLayoutView) ViewFinder.find(R.id.zrs, view)) != null) {
                SugItemBinding binding = new SugItemBinding(
                        (ConstraintLayout) view,
                        iconView,
                        textLayout);

                RecyclerView.ViewHolder holder = new SearchSugViewHolder2(binding, listener);

                try {
                    View itemView = holder.itemView;
                    if (itemView != null) {
                        // Any failure while copying the parent's tag onto the item view is
                        // ignored.
                        itemView.setTag(R.id.ec2, ViewTagHelper.getParentTag(parent));
                    }
                } catch (Throwable e) {
                }
                holder.itemView.setTag(R.id.xrv, parent.hashCode());
                try {
                    // Handles an item view that already has a parent: it is reported and, unless
                    // the setting turns this off, detached. The setting defaults to true, which
                    // also holds when reading it throws.
                    if (holder.itemView.getParent() != null) {
                        boolean catchCrash = true;
                        try {
                            SettingsManager.LIZLLL().getClass();
                            catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                        }
                        catch (Exception e) {
                        }
                        if (catchCrash) {
                            ErrorReporter22.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                                    .append(SearchSugViewHolder2.class.getName())
                                    .append(" parent ")
                                    .append(parent.getClass().getName())
                                    .append(" viewType ")
                                    .append(viewType).toString());
                            ViewGroup oldParent = (ViewGroup) holder.itemView.getParent();
                            if (oldParent != null) {
                                ViewUtils5.removeFromParent(holder.itemView, oldParent);
                            }
                        }
                    }
                } catch (Exception e) {
                    ExceptionReporter2.report(e);
                    ErrorReporter5.report(e);
                }

                // Records the holder's class name for crash context before returning it.
                CrashContext.holderClassName = SearchSugViewHolder2.class.getName();
                return holder;
            }
            else {
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(
                                view.getResources().getResourceName(R.id.zrs)));
            }
        }
        else {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(R.id.vbd)));
        }
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);

        if (viewHolder instanceof SearchSugViewHolder2) {
            SearchSugViewHolder2 sugHolder = (SearchSugViewHolder2) viewHolder;
            // Runs on every attach, so a row scrolled out and back reports again; a null event or
            // a missing listener skips the report.
            EditEffectSearchSugMobParam param = sugHolder.buildSugEvent();
            if (param != null) {
                SugListener listener = sugHolder.sugListener;
                if (listener != null) {
                    listener.onSugExposed(param);
                }
            }
        }
    }
}
