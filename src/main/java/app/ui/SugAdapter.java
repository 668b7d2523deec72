/*
 * Feeds a RecyclerView of search suggestions from a list of SearchSugEntity items, mapping each to
 * one of three view types: 3 for display type 3, 10 for the "tako" sug type, and 9 otherwise.
 * onCreateViewHolder first starts a side task, then takes a holder from the matching pool in the
 * factory, creating one when the pool is empty, and reports whether it was reused.
 * onBindViewHolder reads the entity at the position and fills either a history/suggestion holder
 * (icons, cover, avatar, live ring) or a tako holder (title, description, accessibility label).
 * Both binders also use the shared searchKeyword and reasonText fields. Attach and detach events
 * are forwarded to holders that listen for them.
 */
package app.ui;

import app.runnable.IndexedPairRunnable;
import app.runnable.IndexedRunnable;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.search.common.viewmodel.KeyboardModel;
import com.ss.android.ugc.aweme.search.middle.AbstractSearchIntermediateFragmentNew;
import com.ss.android.ugc.aweme.search.model.SearchHistory;
import com.ss.android.ugc.aweme.search.model.SearchSugEntity;
import com.ss.android.ugc.aweme.search.model.SugExtraInfo;
import com.ss.android.ugc.aweme.search.pages.middlepage.core.viewmodel.SearchIntermediateViewModelNew;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * The adapter also implements SugAdapterCallbacks and passes itself to both the holder factory and
 * the click listener, so those objects call back into this instance and read its public mutable
 * fields.
 */
public final class SugAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> implements SugAdapterCallbacks {

    public final HostActivity hostActivity;
    public final RecyclerView recyclerView;
    public final SugViewHolderFactory viewHolderFactory;
    /**
     * This list backs every count, type and bind lookup. It starts empty and may be replaced as a
     * whole; copyEntities re-creates it if it has been set to null.
     */
    public List<SearchSugEntity> entities = new ArrayList<>();
    public AbstractSearchIntermediateFragmentNew fragment;
    public boolean hasMore = false;
    public boolean isLoading = false;
    public SearchIntermediateViewModelNew middleViewModel;
    public KeyboardModel keyboardState;
    public SearchSugEntity selectedEntity;
    /**
     * The query text and reasonText are copied into each holder on bind, so changing them affects
     * only rows bound afterwards.
     */
    public String searchKeyword;
    public SearchMiddleHost host;
    public String sugSessionId;
    public String enterFrom;
    public String reasonText;
    public String sugSource;
    public final SugItemClickListener itemClickListener;

    /**
     * The view models are looked up only when a host activity is given. With a null activity,
     * middleViewModel and keyboardState stay null, and any reader of them has to allow for that.
     */
    public SugAdapter(HostActivity hostActivity, RecyclerView recyclerView) {
        this.hostActivity = hostActivity;
        this.recyclerView = recyclerView;
        // The factory gets a reference to this adapter while the constructor is still running,
        // before the view models and click listener are assigned.
        this.viewHolderFactory = new SugViewHolderFactory(recyclerView, this);
        if (hostActivity != null) {
            this.middleViewModel = SafViewModelProviders.getViewModelProviderForView(recyclerView, hostActivity).get(SearchIntermediateViewModelNew.class);
            this.keyboardState = SafViewModelProviders.getViewModelProviderForView(recyclerView, hostActivity).get(KeyboardModel.class);
        }
        this.itemClickListener = new SugItemClickListener(this);
    }

    /**
     * Returns a snapshot that callers can iterate or change without touching the adapter's list. A
     * null list is first replaced by an empty one, so the result is never null.
     */
    public final List<SearchSugEntity> copyEntities() {
        if (entities == null) {
            entities = new ArrayList<>();
        }
        return new ArrayList<>(entities);
    }

    @Override
    public final int getItemCount() {
        return entities.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (!ListUtils.isEmpty(this.entities)) {
            SearchSugEntity entity = ListProtector.get(this.entities, position);
            if (entity != null) {
                if (entity.displayType == 3) {
                    return 3;
                }
                return TextUtils.equals(entity.sugType, "tako") ? 10 : 9;
            }
        }
        return 9;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Lets the shared recycled pool keep up to 10 spare holders of view type 9, the plain
        // suggestion row, so scrolling can reuse them instead of building new ones.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(9, 10);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // enterMethod reports whether tracing started. exitMethod runs at the end only in that
        // case, which keeps enter and exit paired.
        boolean traced = MethodIDManager.enterMethod(71813);
        getItemViewType(position);
        if (holder instanceof HistorySugViewHolder) {
            HistorySugViewHolder historySugViewHolder = (HistorySugViewHolder) holder;
            // The entity is read through ListProtector rather than List.get, and all of the
            // history binding is skipped if it yields null.
            SearchSugEntity entity = ListProtector.get(this.entities, position);
            String str = this.searchKeyword;
            String str2 = this.reasonText;
            // A fresh binder is created on every bind and becomes the holder's click callback.
            SugHolderBinder binder = new SugHolderBinder(this);
            if (entity != null) {
                historySugViewHolder.clickCallback = binder;
                historySugViewHolder.reasonText = str2;
                int originalPosition = entity.originalPosition;
                // The log position prefers the entity's original position and falls back to the
                // adapter position when that is negative. For example, originalPosition -1 at
                // position 4 logs 4, while originalPosition 2 logs 2.
                historySugViewHolder.logPosition = originalPosition < 0 ? position : originalPosition;
                historySugViewHolder.entity = entity;
                historySugViewHolder.logInfo = SugLogHelper.buildLogInfo(entity);
                historySugViewHolder.position = position;
                historySugViewHolder.searchKeyword = str;
                historySugViewHolder.boundEntities = historySugViewHolder.entities;
                // history is cleared on every bind, so a recycled holder never keeps the previous
                // row's match.
                historySugViewHolder.history = null;
                // Tagging the item view with its own holder lets code that only has the view get
                // back to the holder.
                historySugViewHolder.itemView.setTag(historySugViewHolder);
                // History entries look up a stored music history with the same keyword. A match
                // switches the row to the cover layout; otherwise the plain history icon is used
                // and both cover views are hidden (8 is View.GONE, 0 is View.VISIBLE).
                if (entity.isHistory()) {
                    SearchHistory history = SearchHistoryManager.findMusicHistoryByKeyword(entity.content);
                    historySugViewHolder.history = history;
                    if (history == null) {
                        TuxIconView leftIcon = historySugViewHolder.leftIcon;
                        if (leftIcon != null) {
                            leftIcon.setImageDrawable(historySugViewHolder.historyDrawable);
                        }
                        FrameLayout coverContainer = historySugViewHolder.coverContainer;
                        if (coverContainer != null) {
                            ViewUtils.setVisibility(8, coverContainer);
                        }
                        SmartImageView coverView = historySugViewHolder.coverImageView;
                        if (coverView != null) {
                            ViewUtils.setVisibility(8, coverView);
                        }
                    } else {
                        TuxIconView leftIcon = historySugViewHolder.leftIcon;
                        if (leftIcon != null) {
                            leftIcon.setImageDrawable((Drawable) historySugViewHolder.historyCoverDrawable.getValue());
                        }
                        FrameLayout coverContainer = historySugViewHolder.coverContainer;
                        if (coverContainer != null) {
                            ViewUtils.setVisibility(0, coverContainer);
                        }
                        SmartImageView coverView = historySugViewHolder.coverImageView;
                        if (coverView != null) {
                            ViewUtils.setVisibility(0, coverView);
                        }
                        // A null cover URL becomes an empty string before the image request is
                        // built.
                        String coverImageUrl = history.coverImageUrl;
                        if (coverImageUrl == null) {
                            coverImageUrl = "";
                        }
                        SmartImageView coverView2 = historySugViewHolder.coverImageView;
                        if (coverView2 != null) {
                            coverView2.display(ImageRequests.load(coverImageUrl).build());
                        }
                    }
                    TuxIconView actionIcon = historySugViewHolder.actionIcon;
                    if (actionIcon != null) {
                        actionIcon.setImageDrawable(historySugViewHolder.historyActionDrawable);
                    }
                    View actionView = historySugViewHolder.actionIcon;
                    if (actionView != null) {
                        actionView.setContentDescription(historySugViewHolder.itemView.getContext().getString(R.string.b3x));
                    }
                } else {
                    // Non-history suggestions always use the search icon and hide the cover views,
                    // so a recycled history row does not leave its cover showing.
                    TuxIconView leftIcon = historySugViewHolder.leftIcon;
                    if (leftIcon != null) {
                        leftIcon.setImageDrawable(historySugViewHolder.searchDrawable);
                    }
                    TuxIconView actionIcon = historySugViewHolder.actionIcon;
                    if (actionIcon != null) {
                        actionIcon.setImageDrawable(historySugViewHolder.sugActionDrawable);
                    }
                    View actionView = historySugViewHolder.actionIcon;
                    if (actionView != null) {
                        actionView.setContentDescription(historySugViewHolder.itemView.getContext().getString(R.string.b3w));
                    }
                    FrameLayout coverContainer = historySugViewHolder.coverContainer;
                    if (coverContainer != null) {
                        ViewUtils.setVisibility(8, coverContainer);
                    }
                    SmartImageView coverView = historySugViewHolder.coverImageView;
                    if (coverView != null) {
                        ViewUtils.setVisibility(8, coverView);
                    }
                }
                // Avatar rows with a non-empty avatar URI show the avatar container and load the
                // image on a background executor, but only when both avatar views exist. An empty
                // URI clears the image controller so a recycled row stops showing the old avatar.
                if (SugSpanBuilder.isAvatarSug(entity)) {
                    SugExtraInfo sugExtraInfo = entity.sugExtraInfo;
                    if (sugExtraInfo != null) {
                        String userAvatarUri = sugExtraInfo.getUserAvatarUri();
                        if (userAvatarUri != null && userAvatarUri.length() != 0) {
                            SugAvatarView avatarView = historySugViewHolder.avatarView;
                            if (avatarView != null) {
                                AvatarImageView avatarImageView = avatarView.getAvatarImageView();
                                if (avatarImageView != null) {
                                    FrameLayout avatarContainer = historySugViewHolder.avatarContainer;
                                    if (avatarContainer != null) {
                                        ViewUtils.updateVisibility(0, avatarContainer);
                                    }
                                    // Avatar loading runs off the main thread
                                    AppExecutors.background().execute(new IndexedPairRunnable(sugExtraInfo, avatarImageView, 99));
                                }
                            }
                        } else {
                            SugAvatarView avatarView = historySugViewHolder.avatarView;
                            if (avatarView != null) {
                                AvatarImageView avatarImageView = avatarView.getAvatarImageView();
                                if (avatarImageView != null) {
                                    avatarImageView.setController(null);
                                }
                            }
                        }
                        // Live styling needs both a live query and the enabled experiment. It
                        // shows the ring, attaches an animator with autoPlay off, and marks the
                        // avatar as live.
                        if (sugExtraInfo.isLiveQuery() && LiveSugExperiment.isEnabled()) {
                            LiveRingView liveRingView = historySugViewHolder.liveRingView;
                            if (liveRingView != null) {
                                ViewUtils.applyVisibility(liveRingView, 0);
                            }
                            SugAvatarView avatarView = historySugViewHolder.avatarView;
                            LiveAvatarAnimator animator = new LiveAvatarAnimator(avatarView, avatarView, historySugViewHolder.liveRingView);
                            animator.autoPlay = false;
                            historySugViewHolder.liveAnimator = animator;
                            SugAvatarView avatarView2 = historySugViewHolder.avatarView;
                            if (avatarView2 != null) {
                                avatarView2.setLiveState(true);
                            }
                            SugAvatarView avatarView3 = historySugViewHolder.avatarView;
                            if (avatarView3 != null) {
                                // The live tag is sized 26 by 12 dp, rounded to whole pixels, and
                                // pinned to the top centre of its parent (rules 10 and 14 are
                                // ALIGN_PARENT_TOP and CENTER_HORIZONTAL).
                                int tagWidth = DimensionUtils.roundToInt(DpConverter.dpToPx(26));
                                int tagHeight = DimensionUtils.roundToInt(DpConverter.dpToPx(12));
                                if (avatarView3.getLiveTagView() != null) {
                                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tagWidth, tagHeight);
                                    params.addRule(10);
                                    params.addRule(14);
                                    ViewUtils.applyLayoutParams(avatarView3.getLiveTagView(), params);
                                }
                            }
                        }
                    }
                } else {
                    // Rows that are not avatar suggestions hide the avatar container.
                    FrameLayout avatarContainer = historySugViewHolder.avatarContainer;
                    if (avatarContainer != null) {
                        ViewUtils.updateVisibility(8, avatarContainer);
                    }
                }
                // The holder's own entity binding runs after the shared icons, cover and avatar
                // have been set up.
                historySugViewHolder.onBindEntity(entity);
                // postedOnce makes sure the deferred task is posted to the item view only on the
                // first bind of each holder, not on every rebind after recycling.
                if (!historySugViewHolder.postedOnce) {
                    historySugViewHolder.postedOnce = true;
                    HandlerHook.viewPost(historySugViewHolder.itemView, new IndexedRunnable(historySugViewHolder, 206));
                }
            }
        }
        // Tako rows accept a null entity; the title and description then fall back to empty
        // strings.
        if (holder instanceof TakoSugViewHolder) {
            TakoSugViewHolder takoSugViewHolder = (TakoSugViewHolder) holder;
            SearchSugEntity entity2 = ListProtector.get(this.entities, position);
            String str3 = this.searchKeyword;
            String str4 = this.reasonText;
            takoSugViewHolder.entity = entity2;
            takoSugViewHolder.position = position;
            takoSugViewHolder.searchKeyword = str3;
            takoSugViewHolder.reasonText = str4;
            String content;
            if (entity2 == null || (content = entity2.content) == null) {
                content = "";
            }
            TextView textView = takoSugViewHolder.titleView;
            if (textView != null) {
                textView.setText(content);
            }
            // The title text doubles as the accessibility label, with the row announced as a
            // button and no subtitle.
            SurveyItemConfig surveyItemConfig = new SurveyItemConfig();
            surveyItemConfig.role = AccessibilityRole.BUTTON;
            surveyItemConfig.subtitle = null;
            surveyItemConfig.title = content;
            AccessibilityDelegateSetter.apply(takoSugViewHolder.itemView, surveyItemConfig.build());
            TextView textView2 = takoSugViewHolder.descView;
            if (textView2 != null) {
                String desc = "";
                if (entity2 != null) {
                    SugExtraInfo sugExtraInfo = entity2.sugExtraInfo;
                    if (sugExtraInfo != null) {
                        String takoDesc = sugExtraInfo.getTakoDesc();
                        if (takoDesc != null) {
                            desc = takoDesc;
                        }
                    }
                }
                textView2.setText(desc);
            }
        }
        if (traced) {
            MethodIDManager.exitMethod();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (SearchEnabledFlag.isEnabled()) {
            ((ExecutorService) CornerIcons.executor.getValue()).execute(new IndexedRunnable(this, 205));
        } else {
            Fragment hostFragment = FragmentFinder.findFragment(this.recyclerView);
            HostActivity activity = this.hostActivity;
            new SearchScopeHelper(activity, hostFragment).dispatch(new SearchScopeEvent("sug"));
        }
        // 1 when a preloaded holder was reused, 0 when one had to be created
        int reused = 0;
        RecyclerView.ViewHolder viewHolder;
        // Each view type has its own pool. poll returns a preloaded holder or null, and on null
        // create builds a new one. The elapsed time and the reuse flag are then reported under a
        // per-type label.
        if (viewType == 9) {
            SugViewHolderFactory factory = this.viewHolderFactory;
            long startTime = System.currentTimeMillis();
            viewHolder = ((ViewHolderPool) factory.unifiedPool.getValue()).poll();
            if (viewHolder == null) {
                viewHolder = ((ViewHolderPool) factory.unifiedPool.getValue()).create();
            } else {
                reused = 1;
            }
            PreloadMonitor.report(reused, "viewholder", System.currentTimeMillis() - startTime, "sugUnifiedViewHolder");
        } else if (viewType == 10) {
            SugViewHolderFactory factory = this.viewHolderFactory;
            long startTime = System.currentTimeMillis();
            viewHolder = ((ViewHolderPool) factory.takoPool.getValue()).poll();
            if (viewHolder == null) {
                viewHolder = ((ViewHolderPool) factory.takoPool.getValue()).create();
            } else {
                reused = 1;
            }
            PreloadMonitor.report(reused, "viewholder", System.currentTimeMillis() - startTime, "sugTakoViewHolder");
        } else if (viewType == 3) {
            SugViewHolderFactory factory = this.viewHolderFactory;
            long startTime = System.currentTimeMillis();
            viewHolder = factory.reportPool.poll();
            if (viewHolder == null) {
                viewHolder = factory.reportPool.create();
            } else {
                reused = 1;
            }
            PreloadMonitor.report(reused, "viewholder", System.currentTimeMillis() - startTime, "sugReportViewHolder");
        } else {
            // Any other view type leaves no holder.
            viewHolder = null;
        }
        if (viewHolder != null) {
            // Failures while copying the parent's tag onto the item view are swallowed, so they
            // cannot stop holder creation.
            try {
                View itemView = viewHolder.itemView;
                if (itemView != null) {
                    itemView.setTag(R.id.ec2, ViewTagHelper.tagOf(viewGroup));
                }
            } catch (Throwable unused) {
            }
        }
        // The parent's hash code is stored on the item view under a separate tag id.
        viewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            // A pooled view can still be attached to a parent, and RecyclerView throws when it
            // adds a view that already has one. When the remote setting allows it (default true,
            // also if the lookup fails), the case is logged and the view is detached first.
            if (viewHolder.itemView.getParent() != null) {
                boolean z = true;
                try {
                    z = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                if (z) {
                    CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(viewHolder.getClass().getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(viewType).toString());
                    ViewGroup viewGroup2 = (ViewGroup) viewHolder.itemView.getParent();
                    if (viewGroup2 != null) {
                        ViewUtils.detachFromParent(viewHolder.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception e) {
            // A failure in this recovery is reported to both reporters rather than thrown.
            ExceptionReporter.report(e);
            ErrorReporter.report(e);
        }
        // The class name of the holder is recorded as the last one created, before it is returned.
        CrashContext.lastCreatedHolder = viewHolder.getClass().getName();
        return viewHolder;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only holders that implement HolderLifecycleListener hear attach events; others just get
        // the default handling.
        if (holder instanceof HolderLifecycleListener) {
            ((HolderLifecycleListener) holder).onViewAttachedToWindow();
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Detach is forwarded the same way, so listeners get matching attach and detach calls.
        if (holder instanceof HolderLifecycleListener) {
            ((HolderLifecycleListener) holder).onViewDetachedFromWindow();
        }
    }
}
