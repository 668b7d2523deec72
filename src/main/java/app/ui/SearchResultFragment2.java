/*
 * Shows aweme search results in a grid and acts as the view for list loading callbacks. Refresh,
 * load-more, load-latest and error callbacks drive a pull-to-refresh spinner through
 * refreshController and push data into a SearchResultAdapter3. The loadingMore flag, set through
 * setLoading, holds back the spinner and toasts while a load-more is running. hasLoaded holds back
 * refresh-error toasts until data has been shown once. Video events are passed on with an offset
 * position and drive an autoplay controller's scroll and play state. The grid's span count comes
 * from DimensionResolver2 and is applied again on configuration change.
 */
package app.ui;

import Y.ARunnableS19S0101000_9;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.autoplay.core.viewmodel.Taco;
import com.ss.android.ugc.aweme.views.WrapGridLayoutManager;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class SearchResultFragment2 extends SearchBaseFragment2 implements AwemeDataView<Aweme>, ViewHolderCallback, AwemeListListener, FeedLoadingView {
    /**
     * Added to each adapter position in onVideoEventItem before it reaches the base class. For
     * example, with offset 3, position 2 is reported as 5.
     */
    public int offset;
    public RefreshController refreshController;
    /**
     * Set only by setLoading. While true, the refresh spinner is not turned on, error toasts and
     * the no-new-data toast are skipped, and load-latest posts no follow-up runnable.
     */
    public boolean loadingMore;
    public SessionInfo3 sessionInfo;
    /**
     * Set only by onDataLoaded. Refresh errors raise a toast only after this is true.
     */
    public boolean hasLoaded;
    public final String pageName;
    /**
     * Set to 9 by the constructor. It chooses the item decoration and is passed to a newly built
     * adapter.
     */
    public int layoutType;

    @Override
    public final void onHolderBound(RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public final void onPayload(int position, Object payload) {
    }

    @Override
    public final void onRangeChanged(int index, List<Aweme> list) {
    }

    @Override
    public final void initPanel() {
    }

    @Override
    public final boolean shouldInterceptAction(ListParams listParams) {
        return false;
    }

    @Override
    public final void stopRefreshing() {
        // refreshController exists only after onViewCreated. Each callback touches it only after
        // isViewValid passes.
        if (isViewValid()) {
            this.refreshController.setRefreshing(false);
        }
    }

    @Override
    public final void onLoadMoreData(List<Aweme> list, boolean hasMore) {
        if (isViewValid()) {
            this.refreshController.setRefreshing(false);
            this.adapter.setDataAfterLoadMore(list);
            // hasMore chooses between re-arming the load-more footer and showing its empty state.
            if (hasMore) {
                this.adapter.resetLoadMoreState();
            } else {
                this.adapter.showLoadMoreEmpty();
            }
        }
    }

    @Override
    public final void onPanelItems(List<Aweme> list) {
    }

    @Override
    public final void showLoadMoreLoading() {
        if (isViewValid()) {
            this.adapter.showLoadMoreLoading();
        }
    }

    @Override
    public final void onScrollIdle() {
    }

    @Override
    public final void onVisiblePositions(int[] positions) {
    }

    @Override
    public final void onLoadError(Exception exc) {
        if (isViewValid()) {
            this.refreshController.setRefreshing(false);
            // A load error during load-more gets no toast here. onLoadMoreError shows that failure
            // in the footer instead.
            if (!this.loadingMore) {
                ToastBuilder2 toastBuilder = new ToastBuilder2(this.activity);
                toastBuilder.setMessage(R.string.kkd);
                toastBuilder.show();
            }
        }
    }

    @Override
    public final SearchResultAdapter3 getAdapter() {
        // When no adapter is set yet, a new one is built from the page name, list host and layout
        // type. It is not stored in the field here.
        SearchResultAdapter3 currentAdapter = this.adapter;
        if (currentAdapter != null) {
            return currentAdapter;
        }
        return new SearchResultAdapter3(this, this.pageName, this.listHost, this, this.layoutType);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        RecyclerView view = this.recyclerView;
        if (view != null) {
            RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
            // Only the wrap grid manager has its span count recomputed. Item decorations are then
            // invalidated so spacing is measured again for the new span.
            if (layoutManager instanceof WrapGridLayoutManager) {
                ((GridLayoutManager) layoutManager).LJIJ(DimensionResolver2.resolveDimension(null));
                this.recyclerView.invalidateItemDecorations();
            }
        }
    }

    @Override
    public final void onExtraItems(List<Aweme> list) {
    }

    @Override
    public final void onLatestData(List<Aweme> list, boolean hasNewData) {
        if (isViewValid()) {
            // With no new data outside a load-more, the list is left as it is and the user is only
            // told. Otherwise the new data replaces the list. The spinner is turned off on both
            // paths.
            if (!hasNewData && !this.loadingMore) {
                // The toast and follow-up runnable need the fragment visible to the user and
                // attached to an activity.
                if (getUserVisibleHint() && this.activity != null) {
                    ToastBuilder2 toastBuilder = new ToastBuilder2(this.activity);
                    toastBuilder.setMessage(R.string.g39);
                    toastBuilder.show();
                    // The runnable is queued on the recycler view rather than run inline, so it
                    // runs after the pending layout.
                    HandlerHook.viewPost(this.recyclerView, new ARunnableS19S0101000_9(this, 8));
                }
            } else {
                this.adapter.setDataAfterLoadLatest(list);
                // The follow-up runnable is posted only when no load-more is running and the
                // fragment is active.
                if (!this.loadingMore && isActive()) {
                    HandlerHook.viewPost(this.recyclerView, new ARunnableS19S0101000_9(this, 8));
                }
            }
            this.refreshController.setRefreshing(false);
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder != null) {
            isViewValid();
        }
    }

    @Override
    public final void onVideoEventItem(ShareEvent event, int position, Aweme aweme, long duration) {
        // The base class receives the offset-shifted position, while the rest of this method works
        // on the aweme directly.
        super.onVideoEventItem(event, position + this.offset, aweme, duration);
        Fragment fragment = getFragment();
        if (fragment != null && !fragment.isDetached()) {
            Taco taco = FragmentTacoRegistry.getTaco(fragment);
            // Without a taco for the fragment there is no autoplay controller to update, so
            // nothing more happens.
            if (taco == null) {
                return;
            }
            CardCallbackB cardCallbackB = (CardCallbackB) taco.getComponents().get(19);
            // Only a RecyclerAutoPlayController component is acted on. Any other component at that
            // index is ignored.
            if (cardCallbackB instanceof RecyclerAutoPlayController) {
                RecyclerAutoPlayController recyclerAutoPlayController = (RecyclerAutoPlayController) cardCallbackB;
                String aid = aweme.getAid();
                // A null or empty aid skips the scroll, but the play state below is still updated.
                if (aid != null && aid.length() != 0) {
                    ((MutableLiveData) recyclerAutoPlayController.scrollState.getValue()).setValue(0);
                    View anchorView = recyclerAutoPlayController.anchorView;
                    // Scroll right away if laid out, otherwise once layout is done
                    if (anchorView.isLaidOut() && !anchorView.isLayoutRequested()) {
                        recyclerAutoPlayController.scrollToAweme(aid, true);
                    } else {
                        anchorView.addOnLayoutChangeListener(new ScrollToAwemeLayoutListener(recyclerAutoPlayController, aid));
                    }
                }
                SessionInfo3 sessionInfo3 = this.sessionInfo;
                // The share id uses the session identifier, or an empty string when there is no
                // session.
                String shareId = PlayShareIdUtils.buildShareId(sessionInfo3 != null ? sessionInfo3.getIdentifier() : "", aweme.getAid());
                // The last argument is true when the event reports the video as not playing.
                DataProviderUtils.updatePlayState(duration, event.currentPosition, aweme, shareId, !event.isPlaying);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The spinner controller wraps the refresh layout from the inflated view. It must exist
        // before any callback passes isViewValid.
        this.refreshController = new RefreshController((RefreshLayout3) view.findViewById(R.id.scb));
    }

    @Override
    public final void setLoading(boolean loading) {
        this.loadingMore = loading;
    }

    @Override
    public final void onLoadMoreError(Exception exc) {
        if (isViewValid()) {
            this.adapter.showLoadMoreError();
        }
    }

    @Override
    public final void updateRefreshState() {
        if (isViewValid()) {
            // The spinner is shown only when the adapter already has items. An empty list turns it
            // off.
            if (this.adapter.getItemCount() == 0) {
                this.refreshController.setRefreshing(false);
            } else {
                this.refreshController.setRefreshing(true);
            }
        }
    }

    @Override
    public final void onRefreshStart() {
        if (isViewValid()) {
            // A pull refresh does not turn on the spinner while a load-more is in flight.
            if (!this.loadingMore) {
                this.refreshController.setRefreshing(true);
            }
        }
    }

    @Override
    public final void onItemRemoved(int position) {
        if (isViewValid()) {
            // After the removal, the removed position and the next two are rebound with a FALSE
            // payload. For example, removing 4 rebinds 4, 5 and 6. Removing position 0 rebinds
            // none.
            this.adapter.notifyItemRemoved(position);
            if (position != 0) {
                this.adapter.notifyItemChanged(position, Boolean.FALSE);
                this.adapter.notifyItemChanged(position + 1, Boolean.FALSE);
                this.adapter.notifyItemChanged(position + 2, Boolean.FALSE);
            }
        }
    }

    @Override
    public final void showLoading() {
        throw null;
    }

    @Override
    public final DecorationConfig createItemDecoration() {
        // The new-layout experiment comes first. If it is on, the search flag picks a Lynx grid
        // decoration with 4 dp on each side or a zero-margin decoration. If it is off, the layout
        // type decides.
        if (ExperimentFlag5.isNewLayoutEnabled()) {
            if (FeatureFlags42.isSearchFeatureOff()) {
                return new LynxGridDecoration(getFragment(), this.recyclerView, getContext(), (int) ScreenUtils10.dpToPx(4.0f, getContext()), (int) ScreenUtils10.dpToPx(4.0f, getContext()), (int) ScreenUtils10.dpToPx(4.0f, getContext()));
            }
            return new MarginItemDecoration((int) ScreenUtils10.dpToPx(0.0f, getContext()), (int) ScreenUtils10.dpToPx(0.0f, getContext()), (int) ScreenUtils10.dpToPx(0.0f, getContext()));
        } else if (this.layoutType == 9) {
            int altSpanCount = AvatarSizeProvider.getAltSpanCount();
            // A provider value of 0 or below falls back to 8. So with both values at 0, the
            // margins are 8, 8 and 8 dp.
            if (altSpanCount <= 0) {
                altSpanCount = 8;
            }
            int spanCount = AvatarSizeProvider.getSpanCount();
            if (spanCount <= 0) {
                spanCount = 8;
            }
            return new MarginItemDecoration((int) ScreenUtils10.dpToPx(altSpanCount, getContext()), (int) ScreenUtils10.dpToPx(spanCount, getContext()), (int) ScreenUtils10.dpToPx(8.0f, getContext()));
        } else {
            // Any layout type other than 9 gets a 1 dp spacing decoration.
            return new SpacingItemDecoration21((int) ScreenUtils10.dpToPx(1.0f, getContext()));
        }
    }

    @Override
    public final RecyclerView.LayoutManager createLayoutManager() {
        Context context = getContext();
        // The span count comes from the same resolver call that onConfigurationChanged uses, so a
        // rotation restores a matching span.
        int resolveDimension = DimensionResolver2.resolveDimension(null);
        return new WrapGridLayoutManager(resolveDimension, 1, context, false);
    }

    @Override
    public final void onDataLoaded(List<Aweme> list, boolean hasMore) {
        if (isViewValid()) {
            this.refreshController.setRefreshing(false);
            // Marks that real data has been shown, which turns on refresh-error toasts.
            this.hasLoaded = true;
            // The footer is enabled before the data is set, so the load-more state set below has a
            // footer to show in.
            this.adapter.setShowFooter(true);
            this.adapter.setData(list);
            if (hasMore) {
                this.adapter.resetLoadMoreState();
            } else {
                this.adapter.showLoadMoreEmpty();
            }
        }
    }

    public SearchResultFragment2(ItemClickCallback2 itemClickCallback, AwemeListView awemeListView) {
        super(itemClickCallback, awemeListView);
        // The page name and layout type 9 are fixed here and used later to build the adapter and
        // choose decorations.
        this.pageName = "search_result";
        this.layoutType = 9;
    }

    @Override
    public final void onRefreshError(Exception exc) {
        if (isViewValid()) {
            this.refreshController.setRefreshing(false);
            // A failed refresh before any data was loaded gets no toast.
            if (this.hasLoaded) {
                ToastBuilder2 toastBuilder = new ToastBuilder2(this.activity);
                toastBuilder.setMessage(R.string.lg1);
                toastBuilder.show();
            }
        }
    }
}
