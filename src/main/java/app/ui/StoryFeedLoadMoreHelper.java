/*
 * Reads list view model state to answer refresh and load-more questions for story feeds, and
 * starts a paged load near the end of the list. Each check applies only when the ability is an
 * AssemListViewModel; any other implementation gets false or no action.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.ext_power_list.AssemListViewModel;
import com.bytedance.ext_power_list.AssemSingleListViewModel;
import com.ss.android.ugc.aweme.story.ability.IStoryFeedUserDataAbility;

import kotlin.Unit;

public final class StoryFeedLoadMoreHelper {

    /**
     * True only while the refresh state's value is a loading state with isLoading set; a missing
     * state or value reads as not refreshing.
     */
    public static <CURSOR> boolean isRefreshing(IStoryFeedUserDataAbility<CURSOR> vm) {
        if (vm instanceof AssemListViewModel) {
            ListContract state = (ListContract) ((AssemViewModel) vm).getState();
            LoadState refreshState = state != null ? state.getRefreshState() : null;
            LoadingState loading = refreshState != null ? (LoadingState) refreshState.getValue() : null;
            if (loading != null && loading.isLoading) {
                return true;
            }
        }
        return false;
    }

    public static <CURSOR> boolean isLoadMoreSuccess(IStoryFeedUserDataAbility<CURSOR> vm) {
        LoadState loadMoreState = null;
        if (vm instanceof AssemListViewModel) {
            ListContract state = (ListContract) ((AssemViewModel) vm).getState();
            loadMoreState = state != null ? state.getLoadMoreState() : null;
        }
        // A load-more state of any type other than Success, or no state at all, counts as not
        // successful.
        return loadMoreState instanceof Success;
    }

    public static <CURSOR> boolean canLoadMore(IStoryFeedUserDataAbility<CURSOR> vm) {
        LoadState loadMoreState = null;
        if (vm instanceof AssemListViewModel) {
            ListContract state = (ListContract) ((AssemViewModel) vm).getState();
            loadMoreState = state != null ? state.getLoadMoreState() : null;
        }
        // Requires both a successful load-more state and the view model's own hasMore.
        return loadMoreState instanceof Success && vm.hasMore();
    }

    /**
     * focusIndex is the current position; loading is considered once no more than the threshold
     * number of items remain after it.
     */
    public static <CURSOR> void loadMoreIfNeeded(IStoryFeedUserDataAbility<CURSOR> vm, int focusIndex) {
        if (vm instanceof AssemListViewModel) {
            AssemSingleListViewModel listVm = (AssemSingleListViewModel) vm;
            if (listVm == null) return;
            ViewState viewState = listVm.getState();
            ListContract state = viewState instanceof ListViewState ? (ListContract) viewState : null;
            LoadState refreshState = state != null ? state.getRefreshState() : null;
            // Continues only when the refresh state is a Success.
            if (!(refreshState instanceof Success)) {
                return;
            }
            LoadingState loading = (LoadingState) state.getRefreshState().getValue();
            if (loading != null && !loading.isLoading) {
                return;
            }
            LoadingState loading2 = (LoadingState) state.getLoadMoreState().getValue();
            if (loading2 != null && !loading2.isLoading) {
                return;
            }
            // Stops when the view model already reports loading, so no second request is started.
            if (vm.isLoading()) {
                return;
            }
            vm.prepareLoadMore();
            // Example: with 20 items, focus 17 and a threshold of 3, 20 - 17 = 3 is within the
            // threshold and a load starts; at focus 16 the difference is 4 and nothing happens.
            if (vm.getItemCount() - focusIndex <= ((Number) LoadMoreThresholdHolder.INSTANCE.getValue()).intValue()) {
                Object result;
                try {
                    // Loading-more is flagged before the request and cleared below only if
                    // manualListLoadMore throws; on success it stays set.
                    vm.setLoadingMore(true);
                    listVm.manualListLoadMore(vm.getCursor());
                    result = Unit.INSTANCE;
                    Result.constructor_impl(result);
                } catch (Throwable th) {
                    result = new ResultFailure(th);
                    Result.constructor_impl(result);
                }
                // A thrown error is caught here and only resets the flag, so callers never see it.
                if (Result.exceptionOrNull_impl(result) != null) {
                    vm.setLoadingMore(false);
                }
            }
        }
    }
}
