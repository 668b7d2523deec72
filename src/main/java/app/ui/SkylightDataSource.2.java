package app.ui;

import java.util.List;

/**
 * Loads DiffItem2 rows for a refresh or load-more and reports paging and refresh state.
 */
public interface SkylightDataSource {
    SkylightLoadResult<? extends List<DiffItem2>> loadItems(boolean refresh, boolean loadMore);

    boolean canLoadMore();

    boolean isRefreshing();
}
