/*
 * Adapts the inherited mmItems list of Aweme items into search result video cards.
 * onCreateViewHolder picks a SearchVideoHolder layout by cardType and layoutMode.
 * onBindBasicViewHolder builds logging parameters from the current search context, attaches a
 * context ability and reports a card show, then picks an anchor style from the matching anchor
 * protocols and binds anchor and video data. New lists go to both the base adapter and a differ,
 * attach, detach and recycle hooks pair cache bindings and forward events to video holders, and
 * updateFollowStatus patches authors in place.
 */
package app.ui;

import Y.AObjectS125S0000000_9;
import Y.AObjectS289S0200000_9;
import Y.AObjectS371S0100000_9;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.search.arch.v2.services.signal.impl.SearchContextAbilityImpl;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocal.ISearchVideoAnchorPriorityProtocol;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.TranslateSearchDesc;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SearchResultAdapter3 extends BaseFeedAdapter {
    /**
     * Read only when a cardType 9 holder is created.
     */
    public SessionInfo3 sessionInfo;
    public final String sourceLabel;
    public final VideoHolderListener videoListener;
    public final SearchResultFragment2 hostFragment;
    public final int layoutMode;
    public final int cardType;
    public final ViewHolderCallback holderCallback;
    /**
     * Handed to every StringCallback3 holder on each bind; stays null until assigned.
     */
    public String bindText;
    /**
     * Created in the constructor around this adapter and passed to every video holder it creates.
     */
    public final HolderEventRegistry viewHolderCallbacks;
    
    /**
     * Does nothing for a null or empty list, a null status or an empty user id. Every item whose
     * author uid equals the status user id is changed, so one author across several items is
     * updated in each of them.
     */
    @Override
    public final void updateFollowStatus(final FollowStatus followStatus) {
        final List<Aweme> mmItems = this.mmItems;
        if (mmItems != null && !mmItems.isEmpty()) {
            if (followStatus != null && !TextUtils.isEmpty((CharSequence)followStatus.getUserId())) {
                for (final Aweme aweme : mmItems) {
                    if (aweme != null) {
                        final User user = aweme.getAuthor();
                        if (user != null && followStatus.getUserId().equals((Object)user.getUid())) {
                            user.setFollowStatus(followStatus.getFollowStatus());
                        }
                    }
                }
            }
        }
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup) {
        // cardType 9 takes precedence over layoutMode; in this branch the overdraw optimization
        // flag chooses between two layouts, and only these holders get the container status bound.
        if (this.cardType == 9) {
            final View itemView = ViewUtils5.inflate(ViewUtils5.getInflater(viewGroup.getContext()), SearchUiConfig.isOverdrawOptimizationEnabled() ? R.layout.f95 : R.layout.f94, viewGroup, false);
            final SearchVideoHolder searchVideoHolder = new SearchVideoHolder(itemView, this.sourceLabel, this.videoListener, this.viewHolderCallbacks, this.hostFragment.getFragment(), new AObjectS371S0100000_9(this, 0));
            // Uses the sessionInfo value held at the moment the holder is created.
            searchVideoHolder.bindContainerStatus(this.sessionInfo);
            return (RecyclerView.ViewHolder)searchVideoHolder;
        }
        // Reached only when cardType is not 9; with any other layoutMode no holder is built and
        // null is returned.
        if (this.layoutMode == 1) {
            final View itemView2 = ViewUtils5.inflate(ViewUtils5.getInflater(viewGroup.getContext()), R.layout.f41, viewGroup, false);
            return (RecyclerView.ViewHolder)new SearchVideoHolder(itemView2, this.sourceLabel, this.videoListener, this.viewHolderCallbacks, this.hostFragment.getFragment(), new AObjectS371S0100000_9(this, 1));
        }
        return null;
    }
    
    @Override
    public final void onViewAttachedToWindow(final RecyclerView.ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        // The item view is tagged with the holder's cache key on attach and untagged in
        // onViewDetachedFromWindow, so the two hooks stay paired.
        if (viewHolder instanceof CardActionListener) {
            ViewCacheUtils.bind(viewHolder.itemView, ((CardActionListener)viewHolder).getCacheKey());
        }
        if (viewHolder.getItemViewType() == 0) {
            final SearchBaseFragment visibleFragment = this.hostFragment;
            if (visibleFragment != null && visibleFragment.getUserVisibleHint()) {
                final ViewHolderCallback callback = this.holderCallback;
                if (callback != null) {
                    callback.onDetached(viewHolder);
                }
            }
        }
        // Each attach of a video holder requests its detail with the search_result source; the
        // holder's own attach hook runs only under the measurement-phase flag, matching the detach
        // side.
        if (viewHolder instanceof SearchVideoHolder) {
            final SearchVideoHolder searchVideoHolder = (SearchVideoHolder)viewHolder;
            searchVideoHolder.fetchDetail("search_result");
            if (SearchLayoutMeasurementsPhase.isSearchLayoutMeasurementsPhaseEnabled()) {
                searchVideoHolder.onViewAttachedToWindow();
            }
        }
    }
    
    @Override
    public final void onViewDetachedFromWindow(final RecyclerView.ViewHolder viewHolder) {
        super.onViewDetachedFromWindow(viewHolder);
        if (viewHolder instanceof CardActionListener) {
            ViewCacheUtils.unbind(viewHolder.itemView);
        }
        if (SearchLayoutMeasurementsPhase.isSearchLayoutMeasurementsPhaseEnabled() && viewHolder instanceof SearchVideoHolder) {
            ((SearchVideoHolder)viewHolder).onViewDetachedFromWindow();
        }
    }
    
    @Override
    public final void onViewRecycled(final RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        // Resets the container before the holder is reused for another item.
        if (viewHolder instanceof SearchVideoHolder) {
            ((SearchVideoHolder)viewHolder).resetContainer();
        }
    }
    
    /**
     * Receives every list passed to setData and setDataAfterLoadMore.
     */
    public final AdapterBinder<Aweme> itemDiffer = new AdapterBinder<>(this);
    
    @Override
    public final void setData(final List<Aweme> list) {
        // The base class takes the list first, then the same list is submitted to the differ.
        super.setData(list);
        this.itemDiffer.submitList(list, new AObjectS125S0000000_9(2));
    }
    
    @Override
    public final void setDataAfterLoadMore(final List<Aweme> list) {
        super.setDataAfterLoadMore(list);
        this.itemDiffer.submitList(list, new AObjectS125S0000000_9(2));
    }
    
    @Override
    public final void onBindBasicViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        // Nothing is bound while mmItems is null; every later step reads from it.
        if (this.mmItems == null) {
            return;
        }
        if (viewHolder instanceof CardActionListener) {
            // The item at n must be non-null, since its request id is read below.
            final Aweme aweme = (Aweme)ListProtector.get((List)this.mmItems, n);
            // Without a current search context, the id and search type default to empty strings
            // and both mode and card style to normal.
            final SearchContext2 searchContext = SafNavigatorRegistry.getCurrent();
            String searchId = "";
            String searchType;
            String searchMode;
            String cardStyle;
            if (searchContext != null) {
                searchId = searchContext.getParams().searchId;
                searchType = searchContext.getParams().searchType;
                // update runs after searchId and searchType are read but before searchMode and
                // cardStyle, so any change it makes to the params reaches only the latter two.
                searchContext.update();
                searchMode = searchContext.getParams().searchMode;
                cardStyle = searchContext.getParams().cardStyle;
            }
            else {
                searchType = "";
                cardStyle = "normal";
                searchMode = "normal";
            }
            final String requestId = aweme.getRequestId();
            new LogPbBean().setImprId(requestId);
            // The log payload is looked up by the item's request id.
            final String logPb = ServiceHolder2.INSTANCE.getLogPb(requestId);
            final String tabName = TabNameProvider.getTabName(4);
            final String tabCategory = TabTypeProvider.getTabType(4);
            // Fixed values for this adapter: entered from search_result, not preloaded, tab type
            // 4, and the bind position as position.
            final ItemMobParam itemMobParam = new ItemMobParam();
            itemMobParam.enterFrom = "search_result";
            itemMobParam.isPreloaded = false;
            itemMobParam.searchId = searchId;
            itemMobParam.requestId = requestId;
            itemMobParam.logPb = logPb;
            itemMobParam.position = n;
            itemMobParam.searchType = searchType;
            itemMobParam.tabType = 4;
            itemMobParam.tabName = tabName;
            itemMobParam.tabCategory = tabCategory;
            itemMobParam.setSearchMode(searchMode);
            // A null card style from the search context falls back to normal.
            if (cardStyle != null) {
                itemMobParam.cardStyle = cardStyle;
            }
            else {
                itemMobParam.cardStyle = "normal";
            }
            itemMobParam.eventCallback = new AObjectS125S0000000_9(3);
            ((CardActionListener)viewHolder).bindMobParam(itemMobParam);
            // Tags the item view with the request id, entry source and position, so it carries the
            // same values as the mob param.
            SourceEventParams.bindSource(viewHolder.itemView, new SourceEventParams(itemMobParam.requestId, itemMobParam.enterFrom, itemMobParam.position, Boolean.TRUE));
            SearchContextAbilityImpl searchContextAbilityImpl;
            // Under the experiment the ability comes from LifecycleUtils3; otherwise it is built
            // directly with the item view and fragment only.
            if (SafExperiment.isEnabled()) {
                searchContextAbilityImpl = LifecycleUtils3.createAbility(viewHolder.itemView, this.hostFragment.getFragment());
            }
            else {
                searchContextAbilityImpl = new SearchContextAbilityImpl(viewHolder.itemView, this.hostFragment.getFragment(), null, null, null, null);
            }
            ((CardActionListener)viewHolder).setContextAbility(searchContextAbilityImpl);
            // A card show is reported on every bind, so rebinding the same position reports it
            // again.
            searchContextAbilityImpl.notifyCardShow(new CardShowParams(itemMobParam.requestId, 0, itemMobParam.enterFrom, itemMobParam.position, Boolean.TRUE, itemMobParam.extraLogParams, null, null, itemMobParam.cardExtra, false, null, 0L));
        }
        if (viewHolder instanceof StringCallback3) {
            ((StringCallback3)viewHolder).onString(this.bindText);
        }
        // The translated description and its source language are read from the item at n on each
        // bind.
        if (viewHolder instanceof SearchVideoHolder) {
            final List<Aweme> mmItems = this.mmItems;
            final Aweme obj = (Aweme)ListProtector.get((List)mmItems, n);
            ((SearchVideoHolder)viewHolder).translateSearchDesc = new TranslateSearchDesc(AwemeBizExtKt.getSearchDocTranslate(obj), AwemeBizExtKt.getSearchDocOriginLanguage(obj));
        }
        AnchorStyle2 anchorStyle2 = null;
        FeedMatchContext feedMatchContext;
        Object payload;
        // Anchor selection runs only when n lies inside the list; otherwise the style, payload and
        // match context all stay null.
        if (this.mmItems.size() > n) {
            final Aweme aweme2 = (Aweme)ListProtector.get((List)this.mmItems, n);
            // The product match context exists only when the switch is on; otherwise each protocol
            // is matched against null.
            if (ProductAnchorSwitch.isEnabled()) {
                final ProductData productData = ProductDataResolver.resolve(aweme2);
                feedMatchContext = new FeedMatchContext(productData);
            }
            else {
                feedMatchContext = null;
            }
            final List protocols = (List)MixCardPayloadBuilder.anchorProtocols.getValue();
            final ArrayList matched = new ArrayList<>();
            // Collects every protocol that reports a match for this item, in the list's order.
            for (final Object protocol : protocols) {
                if (((ISearchVideoAnchorPriorityProtocol)protocol).isMatch(null, aweme2, feedMatchContext)) {
                    matched.add(protocol);
                }
            }
            // the matching protocol with the lowest priority value wins
            final Iterator iterator = matched.iterator();
            Object best;
            // The loop keeps the current best unless a later protocol has a strictly smaller
            // priority, so ties keep the earlier one; for matches with priorities 3, 1, 1 the
            // second protocol wins.
            if (!iterator.hasNext()) {
                best = null;
            }
            else {
                best = iterator.next();
                if (iterator.hasNext()) {
                    int priority = ((ISearchVideoAnchorPriorityProtocol)best).getAnchorPriority(aweme2).getPriority();
                    do {
                        final Object next = iterator.next();
                        final int nextPriority = ((ISearchVideoAnchorPriorityProtocol)next).getAnchorPriority(aweme2).getPriority();
                        if (priority > nextPriority) {
                            best = next;
                            priority = nextPriority;
                        }
                    } while (iterator.hasNext());
                }
            }
            final ISearchVideoAnchorPriorityProtocol anchorProtocol = (ISearchVideoAnchorPriorityProtocol)best;
            // The chosen style is recorded in the shared protocol map, replacing any earlier entry
            // for that style; with no match the style falls back to PriceAnchorRule.INSTANCE and
            // the map is left unchanged.
            if (anchorProtocol != null) {
                anchorStyle2 = anchorProtocol.getAnchorPriority(aweme2).getAnchorNewType();
                MixCardPayloadBuilder.getProtocolMap().put(anchorStyle2, anchorProtocol);
            }
            else {
                anchorStyle2 = PriceAnchorRule.INSTANCE;
            }
            // The payload is built from the chosen style and the item.
            payload = MixCardPayloadBuilder.buildPayload(anchorStyle2, null, aweme2);
        }
        else {
            payload = null;
            feedMatchContext = null;
        }
        // hostFragment.recyclerView must be non-null here; a null or non-grid layout manager fails
        // the instanceof check and leaves firstSpan at 0.
        final RecyclerView.LayoutManager layoutManager = this.hostFragment.recyclerView.getLayoutManager();
        int firstSpan = 0;
        checkSpan: {
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager gridLayoutManager = (GridLayoutManager)layoutManager;
                // firstSpan becomes 1 only when the grid's span lookup returns 0 for position n.
                if (gridLayoutManager.LLILZIL.LJ(n, gridLayoutManager.LLILL) == 0) {
                    firstSpan = 1;
                    break checkSpan;
                }
            }
            firstSpan = 0;
        }
        // The holder is cast without a check, relying on onCreateViewHolder having built a
        // SearchVideoHolder for this card type.
        if (this.cardType == 9) {
            final SearchVideoHolder searchVideoHolder = (SearchVideoHolder)viewHolder;
            // The item at n is read again for the anchor model and the POI anchor; the callback
            // object receives this adapter and holder.
            searchVideoHolder.bindAnchor(n, new AnchorModel((Aweme)ListProtector.get((List)this.mmItems, n), "search_result", anchorStyle2, payload, null, feedMatchContext, null, PoiAnchorFactory.buildPoiAnchor((Aweme)ListProtector.get((List)this.mmItems, n), new AObjectS289S0200000_9(this, viewHolder, 0))));
            final Aweme aweme3 = (Aweme)ListProtector.get((List)this.mmItems, n);
            final SearchBaseFragment visibleFragment = this.hostFragment;
            // Visibility is passed as true when hostFragment is null or user-visible; n is given
            // for both position arguments and firstSpan as a boolean.
            SearchVideoHolder.bindVideo$default(searchVideoHolder, aweme3, n, n, visibleFragment == null || visibleFragment.getUserVisibleHint(), false, false, anchorStyle2, 0, firstSpan != 0, 176);
        }
        else if (this.layoutMode == 1) {
            final SearchVideoHolder searchVideoHolder2 = (SearchVideoHolder)viewHolder;
            searchVideoHolder2.bindAnchor(n, new AnchorModel((Aweme)ListProtector.get((List)this.mmItems, n), "search_result", anchorStyle2, payload, null, feedMatchContext, null, PoiAnchorFactory.buildPoiAnchor((Aweme)ListProtector.get((List)this.mmItems, n), new AObjectS289S0200000_9(this, viewHolder, 1))));
            final Aweme aweme4 = (Aweme)ListProtector.get((List)this.mmItems, n);
            final SearchBaseFragment visibleFragment2 = this.hostFragment;
            SearchVideoHolder.bindVideo$default(searchVideoHolder2, aweme4, n, n, visibleFragment2 == null || visibleFragment2.getUserVisibleHint(), false, false, anchorStyle2, 0, firstSpan != 0, 176);
        }
    }
    
    /**
     * layoutMode is always set to 0 here; sessionInfo and bindText start null until assigned.
     */
    public SearchResultAdapter3(final SearchResultFragment2 hostFragment, final String sourceLabel, final VideoHolderListener videoListener, final ViewHolderCallback holderCallback, final int cardType) {
        this.viewHolderCallbacks = new HolderEventRegistry<>(this);
        this.sourceLabel = sourceLabel;
        this.videoListener = videoListener;
        this.hostFragment = hostFragment;
        this.holderCallback = holderCallback;
        this.layoutMode = 0;
        this.cardType = cardType;
    }
}
